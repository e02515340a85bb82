/*
 * Runs after SaveClickListener's delay: closes the feather screen's loading dialog, opens
 * Activity_EditImage, then shows the feather screen's interstitial ad.
 */
package unnamed;

import android.content.Intent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;

public class FeatherExitRunnable implements Runnable {
    public final SaveClickListener listener;

    public FeatherExitRunnable(SaveClickListener saveClickListener) {
        this.listener = saveClickListener;
    }

    @Override
    public void run() {
        // The activity is reached through the listener, so this acts on the screen whose save
        // button was clicked.
        this.listener.activity.loadingDialog.dismiss();
        this.listener.activity.startActivity(new Intent(this.listener.activity, Activity_EditImage.class));
        Activity_FeatherImage.getInterstitialAd(this.listener.activity).show();
    }
}
