/*
 * Shows the image that was just saved, taken from AppState.savedBitmap, and starts a media scan of
 * AppState.savedFilePath. The scan's listener stores the resulting content Uri in savedImageUri.
 * Share sends that Uri when it has arrived and the string Uri in AppState otherwise. The banner is
 * only loaded when a network is active, and it is destroyed with the screen.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import unnamed.AppState;
import unnamed.MediaScanUriListener;
import unnamed.SaveImageBannerAdListener;
import unnamed.SaveImageCloseListener;
import unnamed.SaveImageShareClickListener;

/**
 * Shows the image that the editor just saved, with share and close buttons and a banner.
 */
public class Activity_SaveImage extends Activity {

    public Activity_SaveImage currentActivity = this;
    /**
     * The Uri that the media scanner gave the saved file; null until the scan completes.
     */
    public Uri savedImageUri;
    public LinearLayout bannerBottomLayout;
    public AdView bannerAd;

    /**
     * Sends the saved image with ACTION_SEND through the chooser. Until the scan has given a Uri,
     * the file:// Uri of the save is sent.
     */
    public static void shareSavedImage(Activity_SaveImage activity) {
        Uri uri = activity.savedImageUri != null ? activity.savedImageUri : Uri.parse(AppState.savedImageUri);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The flag lets the app the user picks read a content Uri it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks each time which app should receive the image.
        activity.startActivity(Intent.createChooser(intent, "Share image by..."));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__activity_saveimage);
        bannerBottomLayout = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(AppState.savedBitmap);
        // The scan registers the file with the media store; with a null MIME type the scanner
        // works it out from the file extension. Share taps made before the scan finishes use the
        // fallback Uri.
        MediaScannerConnection.scanFile(this, new String[]{AppState.savedFilePath}, null, new MediaScanUriListener(this));
        findViewById(R.id.share_btn).setOnClickListener(new SaveImageShareClickListener(this));
        findViewById(R.id.close_btn).setOnClickListener(new SaveImageCloseListener(this));
    }

    public boolean isNetworkAvailable() {
        // Null means there is no active network.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void loadBannerAd() {
        // A 50-pixel-high banner using the unit id from the string resources.
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.setAdListener(new SaveImageBannerAdListener(this));
        bannerAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no network was found in onCreate.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
