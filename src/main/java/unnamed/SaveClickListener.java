/*
 * Moves the feather screen on to Activity_EditImage. With a loaded, still valid interstitial it
 * calls showAdDialog and leaves the rest to FeatherExitRunnable three seconds later; otherwise it
 * opens the editor at once.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;

public class SaveClickListener implements View.OnClickListener {
    public final Activity_FeatherImage activity;

    public SaveClickListener(Activity_FeatherImage activity_FeatherImage) {
        this.activity = activity_FeatherImage;
    }

    @Override
    public void onClick(View view) {
        // The null check comes first because isAdLoaded is called on the same ad object.
        if (Activity_FeatherImage.getInterstitialAd(this.activity) != null && Activity_FeatherImage.getInterstitialAd(this.activity).isAdLoaded()) {
            if (Activity_FeatherImage.getInterstitialAd(this.activity).isAdInvalidated()) {
                this.activity.startActivity(new Intent(this.activity, Activity_EditImage.class));
                return;
            }
            // Show the loading dialog, then open the editor and the ad after a delay.
            this.activity.showAdDialog();
            // new Handler() binds to the clicking thread's looper, so the runnable runs back on
            // the UI thread after 3000 ms.
            new Handler().postDelayed(new FeatherExitRunnable(this), 3000L);
            return;
        }
        this.activity.startActivity(new Intent(this.activity, Activity_EditImage.class));
    }
}
