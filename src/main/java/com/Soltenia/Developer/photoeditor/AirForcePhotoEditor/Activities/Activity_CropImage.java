/*
 * Lets the user crop the image file whose path arrives in the "image-path" intent extra. onCreate
 * decodes the file, fits it to the screen with scaleToScreen, and hands it to the library's
 * CropImageView. initViews binds nine ratio options, each made of a layout, an icon and a label,
 * and starts in FREE mode. onClick moves the highlight and the view's crop mode between those
 * options. Done stores the crop in the static croppedBitmap and returns RESULT_OK, so the caller
 * reads the image from that field rather than from an Intent.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.isseiaoki.simplecropview.CropImageView;

import unnamed.AppState;

public class Activity_CropImage extends Activity implements View.OnClickListener {

    /**
     * Shared with the calling screen and written only by Done. It is never cleared here, so it
     * keeps the last crop until something overwrites it.
     */
    public static Bitmap croppedBitmap;

    /**
     * Holds the decoded file at first, then the screen-scaled copy that is given to the crop view.
     */
    public Bitmap sourceBitmap;
    public CropImageView cropImageView;
    /**
     * Parallel groups: each option has a clickable layout (id lll_…), an icon (ll_…) and a label
     * (tv_…) with the same suffix, and onClick switches on the layout ids.
     */
    public LinearLayout freeLayout, originalLayout, ratioSquareLayout,
            ratio34Layout, ratio43Layout, ratio46Layout,
            ratio64Layout, ratio916Layout, ratio169Layout;
    public TextView freeLabel, originalLabel, ratioSquareLabel,
            ratio34Label, ratio43Label, ratio46Label,
            ratio64Label, ratio916Label, ratio169Label;
    public ImageView freeIcon, originalIcon, ratioSquareIcon,
            ratio34Icon, ratio43Icon, ratio46Icon,
            ratio64Icon, ratio916Icon, ratio169Icon;

    public LinearLayout doneButton, cancelButton;
    public ImageView rotateLeftButton, rotateRightButton;

    /**
     * Scales the bitmap to fit the screen and keeps its aspect ratio. Small images are scaled up
     * as well as large ones scaled down. Examples on a 1080x1920 screen: 2160x1440 becomes
     * 1080x720 (first branch), 2160x7680 becomes 540x1920 (too tall after fitting the width),
     * 400x800 becomes 960x1920 (ratio1 2 > the screen's 1.78), and 400x600 becomes 1080x1620
     * (ratio1 1.5 falls to the last branch). A null bitmap throws NullPointerException here.
     */
    public Bitmap scaleToScreen(Bitmap bitmap) {
        // The screen size comes from the window's display and is read again on every call, so the
        // result follows the current orientation.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        float widthpix = mDisplayMetrics.widthPixels;
        float heightpix = mDisplayMetrics.heightPixels;
        float originalwidth = bitmap.getWidth();
        float originalheight = bitmap.getHeight();
        float ratio = originalwidth / originalheight;
        float ratio1 = originalheight / originalwidth;

        // fit to the screen width unless the image is too tall for the screen
        if (originalwidth > widthpix && widthpix * ratio1 <= heightpix) {
            float calcheight = widthpix * ratio1;
            // With filter false, createScaledBitmap samples the nearest pixels, so upscaled images
            // look blocky; the (int) casts truncate, e.g. a computed height of 1620.9 becomes
            // 1620.
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) widthpix,
                    (int) calcheight, false);
        } else if (originalheight > heightpix) {
            float calcwidth = heightpix * ratio;

            bitmap = Bitmap.createScaledBitmap(bitmap, (int) calcwidth,
                    (int) heightpix, false);
        } else if (ratio > 0.75) {
            float calcheight = widthpix * ratio1;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) widthpix,
                    (int) calcheight, false);
        } else if (ratio1 > heightpix / widthpix) {
            float calcwidth = heightpix * ratio;

            bitmap = Bitmap.createScaledBitmap(bitmap, (int) calcwidth,
                    (int) heightpix, false);

        } else {
            // The remaining shapes, between 3:4 and the screen's ratio, fit by width without
            // overflowing, e.g. 500x800 (ratio1 1.6 ≤ 1.78) becomes 1080x1728.
            float calcheight = widthpix * ratio1;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) widthpix,
                    (int) calcheight, false);
        }


        return bitmap;

    }

    /**
     * Binds every view and click listener from the layout set in onCreate. It runs inside
     * onCreate's try, so a missing id or a wrong cast throws there and the screen closes with a
     * message.
     */
    public final void initViews() {
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        freeLayout = (LinearLayout) findViewById(R.id.lll_free);
        freeLayout.setOnClickListener(this);

        originalLayout = (LinearLayout) findViewById(R.id.lll_Original);
        originalLayout.setOnClickListener(this);

        ratioSquareLayout = (LinearLayout) findViewById(R.id.lll_1_1);
        ratioSquareLayout.setOnClickListener(this);

        ratio34Layout = (LinearLayout) findViewById(R.id.lll_3_4);
        ratio34Layout.setOnClickListener(this);

        ratio43Layout = (LinearLayout) findViewById(R.id.lll_4_3);
        ratio43Layout.setOnClickListener(this);

        ratio46Layout = (LinearLayout) findViewById(R.id.lll_4_6);
        ratio46Layout.setOnClickListener(this);

        ratio64Layout = (LinearLayout) findViewById(R.id.lll_6_4);
        ratio64Layout.setOnClickListener(this);

        ratio916Layout = (LinearLayout) findViewById(R.id.lll_9_16);
        ratio916Layout.setOnClickListener(this);

        ratio169Layout = (LinearLayout) findViewById(R.id.lll_16_9);
        ratio169Layout.setOnClickListener(this);

        freeIcon = (ImageView) findViewById(R.id.ll_free);
        originalIcon = (ImageView) findViewById(R.id.ll_Original);
        ratioSquareIcon = (ImageView) findViewById(R.id.ll_1_1);
        ratio34Icon = (ImageView) findViewById(R.id.ll_3_4);
        ratio43Icon = (ImageView) findViewById(R.id.ll_4_3);
        ratio46Icon = (ImageView) findViewById(R.id.ll_4_6);
        ratio64Icon = (ImageView) findViewById(R.id.ll_6_4);
        ratio916Icon = (ImageView) findViewById(R.id.ll_9_16);
        ratio169Icon = (ImageView) findViewById(R.id.ll_16_9);

        freeLabel = (TextView) findViewById(R.id.tv_free);
        originalLabel = (TextView) findViewById(R.id.tv_Original);
        ratioSquareLabel = (TextView) findViewById(R.id.tv_1_1);
        ratio34Label = (TextView) findViewById(R.id.tv_3_4);
        ratio43Label = (TextView) findViewById(R.id.tv_4_3);
        ratio46Label = (TextView) findViewById(R.id.tv_4_6);
        ratio64Label = (TextView) findViewById(R.id.tv_6_4);
        ratio916Label = (TextView) findViewById(R.id.tv_9_16);
        ratio169Label = (TextView) findViewById(R.id.tv_16_9);

        // Must come after all icon and label fields are bound, because clearRatioSelection
        // dereferences each one.
        clearRatioSelection();

        // init: FREE
        freeIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
        freeLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The default mode matches the option highlighted just above.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        doneButton = (LinearLayout) findViewById(R.id.buttonDone);
        doneButton.setOnClickListener(this);
        cancelButton = (LinearLayout) findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(this);
        rotateLeftButton = (ImageView) findViewById(R.id.buttonRotateLeft);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton = (ImageView) findViewById(R.id.buttonRotateRight);
        rotateRightButton.setOnClickListener(this);
    }

    /**
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED and
     * croppedBitmap is left unchanged.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // Any Exception or Error from a handler is caught and reported. If cropping throws on Done,
        // setResult and finish are skipped and the screen stays open.
        try {
            switch (v.getId()) {
                case R.id.buttonDone:
                    // Diagnostic only: it logs a shared value at error level, and the crop does
                    // not depend on it.
                    Log.e("hello", String.valueOf(AppState.cropMode));
                    // The crop is taken from the bitmap given to setImageBitmap, which is the
                    // screen-scaled copy, so its resolution matches the screen rather than the
                    // file.
                    croppedBitmap = cropImageView.getCroppedBitmap();
                    // setResult has to come before finish for the code to reach the caller.
                    setResult(RESULT_OK);
                    finish();
                    finish();
                    break;
                case R.id.buttonCancel:
                    // Like Back, this leaves the default cancelled result.
                    finish();
                    break;
                case R.id.buttonRotateLeft:
                    // ROTATE_M90D turns the image by minus 90 degrees, the opposite way to
                    // ROTATE_90D below.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
                // FIT_IMAGE makes the frame take the image's own aspect ratio.
                case R.id.lll_Original:
                    // Each option clears every highlight first and then tints only its own icon
                    // and label, so exactly one option stays highlighted.
                    clearRatioSelection();
                    originalIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    originalLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.lll_1_1:
                    clearRatioSelection();
                    ratioSquareIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    ratioSquareLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.lll_3_4:
                    clearRatioSelection();
                    ratio34Icon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    ratio34Label.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.lll_4_3:
                    clearRatioSelection();
                    ratio43Icon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    ratio43Label.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.lll_4_6:
                    clearRatioSelection();
                    ratio46Icon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    ratio46Label.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // The library presets used here do not include 4:6 or 6:4, so these two go
                    // through setCustomRatio with width and height as given; 4:6 is the same shape
                    // as 2:3.
                    cropImageView.setCustomRatio(4, 6);
                    break;
                case R.id.lll_6_4:
                    clearRatioSelection();
                    ratio64Icon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    ratio64Label.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCustomRatio(6, 4);
                    break;
                case R.id.lll_9_16:
                    clearRatioSelection();
                    ratio916Icon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    ratio916Label.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.lll_16_9:
                    clearRatioSelection();
                    ratio169Icon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    ratio169Label.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.lll_free:
                    clearRatioSelection();
                    freeIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    freeLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
            }
        } catch (Exception | Error error) {
            Toast.makeText(this, "Unable to crop image.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the try, because initViews looks up its views in it.
        setContentView(R.layout.__activity_cropimage);
        try {

            initViews();


            // decodeFile returns null for a missing or unreadable file. scaleToScreen then throws,
            // and the catch below says so and closes the screen.
            sourceBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("image-path"));
            sourceBitmap = scaleToScreen(sourceBitmap);

            // In onCreate the view is freshly inflated and has no bitmap, so this sets the scaled
            // image.
            if (cropImageView.getImageBitmap() == null) {
                cropImageView.setImageBitmap(sourceBitmap);
            }
        } catch (Exception | Error e) {
            Toast.makeText(this, "Unable to open image.", Toast.LENGTH_SHORT).show();
            // Closing here without setResult gives the caller a cancelled result.
            finish();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {


        super.onResume();

    }

    /**
     * Returns all nine options to the unselected look, with no icon tint and white labels. It
     * needs the fields bound by initViews.
     */
    public final void clearRatioSelection() {
        freeIcon.setColorFilter(null);
        originalIcon.setColorFilter(null);
        ratioSquareIcon.setColorFilter(null);
        ratio34Icon.setColorFilter(null);
        ratio43Icon.setColorFilter(null);
        ratio46Icon.setColorFilter(null);
        ratio64Icon.setColorFilter(null);
        ratio916Icon.setColorFilter(null);
        ratio169Icon.setColorFilter(null);

        freeLabel.setTextColor(getResources().getColor(R.color.white));
        originalLabel.setTextColor(getResources().getColor(R.color.white));
        ratioSquareLabel.setTextColor(getResources().getColor(R.color.white));
        ratio34Label.setTextColor(getResources().getColor(R.color.white));
        ratio43Label.setTextColor(getResources().getColor(R.color.white));
        ratio46Label.setTextColor(getResources().getColor(R.color.white));
        ratio64Label.setTextColor(getResources().getColor(R.color.white));
        ratio916Label.setTextColor(getResources().getColor(R.color.white));
        ratio169Label.setTextColor(getResources().getColor(R.color.white));
    }
}
