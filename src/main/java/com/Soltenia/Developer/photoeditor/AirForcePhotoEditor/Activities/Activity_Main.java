/*
 * Home screen that turns a gallery pick or a camera shot into a decoded bitmap and then opens the
 * eraser screen. Taps go through checkPermissionsThenRun, which calls runPendingAction either at
 * once or after the permission result arrives. pendingAction picks the camera (1), the gallery (2)
 * or the creations screen (3). Both image routes end in onActivityResult, which decodes
 * tempPhotoFile into the static pickedBitmap before starting Activity_EraserImage, so onCreate
 * must set tempPhotoFile before either route runs. A native ad loads only when a network is
 * available, while the interstitial always loads and may be shown behind a waiting dialog before
 * the creations screen opens.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lal.adhish.gifprogressbar.GifView;

import unnamed.GalleryClickListener;
import unnamed.CameraClickListener;
import unnamed.CreationClickListener;
import unnamed.RateClickListener;
import unnamed.AdDelayRunnable;
import unnamed.MainInterstitialAdListener;
import unnamed.MainNativeAdListener;
import unnamed.UriConstants;

public class Activity_Main extends Activity{

    public LinearLayout adLayoutFirst, adLayoutSecond;

    /**
     * Selects what runPendingAction does: 1 opens the camera, 2 the gallery and 3 the creations
     * screen; any other value, including the initial 0, does nothing.
     */
    public int pendingAction = 0;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public Uri tempPhotoUri;
    /**
     * One shared file that receives both the camera output and the gallery copy; onActivityResult
     * always decodes from this path.
     */
    public File tempPhotoFile;
    public LinearLayout bottomLayout;
    /**
     * Static so that the next screen can read the decoded image; it keeps its value until
     * overwritten, and it is null when BitmapFactory could not decode the file.
     */
    public static Bitmap pickedBitmap;
    /**
     * Asks the camera app to write into tempPhotoFile through a FileProvider content URI whose
     * authority is the package name plus a fixed suffix; that authority must match the app's
     * declared provider or getUriForFile throws. Without mounted storage, UriConstants.fallbackUri
     * is passed instead. The result returns under request code 3, and when no camera app exists
     * nothing happens.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri outputUri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                tempPhotoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", tempPhotoFile);
                outputUri = tempPhotoUri;
            } else {
                outputUri = UriConstants.fallbackUri;
            }
            intent.putExtra("output", outputUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; only RESULT_OK with request code 3 (camera) or 2
        // (gallery) is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // The camera wrote into tempPhotoFile, so the image is decoded from that file
                    // rather than read from the result Intent.
                    pickedBitmap = BitmapFactory.decodeFile(tempPhotoFile.getPath());

                    startActivity(new Intent(Activity_Main.this, Activity_EraserImage.class));
                    overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_out_up);

                    break;
                case 2:
                    try {
                        // The picked content is copied into the same temp file, so both sources
                        // are decoded from one path. Any exception, including a null data Intent,
                        // is reported and no screen opens. Both streams close either way.
                        try (InputStream input = getContentResolver().openInputStream(data.getData());
                             FileOutputStream fOutStream = new FileOutputStream(tempPhotoFile)) {
                            copyStream(input, fOutStream);
                        }

                        pickedBitmap = BitmapFactory.decodeFile(tempPhotoFile.getPath());

                        startActivity(new Intent(Activity_Main.this, Activity_EraserImage.class));
                        overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_out_up);

                    } catch (Exception e) {
                        Toast.makeText(this, "Unable to open image.", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.__activity_main);

        bottomLayout = findViewById(R.id.bottom);
        // The bottom ad area is shown, and the native ad requested, only when a network is up.
        if (isNetworkAvailable()) {
            loadNativeAd();
            bottomLayout.setVisibility(View.VISIBLE);

        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        loadInterstitialAd();
        // When external storage is not mounted, the temp file is placed in app-private storage
        // instead.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        findViewById(R.id.gallary).setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this));
        findViewById(R.id.creation).setOnClickListener(new CreationClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
    }

    /**
     * Stores the layout on the activity and returns that same layout, so a caller can assign it
     * and use it in one expression.
     */
    public static LinearLayout setAdLayoutFirst(Activity_Main activity, LinearLayout adLayout) {
        activity.adLayoutFirst=adLayout;
        return adLayout;
    }

    public static LinearLayout setAdLayoutSecond(Activity_Main activity, LinearLayout adLayout) {
        activity.adLayoutSecond=adLayout;
        return adLayout;
    }

    @Override
    public void onDestroy() {
        // Both ads are released before teardown; either may be null, for example the native ad
        // when the screen opened offline.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 comes from requestStoragePermissions, and both results, in the
                // order they were requested, must be granted before the pending action runs.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                    runPendingAction();
                    return;
                }
                Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    public final void checkPermissionsThenRun() {
        // At API 21 or below the check is skipped and the action runs at once; on newer versions
        // it runs directly only if both permissions are already held, and otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || hasRequiredPermissions()) {
            runPendingAction();
        } else {
            requestStoragePermissions();
        }
    }

    /**
     * True only when both CAMERA and READ_EXTERNAL_STORAGE are granted.
     */
    public final boolean hasRequiredPermissions() {
        int res2= ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int res1 = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        return  (res1 == PackageManager.PERMISSION_GRANTED)&& (res2 == PackageManager.PERMISSION_GRANTED);
    }

    public final void openMarket() {
        // Opens this package's store listing through a market: URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 3000-byte stream takes reads of 1024,
     * 1024 and 952 bytes. Neither stream is closed here, because the caller owns them.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
     final int BUFFER_SIZE = 1024;
    byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        while ((len = in.read(buffer)) != -1){
            out.write(buffer, 0, len);
        }

    }

    // Accessors used by the click and ad listeners.
    public static void runPermissionCheck(Activity_Main activity) {
        activity.checkPermissionsThenRun();
    }

    public static void launchMarket(Activity_Main activity) {
        activity.openMarket();
    }

    public static InterstitialAd getInterstitialAd(Activity_Main activity) {
        return activity.interstitialAd;
    }

    public static NativeAd getNativeAd(Activity_Main activity) {
        return activity.nativeAd;
    }

    public static LinearLayout getAdLayoutFirst(Activity_Main activity) {
        return activity.adLayoutFirst;
    }

    public static LinearLayout getAdLayoutSecond(Activity_Main activity) {
        return activity.adLayoutSecond;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, counts as offline.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public final void loadInterstitialAd() {

        // Built with the application context and the ad unit id from resources;
        // MainInterstitialAdListener receives the load events.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
        interstitialAd.loadAd();

    }

    public final void loadNativeAd() {
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        nativeAd.setAdListener(new MainNativeAdListener(this));
        nativeAd.loadAd();
    }

    public final void pickFromGallery() {
        Intent openGalleryIntent = new Intent(Intent.ACTION_PICK);
        openGalleryIntent.setType("image/*");
        startActivityForResult(openGalleryIntent, 2);
    }

    public final void requestStoragePermissions() {
        // Request code 1 routes the answer to the matching case in onRequestPermissionsResult,
        // which reads grantResults in this same order.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
    }

    public final void runPendingAction() {
        if (pendingAction == 1) {
            openCamera();
        } else if (pendingAction == 2) {
            pickFromGallery();
        } else if (pendingAction == 3) {
            // When an interstitial is loaded and still valid, the waiting dialog is shown and
            // AdDelayRunnable runs 3000 ms later on this thread's looper. A missing, unloaded or
            // invalidated ad opens Activity_MyCreation directly.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                if (interstitialAd.isAdInvalidated()) {
                    startActivity(new Intent(getApplicationContext(), Activity_MyCreation.class));
                } else {
                    showAdDialog();
                    new Handler().postDelayed(new AdDelayRunnable(this), 3000);
                }
            } else {
                startActivity(new Intent(getApplicationContext(), Activity_MyCreation.class));
            }
        }
    }

    public void showAdDialog() {
        // Builds a dialog with an animated image on a transparent window and keeps it in adDialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.__dialog_ad, null);
        dialogBuilder.setView(dialogLayout);
        // Neither back nor an outside tap closes this dialog.
        dialogBuilder.setCancelable(false);
        ((GifView)dialogLayout.findViewById(R.id.gifView)).setImageResource(R.mipmap.ad);
        adDialog = dialogBuilder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    public AlertDialog adDialog;

}
