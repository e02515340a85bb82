package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/**
 * Contrast adjustment (1.0 leaves the image as it is).
 */
public class ContrastFilter extends GPUImageContrastFilter {
}
