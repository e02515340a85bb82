/*
 * Stand-in for the OnSeekChangeListener of the tick-seek-bar library, which no reachable registry
 * serves: told by a TickSeekBar when its progress changes and when a drag on it starts and stops.
 */
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
