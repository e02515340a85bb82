/*
 * Listens to a Facebook ads banner on the feather screen; only errors get a response, a log line,
 * while clicks, loads and impressions are ignored.
 */
package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class BannerAdListener implements AdListener {
    public final Activity_FeatherImage activity;

    public BannerAdListener(Activity_FeatherImage activity_FeatherImage) {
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
        // The error message and its numeric code are joined with one space under a single tag.
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
