/*
 * Closes the main screen's ad dialog, opens Activity_MyCreation and then shows the main screen's
 * interstitial ad, in that order.
 */
package unnamed;

import android.content.Intent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

public class AdDelayRunnable implements Runnable {
    public final Activity_Main activity;

    public AdDelayRunnable(Activity_Main activity_Main) {
        this.activity = activity_Main;
    }

    @Override
    public void run() {
        this.activity.adDialog.dismiss();
        // The intent is built from the application context instead of the activity itself.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Activity_MyCreation.class));
        Activity_Main.getInterstitialAd(this.activity).show();
    }
}
