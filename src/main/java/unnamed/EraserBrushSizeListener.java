/*
 * Seek bar listener that writes the bar's progress into the eraser screen's brush size as it
 * moves.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserBrushSizeListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_EraserImage eraserImage;

    public EraserBrushSizeListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Adding one keeps the size at least 1: progress 0 gives 1, and progress 49 gives 50.
        eraserImage.brushSize = i + 1;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
