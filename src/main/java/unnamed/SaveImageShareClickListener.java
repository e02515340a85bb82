/*
 * A click handler that starts sharing by passing the activity's currentActivity field, not the
 * activity itself, to the static shareSavedImage method.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_SaveImage;

public class SaveImageShareClickListener implements View.OnClickListener {
    public final Activity_SaveImage activity;

    public SaveImageShareClickListener(Activity_SaveImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Whatever currentActivity holds when the click happens is what gets passed.
        Activity_SaveImage.shareSavedImage(activity.currentActivity);
    }
}
