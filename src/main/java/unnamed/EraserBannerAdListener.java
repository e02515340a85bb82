/*
 * Banner ad callback for the eraser screen that only reacts to load failures, logging the error
 * message and numeric code. The load, click and impression callbacks are left empty.
 */
package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class EraserBannerAdListener implements AdListener {

    public final Activity_EraserImage eraserImage;

    public EraserBannerAdListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The message and the code go into one log line under a fixed tag.
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
