package unnamed;

/**
 * The new progress of a TickSeekBar, handed to its ProgressListener.
 */
public class ProgressEvent {
    public final int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }
}
