/*
 * Album screen that lists the images whose media-store bucket name equals the app name in a
 * two-column grid, previews one at full size, and shares or deletes them. onCreate loads a banner
 * when online, then binds views, queries the media store and wires the back and delete buttons, in
 * that order because each later step uses views bound earlier. The mode is tracked through the
 * title text and the bottom bar: showImagePreview sets a file name and shows the bar, and
 * resetToAlbum restores the Album title and hides the bar. The share methods send currentImageUri,
 * and deletion first asks through a Yes/No dialog.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.MultiTouch.TH_TouchImageView;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import unnamed.CreationAdapter;
import unnamed.AppState;
import unnamed.CreationBannerAdListener;
import unnamed.CreationBackClickListener;
import unnamed.DeleteClickListener;
import unnamed.DeleteConfirmListener;
import unnamed.CreationDeleteListener;
import unnamed.MediaScanNoOpListener;
import unnamed.InstagramShareListener;
import unnamed.WhatsappShareListener;
import unnamed.FacebookShareListener;
import unnamed.ShareClickListener;

public class Activity_MyCreation extends Activity {

    public RecyclerView galleryGrid;
    public CreationAdapter galleryAdapter;
    public TextView noImageText;
    public RelativeLayout bottomLayout;
    public LinearLayout deleteButton;
    public LinearLayout backButton;

    public TextView titleText;

    public LinearLayout instagramButton,whatsappButton,facebookButton,shareButton;
    /**
     * Self-reference used as the Context for resolvers, dialogs, toasts and share intents.
     */
    public Activity activityRef=this;

    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Columns fetched for each row; queryImages reads only DATA, the file path.
     */
    public String[] projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DISPLAY_NAME,MediaStore.MediaColumns.DATA};
    /**
     * Matches rows whose bucket display name equals the single argument, which queryImages fills
     * with the app name.
     */
    public String selectionClause = "bucket_display_name = ?";

    public String shareSubject;
    public Intent shareIntent;
    public Uri selectedUri;

    public int selectedPosition;

    public String selectedTitle;
    public Uri currentImageUri;

     public Activity_MyCreation creationActivity;
     public TH_TouchImageView fullImageView;

    // Accessors used by the click listeners.
    public static void handleDeleteClick(Activity_MyCreation creation) {
        creation.onDeleteClicked();
    }

    public static void startInstagramShare(Activity_MyCreation creation) {
        creation.shareToInstagram();
    }

    public static void startWhatsappShare(Activity_MyCreation creation) {
        creation.shareToWhatsapp();
    }

    public static void startFacebookShare(Activity_MyCreation creation) {
        creation.shareToFacebook();
    }

    public static void startGenericShare(Activity_MyCreation creation) {
        creation.shareGeneric();
    }

    public final void bindViews(){
        galleryGrid =  findViewById(R.id.recyclerView);
        noImageText = findViewById(R.id.noImage);
        bottomLayout = findViewById(R.id.layBottom);
        backButton = findViewById(R.id.layBack);
        deleteButton = findViewById(R.id.layDelete);
        titleText = findViewById(R.id.txtTitle);
        fullImageView = findViewById(R.id.imgFull);
        instagramButton = findViewById(R.id.instagram_btn);
        whatsappButton = findViewById(R.id.whatsapp_btn);
        facebookButton = findViewById(R.id.fb_btn);
        shareButton = findViewById(R.id.sharebtn);
        // AppState.savedImageUri becomes the initial share target, and scanSelectedFile asks the
        // media scanner to index it; shareSubject is the app name.
        currentImageUri = Uri.parse(AppState.savedImageUri);
        scanSelectedFile(); shareSubject = getString(R.string.app_name); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__activity_mycreation);
        // The banner container is shown and filled only when a network is available; offline it is
        // hidden.
        bannerBottomLayout = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottomLayout.setVisibility(View.VISIBLE);

        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }

        // Order matters: loadAlbum and bindClickListeners use the views that bindViews looks up.
        bindViews();
        loadAlbum();
        bindClickListeners();

    }

    public final void loadAlbum() {
        // The path list is refilled before the adapter is created with it.
        queryImages();
        creationActivity = new Activity_MyCreation();
        galleryAdapter = new CreationAdapter(activityRef, imagePaths);
        galleryGrid.setLayoutManager(new GridLayoutManager(activityRef, 2));
        galleryGrid.setAdapter(galleryAdapter);
         // An empty result shows the no-image text, and updateDeleteVisibility then hides the
         // delete button for zero items.
         if (imagePaths.size() == 0) {
            noImageText.setVisibility(View.VISIBLE);
        } else {
            noImageText.setVisibility(View.GONE);
        }
        // The screen starts in album mode, with the bottom bar hidden and the title set to Album.
        resetToAlbum();
        updateDeleteVisibility(imagePaths.size());
        titleText.setText(getString(R.string.Album)); }


