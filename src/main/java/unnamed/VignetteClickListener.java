/*
 * Handler for the vignette tool button: it switches the editor's slider mode, then resyncs the
 * slider with that tool's saved level.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Selects the vignette slider (mode 7) and moves it to the stored vignette level.
 */
public class VignetteClickListener implements View.OnClickListener {

    /**
     * The editor whose static mode and level accessors each click drives.
     */
    public final Activity_EditImage activity;

    public VignetteClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setCurrentMode(activity, 7);
        Activity_EditImage.refreshSliderValue(activity, Activity_EditImage.getVignetteLevel(activity));
    }
}
