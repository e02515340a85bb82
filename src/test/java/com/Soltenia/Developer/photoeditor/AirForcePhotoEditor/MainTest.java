/*
 * Tests the home screen through Host: a gallery pick, a cancelled pick, the permission prompts
 * before the gallery and camera, the camera's photo reaching the eraser, opening My Creation, and
 * the rate link. Some tests grant permissions up front so a tap starts the picker or camera at
 * once. Others leave them ungranted and play the prompt by calling onRequestPermissionsResult
 * themselves. Requests to other apps are answered with Host.answer, which hands the result to the
 * home screen.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void galleryPickCopiesThePhotoAndOpensTheEraser() throws Exception {
        // A solid red 40x30 picture, so its width and any pixel identify it after the copy; (20,
        // 15) is its middle.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Activity_EraserImage eraser = Host.pickPhoto(photo);

        // The app copies the pick to temp_photo.jpg in external storage, which launch marked as
        // mounted.
        assertTrue(new File(Host.externalStorage(), "temp_photo.jpg").length() > 0);
        assertEquals(40, Activity_Main.pickedBitmap.getWidth());
        assertEquals(Color.RED, Activity_Main.pickedBitmap.getPixel(20, 15));
        assertSame(eraser, Host.top());
    }

    @Test
    public void cancelledPickStaysHome() {
        // Read and camera are granted but write is not, and the tap still starts the picker
        // directly, as the action of the answered request shows.
        shadowOf(Host.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Activity_Main main = Host.launch();
        Host.click(R.id.gallary);
        assertEquals(Intent.ACTION_PICK, Host.answer(Activity.RESULT_CANCELED, null).getAction());
        assertSame(main, Host.top());
        // A cancelled pick must start nothing further.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void galleryAsksForPermissionsFirstAndOnlyAGrantOpensIt() {
        Activity_Main main = Host.launch();
        Host.click(R.id.gallary);
        // With nothing granted, the tap asks for permissions, which Robolectric records as a
        // started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(Host.app()).getNextStartedActivity().getAction());

        String[] asked = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        int granted = PackageManager.PERMISSION_GRANTED;
        // The test plays the permission dialog with request code 1: one denial gives this toast
        // and no picker.
        main.onRequestPermissionsResult(1, asked, new int[]{granted, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());

        // With both granted, the same callback starts the picker.
        main.onRequestPermissionsResult(1, asked, new int[]{granted, granted});
        assertEquals(Intent.ACTION_PICK, shadowOf(Host.app()).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraAsksFirstThenItsPhotoOpensTheEraser() throws Exception {
        Activity_Main main = Host.launch();
        Host.click(R.id.camera);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(Host.app()).getNextStartedActivity().getAction());
        int granted = PackageManager.PERMISSION_GRANTED;
        main.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, new int[]{granted, granted});

        // The host plays the camera app: it writes the photo where the output extra points.
        Intent capture = shadowOf(Host.app()).peekNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must carry this authority: the package name plus a fixed suffix.
        assertEquals(Host.app().getPackageName() + ".my.package.name.provider", output.getAuthority());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = Host.app().getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera given an output Uri may return no data, so the app has to read the photo back
        // from that Uri.
        Host.answer(Activity.RESULT_OK, null);

        Activity_EraserImage eraser = Host.follow(Activity_EraserImage.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) eraser.findViewById(R.id.eraser_img)).getDrawable()).getBitmap();
        // The middle pixel of the eraser's image must be the blue written above.
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void creationsOpenAtOnceWithNoAdLoaded() {
        shadowOf(Host.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Host.launch();
        // The ad classes here never load an ad, so the tap must start My Creation at once; follow
        // fails if anything else was started.
        Host.click(R.id.creation);
        Host.follow(Activity_MyCreation.class);
    }

    @Test
    public void rateOpensTheStoreListing() {
        Host.launch();
        Host.click(R.id.rate);
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + Host.app().getPackageName(), intent.getDataString());
    }
}