public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
        return false;
        }
        return true;
        }

public LinearLayout bannerBottomLayout;
public AdView bannerAd;
public final void loadBannerAd() {
        LinearLayout adLayout = findViewById(R.id.banner_container);
        // A 50 dp banner, created with the application context and added to the container before
        // it loads.
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        adLayout.addView(bannerAd);
        bannerAd.setAdListener(new CreationBannerAdListener(this));
        bannerAd.loadAd();
        }


public void showNoImageText() {
        noImageText.setVisibility(View.VISIBLE);
        }

@Override
public void onDestroy() {
        super.onDestroy();
        // The banner is null when the screen opened offline, since loadBannerAd never ran.
        if (bannerAd != null) {
        bannerAd.destroy();
        }
        }

@Override
public void onBackPressed() {
    // The title doubles as the mode flag: when it equals the Album string, back leaves the screen;
    // any other title (a file name set by showImagePreview) means preview mode, and back returns
    // to the album.
    if (titleText.getText().equals(getString(R.string.Album))) {
        super.onBackPressed();
    } else {
        resetToAlbum();
    }
}

public void scanSelectedFile() {
        if (currentImageUri != null) {
        // Resolves the URI to a file path through getPathFromUri and asks the media scanner to
        // index that file; MediaScanNoOpListener receives the completion.
        File f = new File(getPathFromUri(currentImageUri)); MediaScannerConnection.scanFile(activityRef, new String[]{f.toString()}, null, new MediaScanNoOpListener(this));
        }
        }

        public final boolean isFacebookInstalled() {
        try {
        // Looks up the package by name; NameNotFoundException means it is not installed.
        activityRef.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
        return true;
        } catch (PackageManager.NameNotFoundException e) {
        return false;
        }
        }

        public final boolean isInstagramInstalled() {
        try {
        activityRef.getPackageManager().getApplicationInfo("com.instagram.android", 0);
        return true;
        } catch (PackageManager.NameNotFoundException e) {
        return false;
        }
        }

    public final void shareGeneric() {
        Intent intent = new Intent(Intent.ACTION_SEND);
          // Subject and sms_body are added only when a subject exists.
          if (shareSubject != null) {
            intent.putExtra("sms_body", shareSubject);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        }
          intent.setType("image/text");

          // On API 23 and above, the read grant lets the receiving app open a content URI.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          }

          // shareMessage stays null until buildShareMessage has run.
          intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
          intent.putExtra(Intent.EXTRA_STREAM, currentImageUri);
          activityRef.startActivity(Intent.createChooser(intent, "Share image by..."));
    }


public final void shareToFacebook() {

    // The install check comes first; when the app is absent, only a toast is shown.
    if (isFacebookInstalled()) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/text");
        intent.setPackage("com.facebook.katana");
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.putExtra(Intent.EXTRA_STREAM, currentImageUri);
        activityRef.startActivity(intent);

    } else {
        Toast.makeText(activityRef, "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
    }
}

