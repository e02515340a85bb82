/*
 * A static-helper handler like the contrast and exposure buttons, keeping only the activity
 * reference.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Selects the highlight slider (mode 3) and moves it to the stored highlight level.
 */
public class HighlightClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public HighlightClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode 3 is set before the slider shows getHighlightLevel, in the same order the contrast
        // (1) and exposure (2) handlers use.
        Activity_EditImage.setCurrentMode(activity, 3);
        Activity_EditImage.refreshSliderValue(activity, Activity_EditImage.getHighlightLevel(activity));
    }
}
