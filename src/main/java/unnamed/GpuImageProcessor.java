package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Renders a bitmap through a filter offscreen with GPUImage (needs OpenGL ES 2.0).
 */
public class GpuImageProcessor extends GPUImage {

    public GpuImageProcessor(Context context) {
        super(context);
    }

    public Bitmap getFilteredBitmap() {
        return getBitmapWithFilterApplied();
    }
}
