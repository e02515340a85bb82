/*
 * Click handler for another share button: it refreshes the activity's share message, then starts
 * the share through Activity_MyCreation's static helper for that app.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

/**
 * Share button for the second target app.
 */
public class WhatsappShareListener implements View.OnClickListener {
    public final Activity_MyCreation activity;

    public WhatsappShareListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The message is built first, so the share sends the current text.
        activity.buildShareMessage();
        Activity_MyCreation.startWhatsappShare(activity);
    }
}
