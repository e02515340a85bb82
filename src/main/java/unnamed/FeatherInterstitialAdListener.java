/*
 * Tracks the feather screen's interstitial ad: errors are logged with their message and code, and
 * each dismissal requests a new ad, while clicks, loads, displays and impressions are ignored.
 */
package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FeatherInterstitialAdListener implements InterstitialAdListener {
    public final Activity_FeatherImage activity;

    public FeatherInterstitialAdListener(Activity_FeatherImage activity_FeatherImage) {
        this.activity = activity_FeatherImage;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Loading again here lets a later save click in SaveClickListener find isAdLoaded true
        // once the load succeeds.
        Activity_FeatherImage.getInterstitialAd(this.activity).loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
