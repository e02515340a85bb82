/*
 * Restores the eraser screen's controls after work tied to an EraserFloodRunnable. It shows
 * modeFourLayout only when the mode is 4, re-enables actionButton and lets the window take touches
 * again. All of these are view changes, so this must run on the UI thread.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserUpdateTask implements Runnable {
    public final EraserFloodRunnable holder;

    public EraserUpdateTask(EraserFloodRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Logs at error level under the tag async each time it runs.
        Log.e("async", "handler");
        Activity_EraserImage eraserImage = holder.eraserImage;
        if (eraserImage.mode == 4) {
            // The layout is shown only in mode 4.
            eraserImage.modeFourLayout.setVisibility(View.VISIBLE);
        }

        // Clicks on the action button work again only from this point.
        holder.eraserImage.actionButton.setEnabled(true);
        // Clearing it lets the window accept touches again.
        holder.eraserImage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
