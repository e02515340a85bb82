/*
 * Robolectric tests for the save screen and the creations gallery. Each test puts real files into
 * the app's folder under Host's external storage and drives the screens through Host's helpers. It
 * then checks files on disk, toasts, started intents and view visibility. The private helpers look
 * up views in the current top activity, so they must run while the expected screen is on top.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_SaveImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    @Test
    public void saveScreenShowsTheSaveSharesItAndClosesToTheEditor() throws Exception {
        // Runs AsyncTasks on the calling thread, so background work such as the save finishes
        // before the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity_EditImage editor = Host.openEditor(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // A file where the app's folder goes makes the write fail: the editor stays and says so.
        File blocker = new File(Host.externalStorage(), Host.app().getString(R.string.app_name));
        assertTrue(blocker.createNewFile());
        Host.click(R.id.save);
        assertEquals("Unable to save image.", ShadowToast.getTextOfLatestToast());
        assertSame(editor, Host.top());
        // Reading the next started activity also takes it off the queue, so the later share check
        // sees only its own intent.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        // Removing the blocking file lets the retry create the folder and write the image.
        assertTrue(blocker.delete());
        Host.click(R.id.save);
        Activity_SaveImage save = Host.follow(Activity_SaveImage.class);
        File saved = new File(AppState.savedFilePath);
        // A non-empty file at AppState.savedFilePath shows that bytes were actually written.
        assertTrue(saved.length() > 0);
        // The preview must hold the exact Bitmap object kept in AppState.
        assertSame(AppState.savedBitmap, ((BitmapDrawable) ((ImageView) save.findViewById(R.id.saved_image)).getDrawable()).getBitmap());

        Host.click(R.id.share_btn);
        // The share goes through a chooser, so the ACTION_SEND intent sits inside EXTRA_INTENT.
        Intent send = shadowOf(Host.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved.getPath(), streamOf(send));

        Host.click(R.id.close_btn);
        assertSame(editor, Host.top());
    }

    @Test
    public void gridShowsSavesWithDatesAndThePreviewSharesToEachAppOrSaysItIsMissing() throws Exception {
        // The newer name is passed first, yet row 0 shows the older time, so the rows run oldest
        // first; first and second are the paths for rows 0 and 1.
        Activity_MyCreation creations = openCreations("20240102_134501.png", "20231224_080000.png");
        String first = creations.imagePaths.get(0), second = creations.imagePaths.get(1);
        assertEquals(View.GONE, visibility(R.id.noImage));
        // The label comes from the name's date and time parts as dd/MM/yyyy hh:mm a; for example,
        // time part 134501 shows as 01:45 PM, with seconds dropped.
        assertEquals("24/12/2023 08:00 AM", ((TextView) row(0, R.id.textView)).getText().toString());
        assertEquals("02/01/2024 01:45 PM", ((TextView) row(1, R.id.textView)).getText().toString());
        row(0, R.id.imgShare).performClick();
        assertEquals(first, streamOf(shadowOf(Host.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)));

        row(1, R.id.imageView).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.layBottom));
        assertEquals("02/01/2024 01:45 PM", creations.titleText.getText().toString());
        int[] buttons = {R.id.instagram_btn, R.id.whatsapp_btn, R.id.fb_btn};
        String[] apps = {"Instagram", "WhatsApp", "Facebook"};
        String[] packages = {"com.instagram.android", "com.whatsapp", "com.facebook.katana"};
        // With activity checking on and no packages added, these intents cannot start, so each
        // button must fall back to its not-installed toast.
        shadowOf(Host.app()).checkActivities(true);
        for (int i = 0; i < 3; i++) {
            Host.click(buttons[i]);
            assertEquals(apps[i] + " is not installed in device.", ShadowToast.getTextOfLatestToast());
        }
        // Checking is turned off and each package is registered in turn, so each button now starts
        // an intent aimed at that package that carries the previewed file.
        shadowOf(Host.app()).checkActivities(false);
        for (int i = 0; i < 3; i++) {
            shadowOf(Host.app().getPackageManager()).addPackage(packages[i]);
            Host.click(buttons[i]);
            Intent sent = shadowOf(Host.app()).getNextStartedActivity();
            assertEquals(packages[i], sent.getPackage());
            assertEquals(second, streamOf(sent));
        }
        Host.click(R.id.sharebtn);
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(second, streamOf(chooser.getParcelableExtra(Intent.EXTRA_INTENT)));

        // The first back closes only the preview bar; the second leaves for the main activity.
        Host.click(R.id.layBack);
        assertEquals(View.GONE, visibility(R.id.layBottom));
        assertSame(creations, Host.top());
        Host.click(R.id.layBack);
        assertTrue(Host.top() instanceof Activity_Main);
    }

    @Test
    public void namesWithoutADateOrTimeShowWhatTheyHold() throws Exception {
        // Each name lacks the date, the time or both. A missing part becomes empty while the space
        // between parts stays, so a time-only name shows " 01:45 PM".
        openCreations("20240102_noon.png", "photo.png", "today_134501.png");
        assertEquals("02/01/2024 ", ((TextView) row(0, R.id.textView)).getText().toString());
        assertEquals(" ", ((TextView) row(1, R.id.textView)).getText().toString());
        assertEquals(" 01:45 PM", ((TextView) row(2, R.id.textView)).getText().toString());
    }

    @Test
    public void deleteRemovesTheRowOrAsksForThePreviewedOneAndDeleteAllEmptiesTheFolder() throws Exception {
        // Three saves an hour apart, so rows 0, 1 and 2 hold the 10, 11 and 12 o'clock files.
        Activity_MyCreation creations = openCreations("20240101_100000.png", "20240101_110000.png", "20240101_120000.png");
        File dir = new File(creations.imagePaths.get(0)).getParentFile();
        // A row's own delete asks for no confirmation; the idle call lets the removal settle
        // before the checks.
        row(0, R.id.imgDelete).performClick();
        Host.idle(200);
        assertFalse(new File(dir, "20240101_100000.png").exists());
        assertEquals(2, creations.galleryAdapter.getItemCount());

        // After the first deletion, row 1 is the 12 o'clock file, which the preview's delete
        // removes once the dialog is confirmed.
        row(1, R.id.imageView).performClick();
        Host.click(R.id.layDelete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(200);
        assertFalse(new File(dir, "20240101_120000.png").exists());
        assertEquals(1, creations.galleryAdapter.getItemCount());
        assertEquals(View.GONE, visibility(R.id.layBottom));

        // The next confirmed delete leaves the folder with no files and turns on the empty-state
        // view.
        Host.click(R.id.layDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        assertEquals(0, dir.list().length);
        assertEquals(View.VISIBLE, visibility(R.id.noImage));

        // Leaving and reopening builds the gallery again from disk, and it must still be empty.
        Host.click(R.id.layBack);
        Host.click(R.id.creation);
        creations = Host.follow(Activity_MyCreation.class);
        assertEquals(View.VISIBLE, visibility(R.id.noImage));
        assertEquals(0, creations.galleryAdapter.getItemCount());
    }

    /** Saves PNGs named as the editor names them into the app's folder, opens My Creations. */
    private static Activity_MyCreation openCreations(String... names) throws Exception {
        File dir = new File(Host.externalStorage(), Host.app().getString(R.string.app_name));
        dir.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // Each file is a real 8x8 PNG, not an empty file; only its name carries the date
                // and time.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // These are granted before launch, so the main screen can open the gallery without a
        // permission prompt.
        shadowOf(Host.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Host.launch();
        Host.click(R.id.creation);
        Activity_MyCreation creations = Host.follow(Activity_MyCreation.class);
        Host.idle(100);
        return creations;
    }

    /**
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and this throws.
     */
    private static View row(int position, int id) {
        RecyclerView grid = Host.top().findViewById(R.id.recyclerView);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int visibility(int id) {
        return Host.top().findViewById(id).getVisibility();
    }

    /**
     * Returns the path of the EXTRA_STREAM Uri, which the tests compare with file paths.
     */
    private static String streamOf(Intent intent) {
        return ((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
    }
}
