/*
 * Robolectric tests of the editor's filter, adjust and art tabs, opened on a single-colour 300x300
 * photo. Filter presets are read back as the ColorMatrix on each thumbnail and on the edit image.
 * The adjust tab is checked by the level its one slider keeps per mode and by the GPUImage filter
 * chain built from those levels, captured by a shadow because rendering needs GL. Art frames are
 * counted as frame-coloured pixels in screenshots, with touches sent through the window's decor
 * view as on a device.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    @Test
    public void eachThumbnailShowsItsPresetAndATapPutsItOnThePhoto() throws IOException {
        Activity_EditImage editor = Host.openEditor(photo());
        Host.click(R.id.filter);
        ViewGroup list = editor.effectList;
        // At least three thumbnails must fit fully in the list; the message gives the child count
        // if not.
        assertTrue("thumbnails shown: " + list.getChildCount(), list.getChildAt(2).getRight() <= list.getWidth());
        float[] previous = null;
        // Stops at the first child past the list's right edge, so one must exist; getChildAt past
        // the last child returns null and the loop would throw.
        for (int k = 0; list.getChildAt(k).getRight() <= list.getWidth(); k++) {
            float[] preset = matrix(thumb(list, k));
            // Neighbouring presets must differ; on the first pass previous is null, which
            // Arrays.equals never matches with a non-null array.
            assertFalse(Arrays.equals(previous, preset));
            tap(editor, list.getChildAt(k));
            assertArrayEquals(preset, matrix(editor.editImage), 0f);
            // Only the tapped thumbnail gets the colorPrimary border; the one before it goes back
            // to white.
            assertEquals(editor.getResources().getColor(R.color.colorPrimary), thumb(list, k).getBorderColor());
            if (k > 0) {
                assertEquals(Color.WHITE, thumb(list, k - 1).getBorderColor());
            }
            previous = preset;
        }
        Host.shot("filters");
    }

    /**
     * instrumentedPackages lets Robolectric apply GpuImageWithoutGl to the library class GPUImage.
     */
    @Test
    @Config(instrumentedPackages = "jp.co.cyberagent.android.gpuimage", shadows = GpuImageWithoutGl.class)
    public void adjustButtonsBringBackTheirLevelsAndTheChainIsBuiltFromThem() throws IOException {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 reports OpenGL
        // ES 2.0 through the ActivityManager shadow.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) Host.app().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        Activity_EditImage editor = Host.openEditor(photo());
        Host.click(R.id.adjust);
        // modes 1 to 7
        int[] buttons = {R.id.ivchangecontrast, R.id.ivchangeexposure, R.id.ivchangehighlight,
                R.id.ivchangetemperature, R.id.ivchangeshadow, R.id.ivchangesharpen, R.id.ivchangevignette};
        int[] levels = {9, 3, 4, 5, 2, 8, 10};
        for (int m = 0; m < 7; m++) {
            Host.click(buttons[m]);
            assertEquals(m + 1, Activity_EditImage.getCurrentMode(editor));
            // A mode not yet set starts at 6 for contrast and sharpen and at 0 for the others.
            assertEquals(m == 0 || m == 5 ? 6 : 0, editor.sliderSeek.getProgress());
            slide(editor.sliderSeek, levels[m]);
        }
        Host.shot("adjust");
        // Revisiting each mode brings back its own level, so levels are kept per mode, not shared
        // by the slider.
        for (int m = 0; m < 7; m++) {
            Host.click(buttons[m]);
            assertEquals(levels[m], editor.sliderSeek.getProgress());
        }
        // The chain GPUImage held at the last render attempt: six filters for seven modes, white
        // balance carrying both temperature and tint.
        List<GPUImageFilter> chain = ((GPUImageFilterGroup) GpuImageWithoutGl.filter).getFilters();
        assertEquals(6, chain.size());
        assertEquals(-2f, field(chain.get(0), GPUImageContrastFilter.class, "contrast"), 0);
        assertEquals(4f, field(chain.get(1), GPUImageBrightnessFilter.class, "brightness"), 0);
        assertEquals(4f, field(chain.get(2), GPUImageHighlightShadowFilter.class, "highlights"), 0);
        assertEquals(0.6f, field(chain.get(3), GPUImageWhiteBalanceFilter.class, "temperature"), 1e-5);
        assertEquals(0.16f, field(chain.get(3), GPUImageWhiteBalanceFilter.class, "tint"), 1e-5);
        assertEquals(5800f, field(chain.get(4), GPUImageSharpenFilter.class, "sharpness"), 0);
        assertEquals(0.9f, field(chain.get(5), GPUImageVignetteFilter.class, "vignetteEnd"), 1e-5);
        // without GL nothing is rendered, and the photo stays as it was
        assertSame(editor.workingBitmap, ((BitmapDrawable) editor.editImage.getDrawable()).getBitmap());
    }

    @Test
    public void artFramesAppearWhereThePhotoIsTouchedAndNoneRemovesThem() throws IOException {
        Activity_EditImage editor = Host.openEditor(photo());
        Host.click(R.id.art);
        tap(editor, editor.magicList.getChildAt(1));
        int[] at = new int[2];
        // at is an eighth of the overlay's size in from its top-left, in window coordinates;
        // elsewhere is 130 px right, outside the 120 px square framePixels scans at at.
        editor.magicFrame.getLocationInWindow(at);
        at[0] += editor.magicFrame.getWidth() / 8;
        at[1] += editor.magicFrame.getHeight() / 8;
        int[] elsewhere = {at[0] + 130, at[1]};
        // Picking a frame set draws nothing until the photo is touched.
        assertEquals(0, framePixels(Host.shot("art-chosen"), at));
        touch(editor, at[0], at[1]);
        // on another tab the overlay lets touches through
        Host.click(R.id.filter);
        touch(editor, elsewhere[0], elsewhere[1]);
        Host.click(R.id.art);
        Bitmap shot = Host.shot("art-touched");
        // Only the touch made on the art tab left a frame; the one on the filter tab left none.
        assertTrue(framePixels(shot, at) > 200);
        assertEquals(0, framePixels(shot, elsewhere));
        // Item 0 of the art list removes the frames.
        tap(editor, editor.magicList.getChildAt(0));
        assertEquals(0, framePixels(Host.shot("art-none"), at));
    }

    /** GPUImage up to its offscreen rendering, which needs an EGL surface that the test JVM lacks. */
    @Implements(GPUImage.class)
    public static class GpuImageWithoutGl {
        /**
         * Static so the test body can read the filter after the editor's render call.
         */
        static GPUImageFilter filter;
        @RealObject
        GPUImage real;

        /**
         * Copies the real GPUImage's private filter field, then throws in place of rendering, so
         * the chain the editor built can be checked without GL.
         */
        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            filter = ReflectionHelpers.getField(real, "filter");
            throw new IllegalStateException("no EGL surface");
        }
    }

    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 140, 200));
        return bitmap;
    }

    private static CircleImageView thumb(ViewGroup list, int k) {
        return list.getChildAt(k).findViewById(R.id.effect_thumb);
    }

    /**
     * Reads the 20 values of the view's ColorMatrixColorFilter; any other filter makes the cast
     * throw.
     */
    private static float[] matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    /**
     * Requires the exact class, not a subclass, before reading the private float field by name.
     */
    private static float field(Object filter, Class<?> type, String name) {
        assertSame(type, filter.getClass());
        return ReflectionHelpers.<Float>getField(filter, name);
    }

    /** A finger down and up at (x, y) of the window, passed down the views as the system does. */
    private static void touch(Activity activity, float x, float y) {
        View window = activity.getWindow().getDecorView();
        // The up comes 50 ms of event time after the down; Host.idle(400) then lets the app act on
        // the tap.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle(400);
    }

    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre in the same window coordinates touch passes to the decor view.
        touch(activity, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger down and up on the slider at the place of this value. */
    private static void slide(SeekBar bar, int value) {
        // Maps value onto the track between the paddings: width 500, padding 20 each side, max 10
        // and value 5 give x = 20 + 460 * 5 / 10 = 250.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        Host.idle(100);
        assertEquals(value, bar.getProgress());
    }

    /** Pixels of the first frame set's colour (E53935) in the 120 px square below and right of at. */
    private static int framePixels(Bitmap shot, int[] at) {
        // The 120 px square must lie inside the screenshot or getPixel throws; a pixel counts when
        // red is over 180 and green and blue are under 110.
        int count = 0;
        for (int x = at[0]; x < at[0] + 120; x++) {
            for (int y = at[1]; y < at[1] + 120; y++) {
                int c = shot.getPixel(x, y);
                if (Color.red(c) > 180 && Color.green(c) < 110 && Color.blue(c) < 110) {
                    count++;
                }
            }
        }
        return count;
    }
}
