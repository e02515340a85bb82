/*
 * Connects the adjustment slider to the editor. While the user drags, only the shown value follows
 * the thumb. When the drag ends, the progress is written to the level picked by the current mode,
 * and then the whole filter chain is reapplied once. All state lives in the activity and is
 * reached through its static helpers.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Slider for the adjustment tools. The current mode, 1 to 7, picks which level receives the final
 * value.
 */
public class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The activity whose mode, levels and filter chain these callbacks read and change.
     */
    public final Activity_EditImage editImage;

    public AdjustSeekBarListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only user drags refresh the shown value. setProgress calls from code arrive with b false
        // and are ignored.
        if (b) {
            Activity_EditImage.refreshSliderValue(editImage, i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The level is stored only when the drag ends, so the filter chain runs once per gesture.
        // With any other mode no level is stored, but the value is still refreshed and the chain
        // reapplied.
        if (Activity_EditImage.getCurrentMode(editImage) == 1) {
            // Each branch stores the raw progress with no scaling. For example, mode 3 with the
            // bar at 40 stores 40 as the highlight level.
            Activity_EditImage.setContrastLevel(editImage, seekBar.getProgress());
        } else if (Activity_EditImage.getCurrentMode(editImage) == 2) {
            Activity_EditImage.setExposureLevel(editImage, seekBar.getProgress());
        } else if (Activity_EditImage.getCurrentMode(editImage) == 3) {
            Activity_EditImage.setHighlightLevel(editImage, seekBar.getProgress());
        } else if (Activity_EditImage.getCurrentMode(editImage) == 4) {
            Activity_EditImage.setTemperatureLevel(editImage, seekBar.getProgress());
        } else if (Activity_EditImage.getCurrentMode(editImage) == 5) {
            Activity_EditImage.setTintLevel(editImage, seekBar.getProgress());
        } else if (Activity_EditImage.getCurrentMode(editImage) == 6) {
            Activity_EditImage.setSharpenLevel(editImage, seekBar.getProgress());
        } else if (Activity_EditImage.getCurrentMode(editImage) == 7) {
            Activity_EditImage.setVignetteLevel(editImage, seekBar.getProgress());
        }
        // The value is refreshed after the level is stored, and the whole chain is then applied
        // once.
        Activity_EditImage.refreshSliderValue(editImage, seekBar.getProgress());
        Activity_EditImage.applyFilterChainTo(editImage);
    }
}
