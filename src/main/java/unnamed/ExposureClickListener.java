/*
 * A static-helper handler like the contrast and highlight buttons, keeping only the activity
 * reference.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Selects the exposure slider (mode 2) and moves it to the stored exposure level.
 */
public class ExposureClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public ExposureClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode 2 is set before the slider shows getExposureLevel, the same order the contrast (1)
        // and highlight (3) handlers use.
        Activity_EditImage.setCurrentMode(activity, 2);
        Activity_EditImage.refreshSliderValue(activity, Activity_EditImage.getExposureLevel(activity));
    }
}
