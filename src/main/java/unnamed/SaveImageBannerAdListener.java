/*
 * Listener passed to the save screen's banner ad; its only side effect is an error-log line, and
 * it never touches ad state.
 */
package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_SaveImage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Banner listener that logs load errors and ignores clicks, loads and impressions.
 */
public class SaveImageBannerAdListener implements AdListener {
    /**
     * The save screen that owns the banner.
     */
    public final Activity_SaveImage activity;

    public SaveImageBannerAdListener(Activity_SaveImage activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The log line carries both the error message and the error code.
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * No work runs on load, so a successful load leaves the screen as it is.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
