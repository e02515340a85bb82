/*
 * Routes the top-bar back button to Activity_MyCreation.onBackPressed, so a tap acts like the
 * system back key, including any override the activity has there.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

/**
 * Back button of the top bar: goes through the activity's back handling.
 */
public class CreationBackClickListener implements View.OnClickListener {
    public final Activity_MyCreation activity;

    public CreationBackClickListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
