/*
 * Robolectric tests of the eraser screen, opened through Host.pickPhoto on a photo of nested discs
 * whose colours let each tool's effect be read from eraser.workBitmap. Touches are given in
 * picture pixels and converted to view coordinates, so they hold whatever size the image view
 * gets. Brush erase and restore with undo and redo, the automatic eraser and its threshold, the
 * colour eraser and the hand-off to the feather screen are each covered.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    /**
     * Close to Color.RED, so the middle differs from the ring only slightly, an amount the auto
     * eraser's threshold can include or leave out.
     */
    private static final int DARK = Color.rgb(225, 0, 0);

    /** 200x200 white, a red disc (r 60) with a darker red middle (r 15) and a white dot (r 8). */
    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // Draw order matters: the dark disc covers the red one's middle, and the white dot sits
        // inside the red ring, cut off from the white around it.
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawCircle(100, 100, 60, paint);
        paint.setColor(DARK);
        canvas.drawCircle(100, 100, 15, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(100, 55, 8, paint);
        return photo;
    }

    /** Touches the image where picture pixel (x, y) shows, the finger fingerBelow px lower. */
    private static void touch(Activity_EraserImage eraser, int action, float x, float y, int fingerBelow) {
        View image = eraser.findViewById(R.id.eraser_img);
        // Assumes the 200x200 picture is fitted and centred: scale is the smaller ratio, left and
        // top are the margins, and +.5 aims at the pixel centre. A 400x600 view gives scale 2,
        // left 0, top 100, so pixel (100,100) is touched at (201, 301 + fingerBelow).
        float scale = Math.min(image.getWidth() / 200f, image.getHeight() / 200f);
        float left = (image.getWidth() - 200 * scale) / 2, top = (image.getHeight() - 200 * scale) / 2;
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + (x + .5f) * scale, top + (y + .5f) * scale + fingerBelow, 0));
    }

    /**
     * One stroke along row 100 from x 40 to 160, crossing the red ring, the dark middle and the
     * ring again.
     */
    private static void drag(Activity_EraserImage eraser, int fingerBelow) {
        touch(eraser, MotionEvent.ACTION_DOWN, 40, 100, fingerBelow);
        touch(eraser, MotionEvent.ACTION_MOVE, 100, 100, fingerBelow);
        touch(eraser, MotionEvent.ACTION_UP, 160, 100, fingerBelow);
    }

    /**
     * setProgress from code does not call onStopTrackingTouch, so the listener's stop callback is
     * called by hand to make the screen act on the value.
     */
    private static void threshold(Activity_EraserImage eraser, int value) {
        SeekBar bar = eraser.findViewById(R.id.seekbar_threshold);
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Host.idle(200);
    }

    private static int alpha(Bitmap bitmap, int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y));
    }

    /**
     * The finger runs 30 px below row 100 with the offset slider at 30, yet row 100 is what
     * changes; (100,125), red but off the stroke, stays red.
     */
    @Test
    public void brushErasesAndRestoresAboveTheFingerWithUndoAndRedo() throws Exception {
        Activity_EraserImage eraser = Host.pickPhoto(photo());
        Host.idle(100);
        ((SeekBar) eraser.findViewById(R.id.seekbar_offset)).setProgress(30);
        drag(eraser, 30);
        assertEquals(0, alpha(eraser.workBitmap, 100, 100));
        assertEquals(0, alpha(eraser.workBitmap, 60, 100));
        assertEquals(Color.RED, eraser.workBitmap.getPixel(100, 125));

        Host.click(R.id.tool_restore);
        drag(eraser, 30);
        assertEquals(DARK, eraser.workBitmap.getPixel(100, 100));
        assertEquals(Color.RED, eraser.workBitmap.getPixel(60, 100));

        Host.click(R.id.btn_undo);
        assertEquals(0, alpha(eraser.workBitmap, 100, 100));
        Host.click(R.id.btn_redo);
        assertEquals(DARK, eraser.workBitmap.getPixel(100, 100));
    }

    @Test
    public void autoEraseFollowsTheThresholdAndColourEraseClearsEverywhere() throws Exception {
        Activity_EraserImage eraser = Host.pickPhoto(photo());
        Host.idle(100);
        Host.click(R.id.tool_auto);
        // (100,135) lies in the red ring; the ring is cleared, including (100,70) across the
        // middle, while the dark middle and white corner stay.
        touch(eraser, MotionEvent.ACTION_DOWN, 100, 135, 0);
        Host.idle(200);
        assertEquals(0, alpha(eraser.workBitmap, 100, 135));
        assertEquals(0, alpha(eraser.workBitmap, 100, 70));
        assertEquals(DARK, eraser.workBitmap.getPixel(100, 100));
        assertEquals(Color.WHITE, eraser.workBitmap.getPixel(5, 5));
        assertEquals(0, eraser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertTrue(eraser.findViewById(R.id.btn_done).isEnabled());
        assertEquals(View.VISIBLE, eraser.findViewById(R.id.panel_threshold).getVisibility());

        // 40 also takes the dark middle; going back to 10 returns it while the ring stays clear,
        // so each change is worked out again from the same tap, not added to the last result.
        threshold(eraser, 40);
        assertEquals(0, alpha(eraser.workBitmap, 100, 100));
        threshold(eraser, 10);
        assertEquals(DARK, eraser.workBitmap.getPixel(100, 100));
        assertEquals(0, alpha(eraser.workBitmap, 100, 135));

        Host.click(R.id.tool_color);
        // The white dot at (100,55) is cleared too though no white path joins it to (5,5), so the
        // colour eraser matches the colour everywhere rather than filling from the point.
        touch(eraser, MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertEquals(0, alpha(eraser.workBitmap, 5, 5));
        assertEquals(0, alpha(eraser.workBitmap, 100, 55));
        assertEquals(DARK, eraser.workBitmap.getPixel(100, 100));
    }

    @Test
    public void doneOpensTheFeatherScreenWithTheCutOut() throws Exception {
        Activity_EraserImage eraser = Host.pickPhoto(photo());
        Host.idle(100);
        drag(eraser, 0);
        Host.click(R.id.btn_done);
        Host.follow(Activity_FeatherImage.class);
        // The cut-out is cleared on the stroke, red at (100,130) below it and white outside; the
        // last dialog must be closed and the eraser must stay alive underneath.
        Bitmap cutOut = Activity_FeatherImage.sourceBitmap;
        assertEquals(0, alpha(cutOut, 100, 100));
        assertEquals(Color.RED, cutOut.getPixel(100, 130));
        assertEquals(Color.WHITE, cutOut.getPixel(5, 5));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(eraser.isFinishing());
    }
}
