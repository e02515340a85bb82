/*
 * Seek bar listener that applies the moved value as the eraser screen's offset and copies it onto
 * secondOffsetSeekBar, so both offset controls show the same number.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserProgressSyncListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_EraserImage eraserImage;

    public EraserProgressSyncListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        eraserImage.offset = i;
        eraserImage.applyOffset();
        // If secondOffsetSeekBar already shows i, this call changes nothing.
        eraserImage.secondOffsetSeekBar.setProgress(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
