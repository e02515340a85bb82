package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserUpdateTask implements Runnable {
    public final EraserFloodRunnable holder;

    public EraserUpdateTask(EraserFloodRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Log.e("async", "handler");
        Activity_EraserImage eraserImage = holder.eraserImage;
        if (eraserImage.mode == 4) {
            // 0 is View.VISIBLE; the layout is shown only in mode 4.
            eraserImage.modeFourLayout.setVisibility(0);
        }

        holder.eraserImage.actionButton.setEnabled(true);
        // 16 is FLAG_NOT_TOUCHABLE; clearing it lets the window accept touches again.
        holder.eraserImage.getWindow().clearFlags(16);
    }
}
