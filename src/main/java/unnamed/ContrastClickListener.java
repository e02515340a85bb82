/*
 * One of the adjustment button handlers: it only calls static helpers on Activity_EditImage and
 * holds nothing but the activity.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Selects the contrast slider (mode 1) and moves it to the stored contrast level.
 */
public class ContrastClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public ContrastClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The mode goes before the slider refresh, the same order the exposure and highlight
        // handlers use with modes 2 and 3.
        Activity_EditImage.setCurrentMode(activity, 1);
        Activity_EditImage.refreshSliderValue(activity, Activity_EditImage.getContrastLevel(activity));
    }
}
