/*
 * Passes a SeekBar's progress to the edit screen's drawing view as the drawing thickness, with no
 * scaling; touch start and stop are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class DrawingThicknessListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EditImage activity;

    public DrawingThicknessListener(Activity_EditImage activity_EditImage) {
        this.activity = activity_EditImage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so changes made from code also set the thickness.
        this.activity.drawingView.setDrawingThickness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
