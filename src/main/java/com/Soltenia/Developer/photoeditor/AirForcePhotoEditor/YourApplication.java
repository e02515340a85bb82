/*
 * Initializes the Audience Network ads SDK once at process start, before any activity creates or
 * loads an ad.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class YourApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Facebook Audience Network SDK initialization
        AudienceNetworkAds.initialize(this);

        if (AudienceNetworkAds.isInAdsProcess(this)) {
        }
    }
}
