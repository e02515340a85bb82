package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/**
 * Brightness adjustment (0.0 leaves the image as it is).
 */
public class BrightnessFilter extends GPUImageBrightnessFilter {
}
