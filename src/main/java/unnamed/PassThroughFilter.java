package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Leaves the image as it is.
 */
public class PassThroughFilter extends GPUImageFilter {
}
