package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Sharpness adjustment (0.0 leaves the image as it is).
 */
public class SharpenFilter extends GPUImageSharpenFilter {
}
