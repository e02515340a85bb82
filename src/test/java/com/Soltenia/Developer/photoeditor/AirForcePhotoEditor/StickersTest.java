/*
 * Tests the editor's sticker, text and drawing tools on a grey photo brought into the editor
 * through Host.openEditor. touch and drag play a finger by dispatching MotionEvents at the root
 * view, so the window's own hit-testing routes them to the view. drawn renders a view to a bitmap
 * so its pixels can be checked. Each step idles the looper briefly so posted work runs before the
 * next check, and Host.shot saves pictures of the screen along the way.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import unnamed.ColorAdapter;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    static Activity_EditImage editor() throws IOException {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        return Host.openEditor(photo);
    }

    /**
     * A touch on the editor's window at a point given in the view's own coordinates.
     */
    static void touch(View view, int action, float x, float y) {
        // getLocationInWindow gives the view's offset in its window. Adding that offset turns (x,
        // y) in the view's own coordinates into window coordinates for the root's dispatch. After
        // each event, 20 ms of idling let posted work run.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + at[0], y + at[1], 0);
        view.getRootView().dispatchTouchEvent(event);
        Host.idle(20);
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // A halfway move before the last one gives the view an intermediate position, as a real
        // drag would.
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void eachCategoryAddsItsPickThatMovesZoomsTurnsAndGoes() throws IOException {
        Activity_EditImage editor = editor();
        ST_StickerView view = editor.stickerView;
        Host.click(R.id.stickerimg);
        String[] sets = {"stanim", "sthourse", "stbike", "stcar", "stbday", "stgtar", "stplane", "stbird", "stfire", "tatto"};
        for (int k = 0; k < 10; k++) {
            // Ids are looked up by name, so button ivemoji(k + 1) opens set k.
            Host.click(editor.getResources().getIdentifier("ivemoji" + (k + 1), "id", editor.getPackageName()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            GridView grid = dialog.findViewById(R.id.gridStickerList);
            assertEquals(12, grid.getAdapter().getCount());
            // Item k of set k must become drawable sets[k] + (k + 1): stanim1 for k = 0, tatto10
            // for k = 9.
            grid.performItemClick(null, k, k);
            Host.idle(100);
            assertFalse(dialog.isShowing());
            // Stickers pile up one per pick, and the newest is the current one.
            assertEquals(k + 1, view.stickers.size());
            int id = editor.getResources().getIdentifier(sets[k] + (k + 1), "drawable", editor.getPackageName());
            Bitmap picked = ((BitmapDrawable) view.getCurrentSticker().getBackground()).getBitmap();
            assertTrue(sets[k], picked.sameAs(BitmapFactory.decodeResource(editor.getResources(), id)));
        }
        Host.shot("stickers-added");

        // getCorners gives four x, y pairs. The test treats indices 0, 1 and 6, 7 as opposite
        // corners, so their mean is the centre.
        float[] c = view.getCurrentSticker().getCorners();
        float midX = (c[0] + c[6]) / 2, midY = (c[1] + c[7]) / 2;
        // A drag from the centre must move the sticker by 20, 30 without resizing it; corner 0 is
        // checked within half a pixel.
        drag(view, midX, midY, midX + 20, midY + 30);
        float[] moved = view.getCurrentSticker().getCorners();
        assertEquals(c[0] + 20, moved[0], 0.5f);
        assertEquals(c[1] + 30, moved[1], 0.5f);

        // The corner icon, dragged a quarter turn round the centre to 1.5 times the distance.
        midX += 20;
        midY += 30;
        // dx, dy is 1.5 times the vector from the centre to corner 6, and (-dy, dx) is that vector
        // turned a quarter turn. For example, corner 6 at centre + (10, 10) gives dx = dy = 15 and
        // a target at centre + (-15, 15). The opposite corner 0 must then land at centre + (dy,
        // -dx); only its x is checked, within 1 px.
        float dx = 1.5f * (moved[6] - midX), dy = 1.5f * (moved[7] - midY);
        drag(view, moved[6], moved[7], midX - dy, midY + dx);
        float[] turned = view.getCurrentSticker().getCorners();
        assertEquals(midX - dy, turned[6], 1f);
        assertEquals(midY + dx, turned[7], 1f);
        assertEquals(midX + dy, turned[0], 1f);
        Host.shot("sticker-turned");

        // A tap on corner 0 must remove the current sticker, leaving nine and none selected.
        touch(view, MotionEvent.ACTION_DOWN, turned[0], turned[1]);
        touch(view, MotionEvent.ACTION_UP, turned[0], turned[1]);
        assertEquals(9, view.stickers.size());
        assertNull(view.getCurrentSticker());
    }

    @Test
    public void enteredTextBecomesATextStickerInItsColourAndStyleWhileCancelOrNoTextAddNothing() throws IOException {
        Activity_EditImage editor = editor();
        Host.click(R.id.text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hello");
        ((Spinner) dialog.findViewById(R.id.text_color)).setSelection(2);
        dialog.findViewById(R.id.text_ok).performClick();
        Host.idle(100);
        assertEquals("Hello", ((TextSticker) editor.stickerView.getCurrentSticker()).getText());
        editor.stickerView.setLocked(true);
        Bitmap text = drawn(editor.stickerView);
        editor.stickerView.setLocked(false);
        // Counts pixels that are exactly Color.RED; more than 50 shows the text was drawn in the
        // colour at spinner position 2.
        int red = 0;
        for (int y = 0; y < text.getHeight(); y++) {
            for (int x = 0; x < text.getWidth(); x++) {
                red += text.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue(red > 50);
        Host.shot("text-added");

        Host.click(R.id.text);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Bold");
        ((Spinner) dialog.findViewById(R.id.text_style)).setSelection(1);
        dialog.findViewById(R.id.text_ok).performClick();
        Host.idle(100);
        // Style position 1 must give the sticker's paint a bold typeface.
        assertTrue(((TextSticker) editor.stickerView.getCurrentSticker()).paint.getTypeface().isBold());

        Host.click(R.id.text);
        // An OK with no text and a Cancel after typing must both add nothing, leaving only Hello
        // and Bold.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        Host.click(R.id.text);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Gone");
        dialog.findViewById(R.id.text_cancel).performClick();
        Host.idle(100);
        assertEquals(2, editor.stickerView.stickers.size());
    }

    @Test
    public void aDragDrawsAStrokeInThePickedColourAndThicknessAndDeleteClearsIt() throws IOException {
        Activity_EditImage editor = editor();
        Host.click(R.id.draw);
        // The colour is read from the adapter before the click, so the test does not assume which
        // colour sits at position 3.
        int colour = (Integer) editor.templateList.getAdapter().getItem(3);
        editor.templateList.performItemClick(null, 3, 3);
        ((SeekBar) editor.findViewById(R.id.seek_thickness)).setProgress(30);
        assertEquals(3, ((ColorAdapter) editor.templateList.getAdapter()).selectedIndex);
        View canvas = editor.drawingView;
        // A horizontal stroke along y = 100, from x = 20 to x = 180.
        drag(canvas, 20, 100, 180, 100);
        Host.shot("drawn");
        Bitmap stroke = drawn(canvas);
        // The line's centre and a point 12 px off it carry the colour, while 20 px off is
        // transparent, so half the stroke width lies between 12 and 20 px.
        assertEquals(colour, stroke.getPixel(100, 100));
        assertEquals(colour, stroke.getPixel(100, 112));
        assertEquals(0, stroke.getPixel(100, 120));

        Host.click(R.id.delete);
        // Delete clears the whole drawing, so the stroke's middle is transparent again.
        assertEquals(0, drawn(canvas).getPixel(100, 100));
    }
}
