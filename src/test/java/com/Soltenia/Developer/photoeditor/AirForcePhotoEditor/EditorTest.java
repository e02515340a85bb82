/*
 * Robolectric tests that open the editor through Host on a drawn photo, then check background
 * choices, list taps, flip, brightness and saving by reading the bitmaps its image views hold and
 * screenshots from Host.shot. Each test builds its own editor with editor(). The photo the editor
 * shows is expected to be the very object in the static AppState.editBitmap. Lists are driven by
 * raw MotionEvents, so x is in the list's own pixels, and each tap is followed by Host.idle before
 * its effect is read.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_SaveImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;

import unnamed.AppState;
import unnamed.ColorAdapter;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** The editor, opened on a photo whose left half is red and right half blue. */
    private static Activity_EditImage editor() throws Exception {
        // setPixels writes a 100x200 block at x 100 with stride 100, so columns 0 to 99 stay red
        // and 100 to 199 turn blue; the array length 100*200 is exactly what that block needs.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        int[] blue = new int[100 * 200];
        Arrays.fill(blue, Color.BLUE);
        photo.setPixels(blue, 0, 100, 100, 0, 100, 200);
        return Host.openEditor(photo);
    }

    /**
     * The view must hold a BitmapDrawable or the cast throws; a null drawable would throw on
     * getBitmap, so a null result means a BitmapDrawable with no bitmap.
     */
    private static Bitmap shown(Activity_EditImage editor, int id) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(id)).getDrawable()).getBitmap();
    }

    private static Bitmap asset(String path) throws Exception {
        return BitmapFactory.decodeStream(Host.app().getAssets().open(path));
    }

    /**
     * y is fixed at half the view's height, so only x decides which item is hit.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /** A finger's tap on a horizontal list at x. */
    private static void tap(View list, float x) {
        touch(list, MotionEvent.ACTION_DOWN, x);
        touch(list, MotionEvent.ACTION_UP, x);
        Host.idle(100);
    }

    /**
     * getLeft and getRight are in the list's coordinates, the same frame in which
     * dispatchTouchEvent on the list reads x.
     */
    private static float middle(View list, int index) {
        View item = ((ViewGroup) list).getChildAt(index);
        return (item.getLeft() + item.getRight()) / 2f;
    }

    /**
     * Screenshot pixel (2,2) must match the background's top-left pixel, and x 80 on the capture
     * layout's middle row must be the photo's red half, so the photo is drawn over the background.
     */
    @Test
    public void opensWithTheFeatheredPhotoOverTheFirstBackground() throws Exception {
        Activity_EditImage editor = editor();
        assertSame(AppState.editBitmap, shown(editor, R.id.editimage));
        Bitmap bg1 = asset("bgs/bg1.png");
        assertTrue(shown(editor, R.id.image_bg).sameAs(bg1));
        Bitmap screen = Host.shot("editor");
        assertEquals(bg1.getPixel(0, 0), screen.getPixel(2, 2));
        assertEquals(Color.RED, screen.getPixel(80, editor.captureLayout.getHeight() / 2));
    }

    @Test
    public void backgroundIsNoneAColourOrAPictureThatTheSliderBlurs() throws Exception {
        Activity_EditImage editor = editor();
        ImageView background = editor.findViewById(R.id.image_bg);
        Host.click(R.id.bgs);
        Host.click(R.id.img_non);
        assertNull(shown(editor, R.id.image_bg));
        assertEquals(Color.WHITE, ((ColorDrawable) background.getBackground()).getColor());

        Host.click(R.id.color);
        // findViewWithTag matches with equals, so the boxed palette colour finds the swatch tagged
        // with the same value.
        Integer green = (Integer) Activity_EditImage.createColorPalette().get(6);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(green).performClick();
        assertNull(shown(editor, R.id.image_bg));
        assertEquals(green.intValue(), ((ColorDrawable) background.getBackground()).getColor());

        int[] buttons = {R.id.bg, R.id.cat1, R.id.cat2, R.id.cat3, R.id.cat4};
        String[] folders = {"bgs", "category1", "category2", "category3", "category4"};
        View list = editor.findViewById(R.id.HLbgs);
        // buttons and folders pair by index; each pass taps the second child and expects the
        // second name AssetManager.list gives, so the list must keep that order.
        for (int i = 0; i < buttons.length; i++) {
            Host.click(buttons[i]);
            tap(list, middle(list, 1));
            String name = folders[i] + "/" + editor.getAssets().list(folders[i])[1];
            assertTrue(name, shown(editor, R.id.image_bg).sameAs(asset(name)));
            assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_blurbg).getVisibility());
        }

        Bitmap picture = shown(editor, R.id.image_bg);
        SeekBar blur = editor.findViewById(R.id.seek_blurbg);
        // At progress 5 the view shows editor.originalBitmap itself, unblurred.
        blur.setProgress(5);
        assertSame(editor.originalBitmap, shown(editor, R.id.image_bg));
        blur.setProgress(50);
        // Across the first edge of the middle row, the blurred pixel lies between the two colours.
        int y = picture.getHeight() / 2, x = 0;
        // Needs a colour change on the middle row; on a uniform row x would pass the width and
        // getPixel would throw.
        while (picture.getPixel(x, y) == picture.getPixel(0, y)) {
            x++;
        }
        int mixed = Color.red(shown(editor, R.id.image_bg).getPixel(x, y));
        int inner = Color.red(picture.getPixel(x, y)), outer = Color.red(picture.getPixel(x - 1, y));
        // A blur mixes the edge pixel with its neighbour, so its red lies strictly between them;
        // an unblurred picture would give exactly inner.
        assertTrue(mixed > Math.min(inner, outer) && mixed < Math.max(inner, outer));

        Host.click(R.id.close_lay);
        assertEquals(View.GONE, editor.findViewById(R.id.ll_blurbg).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.llbg).getVisibility());
    }

    @Test
    public void draggingAListScrollsItAndATapPicksTheItemUnderTheFinger() throws Exception {
        Activity_EditImage editor = editor();
        Host.click(R.id.draw);
        View palette = editor.findViewById(R.id.templetelist);
        touch(palette, MotionEvent.ACTION_DOWN, 300);
        touch(palette, MotionEvent.ACTION_MOVE, 200);
        touch(palette, MotionEvent.ACTION_MOVE, 100);
        touch(palette, MotionEvent.ACTION_UP, 100);
        Host.idle(100);
        // index ends at the first child whose right edge passes x 20, the one a tap at 20 lands
        // on; index > 0 shows the drag scrolled the list.
        int index = 0;
        while (((ViewGroup) palette).getChildAt(index).getRight() <= 20) {
            index++;
        }
        assertTrue(index > 0);
        tap(palette, 20);
        assertEquals(index, ((ColorAdapter) editor.templateList.getAdapter()).selectedIndex);
        // A second tap on the next colour, 150 ms after the first, picks that one.
        Host.idle(50);
        tap(palette, middle(palette, index + 1));
        assertEquals(index + 1, ((ColorAdapter) editor.templateList.getAdapter()).selectedIndex);
    }

    @Test
    public void flipMirrorsThePhotoAndFlipsItBack() throws Exception {
        Activity_EditImage editor = editor();
        Bitmap photo = AppState.editBitmap;
        int last = photo.getWidth() - 1;
        Host.click(R.id.flip);
        Bitmap mirrored = shown(editor, R.id.editimage);
        // Pixel x of row 100 must reappear at last - x; with a width of 200, x 10 maps to 189.
        for (int x : new int[]{10, 90, 150}) {
            assertEquals(photo.getPixel(x, 100), mirrored.getPixel(last - x, 100));
        }
        Host.click(R.id.flip);
        // sameAs compares pixels, so the second flip must restore the content, not the same
        // object.
        assertTrue(shown(editor, R.id.editimage).sameAs(photo));
    }

    @Test
    public void brightnessSliderFadesThePhoto() throws Exception {
        Activity_EditImage editor = editor();
        Host.click(R.id.brightness);
        ((SeekBar) editor.findViewById(R.id.seek_bright)).setProgress(55);
        assertEquals(200, ((ImageView) editor.findViewById(R.id.editimage)).getImageAlpha());
    }

    @Test
    public void saveWritesThePictureAsShownAndOpensTheSaveScreen() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so the PNG exists before the save
        // screen is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity_EditImage editor = editor();
        Host.click(R.id.save);
        Host.follow(Activity_SaveImage.class);
        // The PNG goes in a folder named after app_name under external storage and must be the
        // only file there.
        File[] saved = new File(Host.externalStorage(), editor.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // Size and pixels match the capture layout and the on-screen check of the first test, so
        // the file is the composed screen, not the photo alone.
        assertEquals(editor.captureLayout.getWidth(), png.getWidth());
        assertEquals(editor.captureLayout.getHeight(), png.getHeight());
        assertEquals(asset("bgs/bg1.png").getPixel(0, 0), png.getPixel(2, 2));
        assertEquals(Color.RED, png.getPixel(80, png.getHeight() / 2));
    }
}
