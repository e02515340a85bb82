/*
 * Stand-in for the SeekParams of the tick-seek-bar library, which no reachable registry serves: the
 * new progress of a TickSeekBar, handed to its OnSeekChangeListener.
 */
package com.warkiz.tickseekbar;

public class SeekParams {
    public final int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
