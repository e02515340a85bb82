/*
 * setLevel must come before getResult, which copies the source pixels into an array, runs
 * blurLines over the rows and then the columns of that array, and writes it into a new ARGB_8888
 * bitmap. The source bitmap is only read, never changed.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap: each pixel becomes the mean of the pixels within level steps of it, first across
 * the rows, then down the columns (a box blur). Level 0 gives the bitmap back as it is.
 */
public class EffectProcessor {
    public final Bitmap source;
    /**
     * Defaults to 0, so getResult before any setLevel returns the source itself.
     */
    public int level;

    public EffectProcessor(Bitmap source) {
        this.source = source;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Bitmap getResult() {
        if (this.level <= 0) {
            return this.source;
        }
        int width = this.source.getWidth();
        int height = this.source.getHeight();
        int[] pixels = new int[width * height];
        this.source.getPixels(pixels, 0, width, 0, 0, width, height);
        // For rows a line is width long, neighbours are 1 index apart and row l starts at l times
        // width; the column pass swaps those roles on the same, already row-blurred, array.
        blurLines(pixels, width, height, 1, width);
        blurLines(pixels, height, width, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blurs lines of length pixels each, step apart within a line and lineStep apart between lines.
     */
    public void blurLines(int[] pixels, int length, int lines, int step, int lineStep) {
        // Each line is copied out first so the averages read unblurred values even after earlier
        // pixels of the line have been overwritten.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[l * lineStep + i * step];
            }
            for (int i = 0; i < length; i++) {
                // At the edges the window shrinks instead of padding; e.g. at level 2, index 0
                // averages indices 0 to 2, while index 5 averages 3 to 7.
                int from = Math.max(0, i - this.level);
                int to = Math.min(length - 1, i + this.level);
                int pixel = 0;
                // One channel at a time: blue, green, red, alpha.
                for (int shift = 0; shift < 32; shift += 8) {
                    int sum = 0;
                    for (int k = from; k <= to; k++) {
                        sum += (line[k] >>> shift) & 0xFF;
                    }
                    // Integer division truncates: channel values 10, 11 and 12 sum to 33 and give
                    // 11, while 10 and 11 give 10.
                    pixel |= (sum / (to - from + 1)) << shift;
                }
                pixels[l * lineStep + i * step] = pixel;
            }
        }
    }
}
