/*
 * Blocks the thread that runs it for delayMs milliseconds; an interrupt ends the sleep early and
 * is swallowed.
 */
package unnamed;

/**
 * The pause an AnimatedPoint takes between two of its frames.
 */
public class FrameDelayTask implements Runnable {

    public final int delayMs;

    public FrameDelayTask(AnimatedPoint point, int delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException ignored) {
        }
    }
}