public final void shareToInstagram() {
    if (!isInstagramInstalled()) {
        Toast.makeText(activityRef, "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
    }
    else {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.putExtra(Intent.EXTRA_STREAM, currentImageUri);
        intent.setPackage("com.instagram.android");
        activityRef.startActivity(intent);
    }
  }

    public final void shareToWhatsapp() {

        // Unlike the other two targets, no install check is made; a missing app surfaces as
        // ActivityNotFoundException, which is caught to show a toast.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/text");

        intent.setPackage("com.whatsapp");

        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.putExtra(Intent.EXTRA_STREAM, currentImageUri);

        try {

            activityRef.startActivity(intent);

        } catch (ActivityNotFoundException e1) {
            Toast.makeText(activityRef, "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }

    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(new CreationBackClickListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener(this));

    }

    public final void showDeleteAllDialog() {
        DialogInterface.OnClickListener dialogClickListener = new CreationDeleteListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
        builder.setMessage("Are you sure to delete all images?");
        builder.setPositiveButton("Yes", dialogClickListener);
        builder.setNegativeButton("No", dialogClickListener);
        builder.show();
    }


    public final void onDeleteClicked() {
        // The bottom bar is visible only in preview mode, so preview mode gets the single-delete
        // dialog and album mode the delete-all dialog.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            showDeleteDialog();
        } else {
            showDeleteAllDialog();
        }
    }

    public void deleteAllImages() {
        // Targets a folder named after the app at the root of external storage; when that path is
        // missing or not a directory, nothing happens.
        String path = Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.app_name);
        File dir = new File(path);
         if (dir.isDirectory()) {
            String[] children = dir.list();
            // Each file is deleted and then passed to removeFromGallery, so the rescan and the
            // list reset run once per file.
            for (int i = 0; i < children.length; i++) {
                File f = new File(dir, children[i]);
                f.delete();
                removeFromGallery(f);
            }
        }
    }

    public final void showDeleteDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DeleteConfirmListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
        builder.setMessage("Are you sure to delete?");
        builder.setPositiveButton("Yes", dialogClickListener);
        builder.setNegativeButton("No", dialogClickListener);
        builder.show();
    }

    public final void queryImages() {
        imagePaths.clear();
         String[] selectionArgs = new String[]{getResources().getString(R.string.app_name)};
        // Queries external images with the app name as the bucket argument; with no sort order,
        // rows come in the provider's default order.
        Cursor cursor = activityRef.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selectionClause,
                selectionArgs,
                null);

         if (cursor != null) {
            cursor.moveToFirst();

            // Walks the rows by count, so an empty cursor runs the loop zero times; the cursor is
            // closed afterwards.
            for (int i = 0; i < cursor.getCount(); i++) {

                String nameOfFile = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                imagePaths.add(nameOfFile);
                cursor.moveToNext();

            }
            cursor.close();
        }
    }

    public void removeFromGallery(File file) {
        // Below API 19 a media-mounted broadcast for the whole storage root triggers a rescan;
        // from API 19 only the given file is scanned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activityRef.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } else {
            MediaScannerConnection.scanFile(activityRef, new String[]{file.toString()}, null, new MediaScanNoOpListener(this));
        }
        // Clears the list, refreshes the adapter, shows the empty state and hides the delete
        // button as for zero items.
        imagePaths.clear();
        galleryAdapter.refresh();
        noImageText.setVisibility(View.VISIBLE);
        updateDeleteVisibility(0);
    }

public void updateDeleteVisibility(int items) {
    if (items == 0) {
        // INVISIBLE keeps the button's layout space while hiding it.
        deleteButton.setVisibility(View.INVISIBLE);
    } else {
        deleteButton.setVisibility(View.VISIBLE);
    }
}

    public String shareMessage;

public void buildShareMessage() {
        String ps = "http://play.google.com/store/apps/details?id=" + activityRef.getPackageName();
        // The message is a credit line with the app name followed by this package's store link;
        // every share method sends it as EXTRA_TEXT.
        shareMessage = "Created by :- " + activityRef.getResources().getString(R.string.app_name) + "\n" + ps;
}

        /**
         * Switches to preview mode: the title becomes the file name, which onBackPressed reads as
         * preview mode, and the bottom bar appears. The image loads at full size and becomes
         * currentImageUri for sharing and rescanning, and the four share buttons get their
         * listeners.
         */
        public void showImagePreview(Uri imageUri, String fileName, int position, String selectedTitle) {  titleText.setText(fileName);
        bottomLayout.setVisibility(View.VISIBLE);
        selectedUri = imageUri;
        selectedPosition = position;
        this.selectedTitle=selectedTitle;
        fullImageView.setImageURI(imageUri);
        currentImageUri = imageUri;
        scanSelectedFile();
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        instagramButton.setOnClickListener(new InstagramShareListener(this));
        whatsappButton.setOnClickListener(new WhatsappShareListener(this));
        facebookButton.setOnClickListener(new FacebookShareListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        }

/**
 * Returns to album mode; onBackPressed relies on this exact Album title.
 */
public void resetToAlbum() { bottomLayout.setVisibility(View.GONE);
        titleText.setText(getString(R.string.Album));

        }

        /**
         * Resolves the URI to a file path through the DATA column. If the resolver returns no
         * cursor, no row or no DATA column, the URI's own path is used, which suits file URIs.
         */
        public final String getPathFromUri(Uri uri) {
        Cursor cursor = activityRef.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : uri.getPath();
        cursor.close();
        return path;
        }

}
