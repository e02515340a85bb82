/*
 * Listener for the main screen's native ad that reacts only to errors, by logging the message and
 * code; every other callback is left empty.
 */
package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class MainNativeAdListener implements NativeAdListener {
    public final Activity_Main activity;

    public MainNativeAdListener(Activity_Main activity_Main) {
        this.activity = activity_Main;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Load failures are only logged; the native ad bar stays empty.
        Log.e("Native Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * Finishing the media download triggers no work, so nothing in this class renders the ad.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
