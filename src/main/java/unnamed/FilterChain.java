package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Adjust filters applied one after another, in the order added.
 */
public class FilterChain extends GPUImageFilterGroup {
}
