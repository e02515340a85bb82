/*
 * Robolectric tests that follow a cut-out from the eraser through the feather screen into the
 * editor, and a gallery pick through the crop screen into the editor's background. Helpers chain
 * screens with Host.pickPhoto, Host.click and Host.follow, so each step relies on the screen the
 * one before opened. Feathering is measured by counting half-clear pixels on a row, and hand-offs
 * are checked by object identity with the bitmap the next screen shows.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_CropImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class FeatherCropTest {

    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Both event times are 0; y is the view's middle, so only x moves the thumb.
     */
    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
    }

    /** Alpha values strictly between clear and opaque along row y. */
    private static int softPixels(Bitmap bitmap, int y) {
        // A hard-edged shape gives 0; a feathered one counts every pixel of the ramp on each side.
        int soft = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int alpha = Color.alpha(bitmap.getPixel(x, y));
            soft += alpha > 0 && alpha < 255 ? 1 : 0;
        }
        return soft;
    }

    /** From the launcher with a red square cut out on a clear picture, through the eraser's done. */
    private static Activity_FeatherImage feather() throws Exception {
        // A new ARGB_8888 bitmap starts fully clear, so only the red square from (50,50) to
        // (150,150) is opaque, and row 100 crosses its left and right edges.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(photo).drawRect(50, 50, 150, 150, red);
        Host.pickPhoto(photo);
        // Done is pressed with nothing erased, so the feather screen gets the square unchanged.
        Host.click(R.id.btn_done);
        return Host.follow(Activity_FeatherImage.class);
    }

    @Test
    public void slidingFeathersTheEdgeAndSaveHandsItToTheEditor() throws Exception {
        Activity_FeatherImage feather = feather();
        assertEquals(0, softPixels(shown(feather, R.id.main_img), 100));
        View seek = feather.findViewById(R.id.seekbar);
        // A press at the left end, a move to half width and a release at the right end.
        touch(seek, MotionEvent.ACTION_DOWN, 0);
        touch(seek, MotionEvent.ACTION_MOVE, seek.getWidth() / 2f);
        touch(seek, MotionEvent.ACTION_UP, seek.getWidth());

        Bitmap soft = shown(feather, R.id.main_img);
        assertSame(AppState.editBitmap, soft);
        // At least 10 half-clear pixels must appear on row 100 while the square's middle stays
        // pure red.
        assertTrue(softPixels(soft, 100) >= 10);
        assertEquals(Color.RED, soft.getPixel(100, 100));
        Host.click(R.id.save_image_btn);
        Activity_EditImage editor = Host.follow(Activity_EditImage.class);
        assertSame(soft, shown(editor, R.id.editimage));
    }

    @Test
    public void backReturnsToTheEraser() throws Exception {
        feather();
        Host.click(R.id.btn_back);
        assertTrue(Host.top() instanceof Activity_EraserImage);
    }

    /** From the editor's background gallery button to the crop screen, with this picture picked. */
    private static void pickBackground(Bitmap picture) throws Exception {
        Host.click(R.id.img_gallary);
        // Item 1 of the chooser dialog is taken, then Host.answer returns RESULT_OK carrying the
        // picture saved as background.png.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Host.answer(Activity.RESULT_OK, Host.picture(picture, "background.png"));
        Host.follow(Activity_CropImage.class);
    }

    @Test
    public void croppedGalleryPickBecomesTheBackgroundAndCancelKeepsIt() throws Exception {
        Host.openEditor(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red band covers rows 0 to 19 of the 60x40 picture, the rest stays blue.
        new Canvas(picture).drawRect(0, 0, 60, 20, red);
        pickBackground(picture);
        Host.click(R.id.lll_16_9);
        Host.click(R.id.buttonRotateRight);
        Host.click(R.id.buttonDone);

        Bitmap background = shown(Host.top(), R.id.image_bg);
        assertEquals(16 / 9f, background.getWidth() / (float) background.getHeight(), 0.02f);
        // Turned right, the red top half of the picture is now on the right.
        assertEquals(Color.BLUE, background.getPixel(2, background.getHeight() / 2));
        assertEquals(Color.RED, background.getPixel(background.getWidth() - 3, background.getHeight() / 2));

        pickBackground(picture);
        Host.click(R.id.buttonCancel);
        // Cancel on a second pick leaves the first background object in place.
        assertSame(background, shown(Host.top(), R.id.image_bg));
    }
}
