package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * White balance: temperature and tint.
 */
public class TemperatureFilter extends GPUImageWhiteBalanceFilter {
}
