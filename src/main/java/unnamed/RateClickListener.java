/*
 * Click handler that passes the main screen to Activity_Main.launchMarket and holds no state
 * beyond that activity.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;

public class RateClickListener implements View.OnClickListener {
    public final Activity_Main activity;

    public RateClickListener(Activity_Main activity_Main) {
        this.activity = activity_Main;
    }

    @Override
    public void onClick(View view) {
        Activity_Main.launchMarket(this.activity);
    }
}
