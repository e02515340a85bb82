/*
 * Seek bar listener that turns progress into an eraser size, applies it and refreshes the size
 * preview on every move.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_EraserImage eraserImage;

    public EraserSizeSeekBarListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The size is offset by 20, so progress 0 gives 20 and progress 30 gives 50.
        eraserImage.eraserSize = 20 + i;
        eraserImage.applyEraserSize();
        eraserImage.updateSizePreview((int) eraserImage.eraserSize, 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
