/*
 * Handler for the shadow tool button: it switches the editor's slider mode, then resyncs the
 * slider with that tool's saved level.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Selects the shadow slider (mode 5) and moves it to the stored tint level, which it sets.
 */
public class ShadowClickListener implements View.OnClickListener {

    /**
     * The editor whose static mode and level accessors each click drives.
     */
    public final Activity_EditImage activity;

    public ShadowClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setCurrentMode(activity, 5);
        Activity_EditImage.refreshSliderValue(activity, Activity_EditImage.getTintLevel(activity));
    }
}
