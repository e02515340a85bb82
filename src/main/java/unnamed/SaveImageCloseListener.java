/*
 * A click handler that finishes the save-image activity, closing that screen.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_SaveImage;

public class SaveImageCloseListener implements View.OnClickListener {
    public final Activity_SaveImage activity;

    public SaveImageCloseListener(Activity_SaveImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
