/*
 * Flood-erases the eraser screen's work bitmap from the stored touch point. If a flood is active,
 * it records the flood and resets undo and redo, then schedules an update task 100 ms later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserFloodRunnable implements Runnable {

    public final Activity_EraserImage eraserImage;

    public EraserFloodRunnable(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void run() {
        if (eraserImage.thresholdChanged) {
            Log.e("async", "exceute for thresold change");
            eraserImage.applyThresholdChange();
        }
        Bitmap bitmap = eraserImage.workBitmap;
        // The seed colour is read after any threshold reset above, and matching pixels are filled
        // with colour value 0.
        Activity_EraserImage.floodFill(eraserImage, bitmap, new Point(eraserImage.touchX, eraserImage.touchY), eraserImage.workBitmap.getPixel(eraserImage.touchX, eraserImage.touchY), 0);
        if (eraserImage.floodActive) {
            Log.e("come from", "apply flood with progressbar");
            Activity_EraserImage.onFloodApplied(eraserImage);
            eraserImage.refreshImage();
            eraserImage.undoButton.setEnabled(true);
            eraserImage.redoButton.setEnabled(false);
        }
        // new Handler() uses the calling thread's looper, so run() needs a thread that has one.
        new Handler().postDelayed(new EraserUpdateTask(this), 100L);
    }
}
