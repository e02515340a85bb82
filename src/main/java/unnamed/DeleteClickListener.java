/*
 * Top-bar delete handler for Activity_MyCreation; the choice between the previewed image and the
 * whole album lives in the static handleDeleteClick, and this class only forwards the activity.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

/**
 * Delete button of the top bar: asks about the previewed image, or about all images.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final Activity_MyCreation activity;

    public DeleteClickListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_MyCreation.handleDeleteClick(activity);
    }
}
