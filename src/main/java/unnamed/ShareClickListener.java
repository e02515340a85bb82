/*
 * Click handler for the general share button: it refreshes the activity's share message, then
 * starts the share through Activity_MyCreation's static helper.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

/**
 * Share button for the fourth target app.
 */
public class ShareClickListener implements View.OnClickListener {
    public final Activity_MyCreation activity;

    public ShareClickListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The message is built first, so the share sends the current text.
        activity.buildShareMessage();
        Activity_MyCreation.startGenericShare(activity);
    }
}
