/*
 * Click handler that sends any click on its view to the feather screen's onBackPressed, the same
 * method the system back key calls.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;

public class BackClickListener implements View.OnClickListener {
    public final Activity_FeatherImage activity;

    public BackClickListener(Activity_FeatherImage activity_FeatherImage) {
        this.activity = activity_FeatherImage;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
