/*
 * Shows the static sourceBitmap, which a caller assigns before launch, in an ImageView and
 * publishes the same bitmap through AppState.editBitmap. The seek bar, save, back and touch
 * handling live in listener classes that receive this activity. maskBitmap feathers an image:
 * blurAlpha blurs the image's alpha channel with a fixed radius of 10 and shrinks it by i pixels
 * per side, and that mask then fades the image's edges through SRC_IN. An interstitial ad is
 * loaded on every create, a banner only when a network is present, and onDestroy releases both.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.warkiz.tickseekbar.TickSeekBar;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AppState;
import unnamed.BackClickListener;
import unnamed.BannerAdListener;
import unnamed.FeatherInterstitialAdListener;
import unnamed.ImageTouchListener;
import unnamed.SaveClickListener;
import unnamed.SeekBarListener;

public class Activity_FeatherImage extends Activity
{
    /**
     * Must be set before this activity starts, since onCreate reads it directly.
     */
    public static Bitmap sourceBitmap;
    public Bitmap workingBitmap;
    public ImageView mainImageView;

    public AdView bannerAdView; // Facebook banner ad
    public InterstitialAd interstitialAd; // Facebook interstitial ad
    public AlertDialog loadingDialog; // Loading dialog

    public LinearLayout bannerContainer;

    public int featherLevel = 1;


    public TickSeekBar seekBar;

    /**
     * Static accessor so the listener classes can reach the interstitial through the activity
     * instance.
     */
    public static InterstitialAd getInterstitialAd(Activity_FeatherImage activity)
    {
        return activity.interstitialAd;
    }

    /**
     * Keeps the bitmap's size but draws its content shrunk by 2i in each dimension at offset (i,
     * i), leaving an i-pixel border of the new bitmap's initial pixels. Example: 100x80 with i 5
     * draws a 90x70 copy at (5, 5). If 2i reaches the width or height, createScaledBitmap gets a
     * size of zero or less and throws IllegalArgumentException.
     */
    public Bitmap shrinkBitmap(Bitmap bitmap, int i) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() - (i * 2), bitmap.getHeight() - (i * 2), true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        canvas.drawBitmap(bitmap, i, i, null);
        return result;
    }


    /**
     * The blurred mask is drawn first. Then SRC_IN keeps the image's pixels only where the mask
     * has alpha, weighted by it, so the edges fade out. Only the mask is recycled after use.
     */
    public Bitmap maskBitmap(Bitmap bitmap, int i) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
        Bitmap mask = blurAlpha(bitmap, i);
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaled, 0.0f, 0.0f, paint);
        mask.recycle();
        return result;
    }

    /**
     * extractAlpha yields only the alpha channel, and drawing it with the default paint paints it
     * as colour. For an opaque photo that is a full rectangle, whose edges the fixed blur of 10
     * softens. shrinkBitmap then moves those soft edges i pixels inward.
     */
    public Bitmap blurAlpha(Bitmap bitmap, int i) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Bitmap alpha = bitmap.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(alpha, 0.0f, 0.0f, paint);
        return shrinkBitmap(result, i);
    }

    /**
     * Back cannot close the dialog, so it stays until code dismisses it through the loadingDialog
     * field.
     */
    public void showAdDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.__dialog_ad, null);
        builder.setView(view);
        builder.setCancelable(false);
        ((GifView) view.findViewById(R.id.gifView)).setImageResource(R.mipmap.ad);
        this.loadingDialog = builder.create();
        this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__activity_fetherimage);

        // Load interstitial ad
        loadInterstitialAd();

        // Load banner ad, check internet availability
        bannerContainer = findViewById(R.id.baannnerbottom);
        // The banner loads only with a network, and its container is hidden otherwise so it takes
        // no space.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }


        // Setup blur/feather effect
        workingBitmap = sourceBitmap;
        AppState.editBitmap = sourceBitmap;

        mainImageView = findViewById(R.id.main_img);
        seekBar = findViewById(R.id.seekbar);
        mainImageView.setImageBitmap(workingBitmap);

        // Handle touch effects
        ImageTouchListener touchListener = new ImageTouchListener();
        // The touch listener is active as soon as the screen opens.
        touchListener.setEnabled(true);
        mainImageView.setOnTouchListener(touchListener);

        // Seekbar to adjust the feather/blur level
        seekBar.setOnSeekChangeListener(new SeekBarListener(Activity_FeatherImage.this));

        // Save button
        findViewById(R.id.save_image_btn).setOnClickListener(new SaveClickListener( Activity_FeatherImage.this));

        // Back button
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(Activity_FeatherImage.this));
    }

    /**
     * Releases both ads when the activity is destroyed; the null checks cover a banner never
     * created without a network.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Destroy Facebook banner ad if it exists
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

        // Destroy Facebook interstitial ad if it exists
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    // Check network availability
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Also true while a connection is still being set up, so a network that is not yet ready
        // still counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // Load Facebook interstitial ad
    public final void loadInterstitialAd() {
        // Loaded without a network check, so any load failure is reported only through the
        // listener.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        FeatherInterstitialAdListener adListener = new FeatherInterstitialAdListener(Activity_FeatherImage.this);
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();
    }

    // Load Facebook banner ad
    public final void loadBannerAd() {
        // The banner is built with the application context and added to its own inner container,
        // inside the bannerContainer shown or hidden in onCreate.
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerAdContainer = findViewById(R.id.banner_container);
        bannerAdContainer.addView(bannerAdView);

        BannerAdListener bannerAdListener = new BannerAdListener(Activity_FeatherImage.this);
        bannerAdView.setAdListener(bannerAdListener);
        bannerAdView.loadAd();
    }

}
