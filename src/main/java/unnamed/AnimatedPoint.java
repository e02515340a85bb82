/*
 * Holds a fixed canvas position and draws a four-frame animation there, one frame per drawFrame
 * call. The frame counter is the static FrameState.frameIndex, so every AnimatedPoint shares a
 * single cycle. A call from any instance advances it for all of them. Between frames, scheduleNext
 * hands this point and a delay value to a FrameDelayTask and waits for it to finish.
 */
package unnamed;

import android.graphics.Canvas;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class AnimatedPoint {

    /**
     * Used unchanged as the left and top offsets passed to drawBitmap.
     */
    public final float posX;
    public final float posY;

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public AnimatedPoint(float f, float f2) {
        this.posX = f;
        this.posY = f2;
    }

    // Draws one of four frame bitmaps per call, advancing the shared frame index
    public void drawFrame(Canvas canvas) {
        // The index moves 0→1→2→3→0, and each call draws the bitmap for the index it found. Two
        // instances calling in turn each get alternate frames, not their own full sequence.
        if (FrameState.frameIndex == 0) {
            FrameState.frameIndex = 1;
            canvas.drawBitmap(Activity_EditImage.frameBitmap1, this.posX, this.posY, null);
            // Only this branch draws before scheduleNext. Because scheduleNext blocks, the other
            // three branches draw only after the task returns.
            scheduleNext(10);
        } else if (FrameState.frameIndex == 1) {
            FrameState.frameIndex = 2;
            scheduleNext(10);
            canvas.drawBitmap(Activity_EditImage.frameBitmap2, this.posX, this.posY, null);
        } else if (FrameState.frameIndex == 2) {
            FrameState.frameIndex = 3;
            scheduleNext(10);
            canvas.drawBitmap(Activity_EditImage.frameBitmap3, this.posX, this.posY, null);
        } else if (FrameState.frameIndex == 3) {
            FrameState.frameIndex = 0;
            scheduleNext(10);
            canvas.drawBitmap(Activity_EditImage.frameBitmap4, this.posX, this.posY, null);
        } else {
            // For any index outside 0–3, nothing is drawn and the index is left unchanged, so
            // every later call also lands here.
            System.gc();
        }
    }

    @Override
    public String toString() {
        // For example, a point at (10.0, 20.5) prints as "10.0, 20.5, ", including the trailing
        // separator.
        return this.posX + ", " + this.posY + ", ";
    }

    // Runs the task on the calling thread
    public void scheduleNext(int i) {
        // The argument is passed to FrameDelayTask along with this point. run() is called instead
        // of start(), so drawFrame does not continue until the task ends.
        new Thread(new FrameDelayTask(this, i)).run();
    }
}
