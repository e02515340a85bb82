/*
 * Listens to the main screen's interstitial ad: it writes load errors to the log and loads the ad
 * again each time it is closed, using the activity's accessor; clicks, loads, displays and
 * impressions cause no work.
 */
package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class MainInterstitialAdListener implements InterstitialAdListener {
    /**
     * The dismissal callback needs this activity to reach the same interstitial instance it
     * reloads.
     */
    public final Activity_Main activity;

    public MainInterstitialAdListener(Activity_Main activity_Main) {
        this.activity = activity_Main;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * Nothing runs on load, so this listener never shows the ad itself.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors are only logged and nothing retries here, so the ad stays unloaded until
        // something else loads it.
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads after each dismissal so the interstitial is ready for the next use.
        Activity_Main.getInterstitialAd(this.activity).loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
