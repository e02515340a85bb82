package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

/**
 * Highlight adjustment (1.0 leaves the image as it is).
 */
public class HighlightFilter extends GPUImageHighlightShadowFilter {

    public void setHighlight(float highlight) {
        setHighlights(highlight);
    }
}
