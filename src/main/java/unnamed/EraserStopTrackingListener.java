package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

/**
 * Applies the threshold slider's value only when the drag ends.
 */
public class EraserStopTrackingListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_EraserImage eraserImage;

    public EraserStopTrackingListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The threshold is taken only in modes 3 and 4. Other modes ignore the slider.
        if (eraserImage.mode == 3 || eraserImage.mode == 4) {
            eraserImage.threshold = seekBar.getProgress();
            // A rerun happens only once a flood is active. Mode 4 flags the change and starts the
            // threshold task. Mode 3 brings back the pixels from before its last erase, then erases
            // the colour at the touch point right here.
            if (eraserImage.floodActive) {
                if (eraserImage.mode == 4) {
                    eraserImage.thresholdChanged = true;
                    Activity_EraserImage.startThresholdTask(eraserImage);
                } else if (eraserImage.mode == 3) {
                    eraserImage.applyThresholdChange();
                    Bitmap bitmap = eraserImage.workBitmap;
                    // The touch point must lie inside workBitmap or getPixel throws.
                    eraserImage.eraseColor(bitmap, bitmap.getPixel(eraserImage.touchX, eraserImage.touchY), 0);
                }
            }
        }
    }
}
