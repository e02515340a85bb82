package unnamed;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Darkens the edges towards the given colour, from start to end distance from the centre.
 */
public class VignetteFilter extends GPUImageVignetteFilter {

    public VignetteFilter(PointF center, float[] color, float start, float end) {
        super(center, color, start, end);
    }
}
