/*
 * Builds a ColorMatrix for one preset row and sets it as the ImageView's colour filter.
 * applyFilter0 to applyFilter18 each fix one row index, so list positions map straight onto rows
 * of PRESETS, and each call replaces any colour filter already on the view.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour presets of the filter list, applied to the photo. ThumbEffects applies the same
 * table to the thumbnails, so each thumbnail shows what its filter does.
 */
public class ImageFilters {

    /** One row per list position: saturation, red, green and blue scale, offset added to each. */
    static final float[][] PRESETS = {
            {1, 1, 1, 1, 0}, {0, 1, 1, 1, 0}, {0, 1.1f, 0.9f, 0.7f, 0}, {1, -1, -1, -1, 255},
            {1, 1.2f, 1, 0.8f, 0}, {1, 0.8f, 1, 1.2f, 0}, {2, 1, 1, 1, 0}, {0.4f, 1, 1, 1, 0},
            {1, 1, 1, 1, 50}, {1, 0.6f, 0.6f, 0.6f, 0}, {1, 1.5f, 1.5f, 1.5f, -64},
            {1, 1.3f, 0.8f, 0.8f, 0}, {1, 0.8f, 1.3f, 0.8f, 0}, {1, 0.8f, 0.8f, 1.3f, 0},
            {0, 1.5f, 1.5f, 1.5f, -64}, {1.5f, 1.2f, 1.1f, 0.6f, 0}, {1, 1.1f, 0.7f, 1.2f, 0},
            {0.5f, 1, 1, 1, 40}, {0, 0.8f, 1, 1.2f, 0}};

    static void apply(ImageView view, int preset) {
        // preset must be 0 to 18; any other index throws ArrayIndexOutOfBoundsException.
        float[] p = PRESETS[preset];
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 gives grey, 1 keeps the colours and 2 strengthens them; postConcat makes
        // the channel scaling act on the already saturated colours.
        matrix.setSaturation(p[0]);
        // Each output channel is its own input times the row's scale plus the offset, clamped to 0
        // to 255, and alpha passes through. Row 3 scales by -1 and adds 255, so red 40 becomes
        // 215; row 10 turns 100 into 150 minus 64, which is 86.
        matrix.postConcat(new ColorMatrix(new float[]{p[1], 0, 0, 0, p[4], 0, p[2], 0, 0, p[4], 0, 0, p[3], 0, p[4], 0, 0, 0, 1, 0}));
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void applyFilter0(ImageView v) { apply(v, 0); }
    public static void applyFilter1(ImageView v) { apply(v, 1); }
    public static void applyFilter2(ImageView v) { apply(v, 2); }
    public static void applyFilter3(ImageView v) { apply(v, 3); }
    public static void applyFilter4(ImageView v) { apply(v, 4); }
    public static void applyFilter5(ImageView v) { apply(v, 5); }
    public static void applyFilter6(ImageView v) { apply(v, 6); }
    public static void applyFilter7(ImageView v) { apply(v, 7); }
    public static void applyFilter8(ImageView v) { apply(v, 8); }
    public static void applyFilter9(ImageView v) { apply(v, 9); }
    public static void applyFilter10(ImageView v) { apply(v, 10); }
    public static void applyFilter11(ImageView v) { apply(v, 11); }
    public static void applyFilter12(ImageView v) { apply(v, 12); }
    public static void applyFilter13(ImageView v) { apply(v, 13); }
    public static void applyFilter14(ImageView v) { apply(v, 14); }
    public static void applyFilter15(ImageView v) { apply(v, 15); }
    public static void applyFilter16(ImageView v) { apply(v, 16); }
    public static void applyFilter17(ImageView v) { apply(v, 17); }
    public static void applyFilter18(ImageView v) { apply(v, 18); }
}
