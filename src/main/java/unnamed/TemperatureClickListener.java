/*
 * Handler for the temperature tool button: it switches the editor's slider mode, then resyncs the
 * slider with that tool's saved level.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Selects the temperature slider (mode 4) and moves it to the stored temperature level.
 */
public class TemperatureClickListener implements View.OnClickListener {

    /**
     * The editor whose static mode and level accessors each click drives.
     */
    public final Activity_EditImage activity;

    public TemperatureClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setCurrentMode(activity, 4);
        Activity_EditImage.refreshSliderValue(activity, Activity_EditImage.getTemperatureLevel(activity));
    }
}
