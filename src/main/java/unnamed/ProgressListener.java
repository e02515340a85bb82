package unnamed;

import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Told by a TickSeekBar when its progress changes and when a drag on it starts and stops.
 */
public interface ProgressListener {
    void onProgressChanged(ProgressEvent progressEvent);

    void onStartTrackingTouch(TickSeekBar tickSeekBar);

    void onStopTrackingTouch(TickSeekBar tickSeekBar);
}
