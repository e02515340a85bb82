/*
 * Runs the photo editing screen. It stacks a background image, the photo being edited, a sticker
 * layer, a drawing layer and a decorative overlay frame, and its tab buttons switch which tool
 * panel is shown. onCreate measures the screen width and then calls bindToolViews, which finds
 * every view and wires the lists, seek bars and listeners. The width must be set first because the
 * adjustment slider is laid out from it. Adjustment levels are kept in instance fields and
 * rendered by applyFilterChain through a GPUImage filter group, always starting from
 * workingBitmap. New backgrounds come from asset folders, a color picker, or the camera and
 * gallery through the crop screen, using request codes 3, 5 and 9. Saving draws the capture layout
 * into a bitmap and writes it as a PNG in SaveImageTask; the many static get and set helpers let
 * the separate listener classes read and change this activity's state.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Views.View_HorizontalListView;
import com.stephenvinouze.drawingview.DrawingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import unnamed.ContrastClickListener;
import unnamed.CloseClickListener;
import unnamed.SharpenClickListener;
import unnamed.HighlightClickListener;
import unnamed.ShadowClickListener;
import unnamed.ExposureClickListener;
import unnamed.TemperatureClickListener;
import unnamed.MediaScanCompletedListener;
import unnamed.VignetteClickListener;
import unnamed.TextInputDialog;
import unnamed.AnimalCategoryClickListener;
import unnamed.ColorSwatch;
import unnamed.HorseCategoryClickListener;
import unnamed.BikeCategoryClickListener;
import unnamed.CarCategoryClickListener;
import unnamed.BlurSeekBarListener;
import unnamed.BirthdayCategoryClickListener;
import unnamed.ColorPickerDialogs;
import unnamed.GuitarCategoryClickListener;
import unnamed.BackgroundAdapter;
import unnamed.PlaneCategoryClickListener;
import unnamed.ColorAdapter;
import unnamed.PeacockCategoryClickListener;
import unnamed.EffectAdapter;
import unnamed.FireCategoryClickListener;
import unnamed.MagicItemAdapter;
import unnamed.TattooCategoryClickListener;
import unnamed.StickerItemAdapter;
import unnamed.AdjustSeekBarListener;
import unnamed.EditImageTouchBlocker;
import unnamed.BgAssetClickListener;
import unnamed.Category1AssetClickListener;
import unnamed.Category2AssetClickListener;
import unnamed.Category3AssetClickListener;
import unnamed.Category4AssetClickListener;
import unnamed.InitialBgAssetClickListener;
import unnamed.StickerTabTouchBlocker;
import unnamed.TextTabTouchBlocker;
import unnamed.SaveTabTouchBlocker;
import unnamed.DensityUtils;
import unnamed.FlipTabTouchBlocker;
import unnamed.FilterTabTouchBlocker;
import unnamed.ImageTouchListener;
import unnamed.AdjustTabTouchBlocker;
import unnamed.ArtTabTouchBlocker;
import unnamed.DrawingThicknessListener;
import unnamed.EditImageTouchPassthrough;
import unnamed.BrightnessTabTouchBlocker;
import unnamed.AppState;
import unnamed.UriConstants;
import unnamed.TextInputListener;
import unnamed.TemplateItemClickListener;
import unnamed.StickerDialogBackListener;
import unnamed.AnimalStickerClickListener;
import unnamed.FrameState;
import unnamed.HorseStickerClickListener;
import unnamed.BikeStickerClickListener;
import unnamed.CarStickerClickListener;
import unnamed.BirthdayStickerClickListener;
import unnamed.AlphaSeekBarListener;
import unnamed.GuitarStickerClickListener;
import unnamed.PlaneStickerClickListener;
import unnamed.PeacockStickerClickListener;
import unnamed.FireStickerClickListener;
import unnamed.TattooStickerClickListener;
import unnamed.EffectProcessor;
import unnamed.FilterSelectListener;
import unnamed.ImageSourceDialogListener;
import unnamed.DrawingClearClickListener;

/**
 * The activity is the click listener for every tab and background-category button that
 * bindToolViews registers with setOnClickListener(this), and so one onClick switch routes them
 * all. As the ColorPickerListener it receives the swatch picked in the dialog that the color
 * button opens.
 */
public class Activity_EditImage extends Activity implements View.OnClickListener, ColorPickerDialogs.ColorPickerListener {

    /**
     * Static, so it is shared by every instance of this activity. Each overlay selection from 1 to
     * 10 replaces it with a snapshot of magicFrame, and that snapshot is then shown in magicImage.
     */
    public static Bitmap currentBitmap;
    /**
     * Static and never reset anywhere in this class. Every postRotate below adds to the rotations
     * left by earlier overlay selections, so the angle applied to the overlay bitmaps depends on
     * all the choices made before, not only the current one.
     */
    public static Matrix frameMatrix = new Matrix();
    /**
     * frameBitmap1 to frameBitmap5 are all static and are rebuilt on each overlay selection from 1
     * to 10. frameBitmap5 is not decoded itself: it is a rotated copy of frameBitmap2.
     */
    public static Bitmap frameBitmap1;
    public static Bitmap frameBitmap2;
    public static Bitmap frameBitmap3;
    public static Bitmap frameBitmap4;
    public static Bitmap frameBitmap5;

    /**
     * Holds the position last clicked in the overlay list and chooses the case in
     * EffectItemClickListener. Position 0 is the "none" icon.
     */
    public static int selectedIndex;
    /**
     * Static, but assigned from initMagicList through the instance; captureFrameBitmap snapshots
     * it and the overlay views are added to and removed from it.
     */
    public static FrameLayout magicFrame;

    public ImageView brightnessButton, adjustButton, drawButton, filterButton, artButton, flipButton, saveButton, galleryButton, colorButton, bgButton, noneButton;
    public ImageView category1Button, category2Button, category3Button, category4Button;
    public ImageView bgsButton, stickerButton, textButton;

    public ImageView exposureButton, contrastButton, sharpenButton, temperatureButton, highlightButton, shadowButton, vignetteButton;

    public TextView bgsLabel, stickerLabel, textLabel, flipLabel;
    public TextView filterLabel, adjustLabel, artLabel, drawLabel, brightnessLabel, saveLabel;

    public TextView category1Label, category2Label, category3Label, category4Label;
    public TextView bgLabel, noneLabel, colorLabel, galleryLabel, gpuLabel;
    public RelativeLayout sliderLayout, thicknessLayout;
    public ImageView deleteButton;
    public LinearLayout changeLayout;
    public LinearLayout closeLayout;
    public LinearLayout brightnessLayout;
    public HorizontalScrollView bgScroller, stickerScroller;
    public SeekBar brightnessSeek, sliderSeek, thicknessSeek, blurSeek;
    public TextView sliderValueLabel;
    public LinearLayout effectLayout;
    public View_HorizontalListView effectList;
    public LinearLayout bgLayout, blurLayout, magicLayout;
    public Animation slideInAnim, popupExitAnim;
    public View_HorizontalListView templateList, bgList;
    public View_HorizontalListView magicList;

    public ImageView magicImage, editImage, backgroundImage;
    public ST_StickerView stickerView;
    public DrawingView drawingView;
    public RelativeLayout captureLayout;
    public View editorContainer;

    public File tempPhotoFile;
    /**
     * The declared type is the nested EditTextListener interface, so TextInputListener must
     * implement it. The text tab passes this same instance to every TextInputDialog it opens.
     */
    public EditTextListener textListener = new TextInputListener(this);

    /**
     * availableWidth is the display width in pixels, set in onCreate. sliderCenterX,
     * sliderIconSize and sliderStep are derived from it in setupSliderTicks and then used by
     * updateSliderValue to place the value label.
     */
    public int availableWidth, sliderCenterX, sliderIconSize, sliderStep;
    /**
     * contrastLevel and sharpenLevel start at 6 because applyFilterChain adds no contrast or
     * sharpen filter at 6. The other levels start at 0, which also adds no filter for them.
     * selectedEffect is -1 until an effect is chosen.
     */
    public int currentMode, contrastLevel = 6, exposureLevel, highlightLevel, temperatureLevel, tintLevel, sharpenLevel = 6, vignetteLevel, selectedEffect = -1;
    public float lastSharpenValue;
    /**
     * Stays null until the first overlay selection creates a FrameState. For this reason every tab
     * in onClick checks for null before calling setIs_touch.
     */
    public FrameState overlayView;
    public int lastSticker = -1;

    /**
     * Set to a fresh random value on every overlay click and then made non-negative; cases 1, 2
     * and 4 to 10 append it to editHistory.
     */
    public int randomSeed;


    /**
     * Only two values are used: 0 means the photo is shown as loaded and 2 means it is shown
     * mirrored. The flip tab switches between them.
     */
    public int flipState = 0;
    // Adapters, bitmaps, and asset paths
    public MagicItemAdapter magicAdapter;
    public BackgroundAdapter bgAdapter;
    public EffectAdapter effectAdapter;

    /**
     * Despite the name, this list feeds the filter effect list in initEffectList. It gets 18
     * copies of the same launcher icon, and each call appends 18 more.
     */
    public ArrayList<Integer> magicIconIds = new ArrayList<>();
    public Uri photoUri;
    public ArrayList<Integer> animalStickers = new ArrayList<>();
    public ArrayList<Integer> bikeStickers = new ArrayList<>();
    public ArrayList<Integer> horseStickers = new ArrayList<>();
    public ArrayList<Integer> carStickers = new ArrayList<>();
    public ArrayList<Integer> birthdayStickers = new ArrayList<>();
    public ArrayList<Integer> guitarStickers = new ArrayList<>();
    public ArrayList<Integer> planeStickers = new ArrayList<>();
    public ArrayList<Integer> peacockStickers = new ArrayList<>();
    public ArrayList<Integer> fireStickers = new ArrayList<>();
    public ArrayList<Integer> tattoStickers = new ArrayList<>();
    public ArrayList<View> viewCache = new ArrayList<>();
    public ArrayList<View> viewList;
    public StickerItemAdapter stickerAdapter;

    public static int rotationIndex = 0;
    public static int unusedMode = 0;
    public static int blurProgress;
    /**
     * Fifteen angles in degrees. Every lookup in this class goes through randomInRange(0, 12), so
     * only the first thirteen entries, 0 to 360, are ever picked.
     */
    public static Integer[] rotationAngles = new Integer[]{0, 30, 60, 90, 150, 180, 210, 250, 270, 300, 330, 360, 150, 180, 200};
    /**
     * originalBitmap holds the background bitmap, from the bundled asset or the crop result.
     * workingBitmap is the photo that filters and flips start from; neither applyFilterChain nor
     * flipping writes back into it.
     */
    public Bitmap originalBitmap, workingBitmap;
    public ImageView emojiView1, emojiView2, emojiView3, emojiView4, emojiView5, emojiView6, emojiView7, emojiView8, emojiView9, emojiView10;
    public GridView stickerGrid;
    public ArrayList<Integer> magicIcons;
    /**
     * Receives randomSeed on overlay selections 1, 2 and 4 to 10. Selections 0 and 3 add nothing.
     */
    public ArrayList<Integer> editHistory = new ArrayList<>();

    /**
     * Replaced by a new list on each loadAssetList call, so it always holds the paths of the
     * folder loaded last.
     */
    public ArrayList<String> assetPaths = new ArrayList<>();

    /**
     * Returns a value from min to max, both included, because nextInt excludes its bound and the
     * code adds 1 to the span. For randomInRange(0, 12), nextInt(13) gives 0 to 12 and adding 0
     * keeps that range. A new Random is created on every call.
     */
    public static int randomInRange(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Builds an opaque ARGB color, with alpha 255, from hue in degrees and saturation and value
     * from 0 to 1. For example, hsvToColor(120, 1, 1) gives pure green.
     */
    public static int hsvToColor(float hue, float saturation, float value) {
        return Color.HSVToColor(255, new float[]{hue, saturation, value});
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1, writing only the
     * bytes that were actually read. It closes neither stream, so the caller does that;
     * onActivityResult uses try-with-resources for it.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        final int block = 1024;
        byte[] buffer = new byte[block];
        int lenBytes = 0;

        while ((lenBytes=in.read(buffer))!=-1) {
            out.write(buffer, 0, lenBytes);
        }
    }

    /**
     * Lists one folder inside the APK assets and stores each entry as "folder/name". For example,
     * a file bg3.png in "bgs" becomes "bgs/bg3.png", a path that can be opened again through the
     * AssetManager.
     */
    public final void loadAssetList(String folder) {

        // A new list is created instead of clearing the old one, so an adapter built from the
        // previous list keeps its own entries.
        assetPaths = new ArrayList<String>();
        try {
            AssetManager assets = getResources().getAssets();
            String[] names = assets.list(folder);
            // A null listing adds nothing, and an IOException leaves the list empty. In both cases
            // the next adapter shows an empty list rather than failing.
            if (names != null) {
                for (String name : names) {
                    assetPaths.add(folder + "/" + name);
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout. It
     * loads the default background, shows the photo from AppState, and wires the tab buttons, seek
     * bars and lists. It then builds the effect, sticker, adjustment, overlay, background and
     * color lists in that order.
     */
    @SuppressLint("WrongConstant")
    public final void bindToolViews() {
        this.drawingView = (DrawingView) findViewById(R.id.drawing_view);
        this.templateList = (View_HorizontalListView) findViewById(R.id.templetelist);
        this.thicknessLayout = (RelativeLayout) findViewById(R.id.thick);
        this.deleteButton = (ImageView) findViewById(R.id.delete);
        this.captureLayout = (RelativeLayout) findViewById(R.id.layCapture);
        this.stickerView = (ST_StickerView) findViewById(R.id.stickerView);
        this.backgroundImage = (ImageView) findViewById(R.id.image_bg);
        // If the default background cannot be opened, the method returns here. editImage, all the
        // tab buttons and every list after this point are then left unbound and without listeners.
        try {
            InputStream bgStream = getAssets().open("bgs/bg1.png");
            Drawable sourceDrawable = Drawable.createFromStream(bgStream, null);
            // The same decoded bitmap is kept in originalBitmap, and its drawable is shown in
            // backgroundImage, so the field and the view start out showing the same image.
            this.originalBitmap = ((BitmapDrawable) sourceDrawable).getBitmap();
            this.backgroundImage.setImageDrawable(sourceDrawable);
            // The stream is closed only on this success path, after the drawable has been fully
            // decoded from it.
            bgStream.close();
        } catch (IOException e) {
            return;
        }
        this.editImage = (ImageView) findViewById(R.id.editimage);
        // The photo to edit is taken from the shared AppState holder. Filters and flips later
        // render from this same reference.
        this.workingBitmap = AppState.editBitmap;
        this.editImage.setImageBitmap(this.workingBitmap);
        // The listener is enabled before it is attached, so the photo reacts to touches from the
        // start.
        ImageTouchListener imageTouchListener = new ImageTouchListener();
        imageTouchListener.setEnabled(true);
        this.editImage.setOnTouchListener(imageTouchListener);
        this.bgsLabel = (TextView) findViewById(R.id.tt1);
        this.stickerLabel = (TextView) findViewById(R.id.tt2);
        this.textLabel = (TextView) findViewById(R.id.tt3);
        this.flipLabel = (TextView) findViewById(R.id.tt4);
        this.filterLabel = (TextView) findViewById(R.id.tt5);
        this.adjustLabel = (TextView) findViewById(R.id.tt6);
        this.artLabel = (TextView) findViewById(R.id.tt7);
        this.drawLabel = (TextView) findViewById(R.id.tt8);
        this.brightnessLabel = (TextView) findViewById(R.id.tt9);
        this.saveLabel = (TextView) findViewById(R.id.tt10);
        this.noneLabel = (TextView) findViewById(R.id.b1);
        this.galleryLabel = (TextView) findViewById(R.id.b2);
        this.colorLabel = (TextView) findViewById(R.id.b3);
        this.bgLabel = (TextView) findViewById(R.id.b4);
        this.category1Label = (TextView) findViewById(R.id.b5);
        this.category2Label = (TextView) findViewById(R.id.b6);
        this.category3Label = (TextView) findViewById(R.id.b7);
        this.category4Label = (TextView) findViewById(R.id.b8);
        this.bgsButton = (ImageView) findViewById(R.id.bgs);
        this.bgsButton.setOnClickListener(this);
        this.stickerButton = (ImageView) findViewById(R.id.stickerimg);
        this.stickerButton.setOnClickListener(this);
        this.textButton = (ImageView) findViewById(R.id.text);
        this.textButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.save);
        this.saveButton.setOnClickListener(this);
        this.flipButton = (ImageView) findViewById(R.id.flip);
        this.flipButton.setOnClickListener(this);
        this.filterButton = (ImageView) findViewById(R.id.filter);
        this.filterButton.setOnClickListener(this);
        this.adjustButton = (ImageView) findViewById(R.id.adjust);
        this.adjustButton.setOnClickListener(this);
        this.artButton = (ImageView) findViewById(R.id.art);
        this.artButton.setOnClickListener(this);
        this.drawButton = (ImageView) findViewById(R.id.draw);
        this.drawButton.setOnClickListener(this);
        this.brightnessButton = (ImageView) findViewById(R.id.brightness);
        this.brightnessButton.setOnClickListener(this);
        this.brightnessLayout = (LinearLayout) findViewById(R.id.ll_bright);
        this.brightnessSeek = (SeekBar) findViewById(R.id.seek_bright);
        this.closeLayout = (LinearLayout) findViewById(R.id.close_lay);
        this.magicList = (View_HorizontalListView) findViewById(R.id.grid_magic);
        this.sliderLayout = (RelativeLayout) findViewById(R.id.rlslider);
        this.changeLayout = (LinearLayout) findViewById(R.id.llchange);
        this.bgList = (View_HorizontalListView) findViewById(R.id.HLbgs);
        this.bgScroller = (HorizontalScrollView) findViewById(R.id.llbg);
        this.blurLayout = (LinearLayout) findViewById(R.id.ll_blurbg);
        this.blurSeek = (SeekBar) findViewById(R.id.seek_blurbg);
        // The blur seek bar's listener gets this activity, so it can reach the activity's fields
        // and static helpers.
        this.blurSeek.setOnSeekBarChangeListener(new BlurSeekBarListener(this));


        this.effectLayout = (LinearLayout) findViewById(R.id.ll_effect);
        this.effectList = (View_HorizontalListView) findViewById(R.id.hlv_effect);
        this.noneButton = (ImageView) findViewById(R.id.img_non);
        this.noneButton.setOnClickListener(this);
        this.colorButton = (ImageView) findViewById(R.id.color);
        this.colorButton.setOnClickListener(this);
        this.galleryButton = (ImageView) findViewById(R.id.img_gallary);
        this.galleryButton.setOnClickListener(this);
        this.bgButton = (ImageView) findViewById(R.id.bg);
        this.bgButton.setOnClickListener(this);
        this.category1Button = (ImageView) findViewById(R.id.cat1);
        this.category1Button.setOnClickListener(this);
        this.category2Button = (ImageView) findViewById(R.id.cat2);
        this.category2Button.setOnClickListener(this);
        this.category3Button = (ImageView) findViewById(R.id.cat3);
        this.category3Button.setOnClickListener(this);
        this.category4Button = (ImageView) findViewById(R.id.cat4);
        this.category4Button.setOnClickListener(this);
        this.bgLayout = (LinearLayout) findViewById(R.id.bg1);

        // Both animations are loaded once here and reused: slideInAnim by the tab panels in
        // onClick, and popupExitAnim through getPopupExitAnim.
        this.slideInAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.anim_right_in);
        this.popupExitAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.anim_popup_exit);
        // The order matters. initEffectList needs effectList, found just above. bindAdjustViews
        // needs the availableWidth that onCreate set before calling this method. initMagicList
        // must run before any overlay selection, because that is where magicFrame gets assigned.
        initEffectList();
        initStickerViews();
        bindAdjustViews();
        initMagicList();
        // The first background list loads "bgs" with InitialBgAssetClickListener. Choosing the bg
        // button later reloads the same folder but installs BgAssetClickListener.
        loadAssetList("bgs");
        // Unlike the background button in onClick, this first list is built before any category
        // button has been highlighted.
        bgAdapter = new BackgroundAdapter(assetPaths, this);
        bgList.setAdapter(bgAdapter);
        bgList.setVisibility(View.VISIBLE);
        bgList.setOnItemClickListener(new InitialBgAssetClickListener(this));
        initTemplateList();
        // The thickness and brightness seek bars get their listeners only now, after all the lists
        // are built; brightnessSeek was found earlier but stays without a listener until this
        // point.
        this.thicknessSeek = (SeekBar) findViewById(R.id.seek_thickness);
        this.thicknessSeek.setOnSeekBarChangeListener(new DrawingThicknessListener(this));
        this.brightnessSeek.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        this.deleteButton.setOnClickListener(new DrawingClearClickListener(this));
        this.closeLayout.setOnClickListener(new CloseClickListener(this));
        // Both touch listeners get this activity, so they can act on the editor's layers.
        this.backgroundImage.setOnTouchListener(new EditImageTouchBlocker(this));
        this.stickerView.setOnTouchListener(new EditImageTouchPassthrough(this));
    }

    /**
     * Fills the ten sticker id lists and connects the ten category icons in the sticker strip.
     * Each icon's listener gets this activity, which later builds the sticker dialog from these
     * lists.
     */
    public final void initStickerViews() {
        this.stickerScroller = (HorizontalScrollView) findViewById(R.id.sticklay);
        // Each init method appends twelve ids, so calling initStickerViews a second time would
        // double every list.
        initAnimalStickers();
        initBikeStickers();
        initHorseStickers();
        initCarStickers();
        initBirthdayStickers();
        initGuitarStickers();
        initPlaneStickers();
        initBirdStickers();
        initFireStickers();
        initTattoStickers();


        // Get references to all emoji views
        this.emojiView1 = (ImageView) findViewById(R.id.ivemoji1);
        this.emojiView2 = (ImageView) findViewById(R.id.ivemoji2);
        this.emojiView3 = (ImageView) findViewById(R.id.ivemoji3);
        this.emojiView4 = (ImageView) findViewById(R.id.ivemoji4);
        this.emojiView5 = (ImageView) findViewById(R.id.ivemoji5);
        this.emojiView6 = (ImageView) findViewById(R.id.ivemoji6);
        this.emojiView7 = (ImageView) findViewById(R.id.ivemoji7);
        this.emojiView8 = (ImageView) findViewById(R.id.ivemoji8);
        this.emojiView9 = (ImageView) findViewById(R.id.ivemoji9);
        this.emojiView10 = (ImageView) findViewById(R.id.ivemoji10);


        // Set click listeners for emoji views
        this.emojiView1.setOnClickListener(new AnimalCategoryClickListener(this));
        // The icon order differs from the init order: the second icon opens horses and the third
        // opens bikes.
        this.emojiView2.setOnClickListener(new HorseCategoryClickListener(this));
        this.emojiView3.setOnClickListener(new BikeCategoryClickListener(this));
        this.emojiView4.setOnClickListener(new CarCategoryClickListener(this));
        this.emojiView5.setOnClickListener(new BirthdayCategoryClickListener(this));
        this.emojiView6.setOnClickListener(new GuitarCategoryClickListener(this));
        this.emojiView7.setOnClickListener(new PlaneCategoryClickListener(this));
        this.emojiView8.setOnClickListener(new PeacockCategoryClickListener(this));
        this.emojiView9.setOnClickListener(new FireCategoryClickListener(this));
        this.emojiView10.setOnClickListener(new TattooCategoryClickListener(this));
    }

    /**
     * Gives the effect list 18 icons and the FilterSelectListener that applies an effect when an
     * item is clicked.
     */
    public final void initEffectList() {
        // Exactly 18 entries, so the clickable positions are 0 to 17.
        for (int i = 0; i < 18; i++) {
            this.magicIconIds.add(R.mipmap.ic_launcher);

        }
        this.effectAdapter = new EffectAdapter(this, this.magicIconIds);
        this.effectList.setAdapter(this.effectAdapter);
        this.effectList.setOnItemClickListener(new FilterSelectListener(this));
    }

    /**
     * Finds the overlay views, fills magicIcons, and connects the overlay list to
     * EffectItemClickListener.
     */
    public final void initMagicList() {
        this.magicLayout = (LinearLayout) findViewById(R.id.ll_magic);
        // Assigning magicFrame here makes it available to captureFrameBitmap and to the overlay
        // cases. Those cases would fail with a null magicFrame if this method had not run.
        this.magicFrame = (FrameLayout) findViewById(R.id.main_frm2);
        this.magicImage = (ImageView) findViewById(R.id.magic_image);
        initMagicIcons();
        this.magicAdapter = new MagicItemAdapter(this, this.magicIcons);
        this.magicList.setAdapter(this.magicAdapter);
        // EffectItemClickListener is the inner class below, so it reaches the activity's fields
        // through Activity_EditImage.this.
        this.magicList.setOnItemClickListener(new EffectItemClickListener());
    }

    /**
     * Responds to a click in the overlay list. Position 0 clears the overlay. Positions 1 to 10
     * snapshot the current frame into magicImage, load four images for the chosen overlay, scale
     * and rotate them into the static frameBitmap fields, and add a new FrameState view to
     * magicFrame.
     */
    class EffectItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The static field is set before anything else, so the switch below and any code
            // reading selectedIndex see the new position.
            Activity_EditImage.selectedIndex = position;
            Log.e("hey", String.valueOf(selectedIndex));

            // Both FrameState statics are reset on every click, before any case runs.
            FrameState.frame1_position = 0;
            FrameState.frame5ResourceId = 0;
            // A new random int is drawn on each click and may be negative; the next step makes it
            // non-negative.
            Activity_EditImage.this.setRandomSeed(Activity_EditImage.this, new Random().nextInt());
            // keep the seed non-negative
            if (Activity_EditImage.this.getRandomSeed(Activity_EditImage.this) < 0) {
                // seed - seed * 2 equals -seed. For example, a seed of -7 gives -7 - (-14) = 7.
                Activity_EditImage.this.setRandomSeed(Activity_EditImage.this, (Activity_EditImage.this.getRandomSeed(Activity_EditImage.this) - Activity_EditImage.this.getRandomSeed(Activity_EditImage.this) * 2));
            }

            // The cases follow the order of magicIcons: 0 is iv_none, and 1 to 10 match the ten
            // overlay icons. Any other position reaches default and does nothing.
            switch ( Activity_EditImage.selectedIndex) {
                case 0:
                    FrameState.frame5ResourceId = 0;
                    // Clearing magicImage and removing the current overlay takes the previous
                    // decoration off the screen.
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(null);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    break;
                case 1:
                    Log.e("hey", "0");
                    FrameState.frame5ResourceId = 0;
                    // Recorded before the snapshot, so editHistory holds one seed for each overlay
                    // selection from case 1.
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    // The snapshot is taken while the previous overlay is still in magicFrame, so
                    // the old decoration is baked into magicImage's new content before that
                    // overlay is removed.
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    // rotationIndex itself, not an angle from rotationAngles, goes into the matrix
                    // here. On the first click it is 0, so the matrix does not change.
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    // The four images for this overlay are decoded at full resource size and
                    // replaced by scaled copies right after.
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.fl1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.fl2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.fl3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.fl4);
                    // Fixed sizes in pixels; with filter set to true the scaling smooths the
                    // pixels. For example, frameBitmap1 becomes 110 by 100.
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 110, 100, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 80, 70, true);
                    // frameBitmap1 is rotated by the matrix as it stands at this point, before the
                    // new random angles are added. createBitmap with a rotating matrix returns the
                    // bounding box of the rotated image; for example, an 80 by 70 image turned 90
                    // degrees comes back as 70 by 80.
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    // A new index from 0 to 12 is picked for this selection and stored statically,
                    // so the next selection starts its first rotation with it.
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    int rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    // The matrix gets a half turn and then the picked angle. For example, index 3
                    // picks 90, which adds 270 degrees in total on top of the earlier rotations.
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    // frameBitmap5 and frameBitmap3 are both rendered with the matrix after these
                    // two rotations, so they share the same orientation; frameBitmap2 itself stays
                    // unrotated.
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    // One more random angle, drawn from the same 0 to 12 range, turns only
                    // frameBitmap4, so it ends up rotated differently from frameBitmap3 and
                    // frameBitmap5.
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    // The index is added again as degrees, which leaves the matrix turned further
                    // for the next selection.
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    // Only after all five bitmaps are ready is the new FrameState attached, so it
                    // is added to magicFrame with this selection's images already in place.
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 2:
                    Log.e("hey", "1");
                    FrameState.frame5ResourceId = 0;
                    // The same pattern as case 1 with another set of images: record the seed,
                    // snapshot, remove the old overlay, decode, scale, rotate, then attach.
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.cl1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.cl2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.cl3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.cl4);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 110, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    // With filter set to false, the scaling uses nearest-neighbour sampling, so
                    // this image gets no smoothing.
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 110, 110, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 3:
                    Log.e("hey", "2");
                    FrameState.frame5ResourceId = 0;
                    // Unlike cases 1, 2 and 4 to 10, this case adds no seed to editHistory.
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    overlayView = new FrameState(Activity_EditImage.this);
                    // Here rotationIndex is redrawn before the decoding, so the matrix rotation a
                    // few steps later uses this new value in degrees, 0 to 12, rather than the one
                    // left by the previous selection.
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.k1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.k2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.k3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.k4);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    // In this case frameBitmap3 and frameBitmap4 are scaled without smoothing, and
                    // frameBitmap3 is scaled before frameBitmap1; the order has no effect because
                    // each line works on its own bitmap.
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 110, 100, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 110, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 100, 100, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 4:
                    FrameState.frame5ResourceId = 0;
                    // Cases 4 to 10 repeat case 1's sequence step for step; they differ only in
                    // the mipmap images and the target sizes.
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.i1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.i2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.i3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.i4);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 100, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 110, 100, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 5:
                    FrameState.frame5ResourceId = 0;
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.w1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.w2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.w3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.w4);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 100, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    // For this overlay frameBitmap4 is scaled to 120 by 120, the largest size used
                    // in any case.
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 120, 120, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 6:
                    FrameState.frame5ResourceId = 0;
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.n1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.n2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.n3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.n4);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 110, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 110, 110, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 7:
                    FrameState.frame5ResourceId = 0;
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.ss1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.ss2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.ss3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.ss3);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 110, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 110, 110, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 8:
                    FrameState.frame5ResourceId = 0;
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.x1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.x2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.x3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.x4);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 110, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 110, 110, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 9:
                    FrameState.frame5ResourceId = 0;
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.l1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.l2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.l3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.l4);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 110, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 110, 110, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                case 10:
                    FrameState.frame5ResourceId = 0;
                    Activity_EditImage.this.editHistory.add(Activity_EditImage.this.getRandomSeed(Activity_EditImage.this));
                    Activity_EditImage.currentBitmap = Activity_EditImage.this.getCapturedBitmap(Activity_EditImage.this);
                    Activity_EditImage.this.getMagicImage(Activity_EditImage.this).setImageBitmap(Activity_EditImage.currentBitmap);
                    Activity_EditImage.magicFrame.invalidate();
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    overlayView = new FrameState(Activity_EditImage.this);
                    Activity_EditImage.magicFrame.removeView(overlayView);
                    Activity_EditImage.frameBitmap1 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.m1);
                    Activity_EditImage.frameBitmap2 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.m2);
                    Activity_EditImage.frameBitmap3 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.m3);
                    Activity_EditImage.frameBitmap4 = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.m2);
                    Activity_EditImage.frameBitmap1 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap1, 110, 90, true);
                    Activity_EditImage.frameBitmap2 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap2, 80, 70, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap3, 85, 75, true);
                    Activity_EditImage.frameBitmap4 = Bitmap.createScaledBitmap(Activity_EditImage.frameBitmap4, 110, 110, false);
                    Activity_EditImage.frameBitmap1 = Bitmap.createBitmap(Activity_EditImage.frameBitmap1, 0, 0, Activity_EditImage.frameBitmap1.getWidth(), Activity_EditImage.frameBitmap1.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.rotationIndex = Activity_EditImage.this.randomInRange(0, 12);
                    rotationAngle = (Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex]).intValue();
                    Activity_EditImage.frameMatrix.postRotate(180.0f);
                    Activity_EditImage.frameMatrix.postRotate(rotationAngle);
                    Activity_EditImage.frameBitmap5 = Bitmap.createBitmap(Activity_EditImage.frameBitmap2, 0, 0, Activity_EditImage.frameBitmap2.getWidth(), Activity_EditImage.frameBitmap2.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameBitmap3 = Bitmap.createBitmap(Activity_EditImage.frameBitmap3, 0, 0, Activity_EditImage.frameBitmap3.getWidth(), Activity_EditImage.frameBitmap3.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.this.randomInRange(0, 12)]);
                    Activity_EditImage.frameBitmap4 = Bitmap.createBitmap(Activity_EditImage.frameBitmap4, 0, 0, Activity_EditImage.frameBitmap4.getWidth(), Activity_EditImage.frameBitmap4.getHeight(), Activity_EditImage.frameMatrix, true);
                    Activity_EditImage.frameMatrix.postRotate(Activity_EditImage.rotationIndex);
                    Activity_EditImage.magicFrame.addView(overlayView);
                    break;
                // Positions beyond 10 change nothing except the statics and the seed that were
                // already reset above.
                default:
                    break;
            }
        }
    }

    /**
     * Eleven icons are added in the order the overlay switch expects: index 0 is the "none" icon
     * and indexes 1 to 10 match cases 1 to 10. A new list is built on each call.
     */
    public final void initMagicIcons() {
        this.magicIcons = new ArrayList();
        this.magicIcons.add(R.drawable.iv_none);
        this.magicIcons.add(R.drawable.drawbs10);
        this.magicIcons.add(R.drawable.drawbs5);
        this.magicIcons.add(R.drawable.drawbs1);
        this.magicIcons.add(R.drawable.drawbs81);
        this.magicIcons.add(R.drawable.drawbs8);
        this.magicIcons.add(R.drawable.drawbs3);
        this.magicIcons.add(R.drawable.drawbs9);
        this.magicIcons.add(R.drawable.drawbs4);
        this.magicIcons.add(R.drawable.drawbs2);
        this.magicIcons.add(R.drawable.drawbs11);


    }

    /**
     * Each sticker init method appends twelve drawable ids. showStickerDialog feeds these lists to
     * StickerItemAdapter, and the static getters hand them to the sticker click listeners.
     */
    public final void initAnimalStickers() {
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim1));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim2));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim3));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim4));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim5));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim6));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim7));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim8));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim9));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim10));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim11));
        this.animalStickers.add(Integer.valueOf(R.drawable.stanim12));

    }

    /**
     * Bike sticker ids; showStickerDialog uses them when the category is 300.
     */
    public final void initBikeStickers() {
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike1));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike2));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike3));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike4));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike5));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike6));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike7));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike8));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike9));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike10));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike11));
        this.bikeStickers.add(Integer.valueOf(R.drawable.stbike12));

    }

    /**
     * Horse sticker ids; showStickerDialog uses them when the category is 200.
     */
    public final void initHorseStickers() {
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse1));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse2));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse3));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse4));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse5));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse6));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse7));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse8));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse9));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse10));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse11));
        this.horseStickers.add(Integer.valueOf(R.drawable.sthourse12));

    }

    /**
     * Car sticker ids, used for category 400.
     */
    public final void initCarStickers() {
        this.carStickers.add(Integer.valueOf(R.drawable.stcar1));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar2));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar3));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar4));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar5));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar6));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar7));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar8));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar9));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar10));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar11));
        this.carStickers.add(Integer.valueOf(R.drawable.stcar12));

    }

    /**
     * Birthday sticker ids, used for category 500.
     */
    public final void initBirthdayStickers() {
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday1));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday2));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday3));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday4));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday5));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday6));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday7));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday8));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday9));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday10));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday11));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.stbday12));

    }

    /**
     * Guitar sticker ids, used for category 600.
     */
    public final void initGuitarStickers() {

        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar1));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar2));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar3));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar4));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar5));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar6));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar7));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar8));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar9));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar10));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar11));
        this.guitarStickers.add(Integer.valueOf(R.drawable.stgtar12));


    }

    /**
     * Plane sticker ids, used for category 700.
     */
    public final void initPlaneStickers() {
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane1));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane2));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane3));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane4));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane5));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane6));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane7));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane8));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane9));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane10));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane11));
        this.planeStickers.add(Integer.valueOf(R.drawable.stplane12));

    }

    /**
     * The stbird drawables go into peacockStickers, which showStickerDialog shows under the title
     * "Peacock" for category 800.
     */
    public final void initBirdStickers() {
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird1));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird2));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird3));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird4));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird5));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird6));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird7));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird8));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird9));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird10));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird11));
        this.peacockStickers.add(Integer.valueOf(R.drawable.stbird12));

    }

    /**
     * Fire sticker ids, used for category 900.
     */
    public final void initFireStickers() {
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire1));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire2));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire3));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire4));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire5));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire6));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire7));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire8));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire9));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire10));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire11));
        this.fireStickers.add(Integer.valueOf(R.drawable.stfire12));

    }

    /**
     * Tattoo sticker ids, used for category 1000.
     */
    public final void initTattoStickers() {
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto1));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto2));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto3));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto4));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto5));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto6));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto7));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto8));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto9));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto10));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto11));
        this.tattoStickers.add(Integer.valueOf(R.drawable.tatto12));

    }

    /**
     * Locks the stickers, takes one snapshot of the capture layout, and writes it to storage on a
     * background task.
     */
    public final void saveImage() {
        // The lock comes first, so the stickers can no longer change while the snapshot is taken.
        // onResume or a failed write unlocks them again.
        this.stickerView.setLocked(true);
        // The snapshot is stored in AppState before writing starts, so other screens can read the
        // bitmap whether or not the file write succeeds.
        AppState.savedBitmap = captureLayoutBitmap(this.captureLayout);
        // An empty File array is passed because doInBackground ignores its arguments and builds
        // the target path itself.
        new SaveImageTask(AppState.savedBitmap).execute(new File[0]);
    }

    /**
     * The request codes match the starters in this class: 3 from openCamera, 5 from openGallery
     * and 9 from openCropActivity. Code 1, used for the save screen, has no case here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera has already written its image to the output URI, which is
                // tempPhotoFile when storage is mounted, so the crop screen can open the file
                // directly.
                case 3:
                    openCropActivity();
                    break;
                case 5:
                    try {
                        // The picked image is copied into tempPhotoFile, so camera and gallery
                        // reach the crop screen through the same path. Any failure, including a
                        // missing data URI, is reported and returns without opening the crop
                        // screen. Both streams close either way.
                        try (InputStream imageStream = getContentResolver().openInputStream(intent.getData());
                             OutputStream tempFile = new FileOutputStream(this.tempPhotoFile)) {
                            copyStream(imageStream, tempFile);
                        }
                        openCropActivity();
                        break;
                    } catch (Exception e) {
                        Toast.makeText(this, "Unable to open image.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                // Returning from the crop screen shows the blur panel and replaces the background
                // with the cropped image.
                case 9:
                    this.blurLayout.setVisibility(View.VISIBLE);
                    // Resets the mode that the gallery button sets to 100 before it opens the
                    // source dialog.
                    AppState.cropMode = 0;
                    // The result is read from a static field of the crop activity, not from the
                    // returned intent, which this case does not use.
                    this.originalBitmap = Activity_CropImage.croppedBitmap;
                    this.backgroundImage.setImageBitmap(this.originalBitmap);
                    break;
            }
        }
    }

    /**
     * The main tabs (bgs, sticker, text, flip, filter, adjust, art, draw, brightness, save) reset
     * the main highlights, highlight themselves, set a new touch listener on drawingView, set the
     * overlay's touch flag and hide the other panels. The background sub-buttons (none, gallery,
     * color, bg, categories 1 to 4) reset only the sub-button highlights and change the background
     * source.
     */
    @Override
    @SuppressLint({"WrongConstant", "ResourceAsColor"})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adjust:
                // Clearing every highlight first leaves only the clicked tab colored.
                resetMainTabColors();
                this.adjustButton.setColorFilter(getResources().getColor(R.color.selected));
                this.adjustLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.VISIBLE);
                this.sliderLayout.setVisibility(View.VISIBLE);
                this.changeLayout.setVisibility(View.VISIBLE);
                this.sliderLayout.startAnimation(this.slideInAnim);
                this.changeLayout.startAnimation(this.slideInAnim);
                // Each tab puts its own listener object on drawingView, which replaces the one set
                // by the previous tab.
                this.drawingView.setOnTouchListener(new AdjustTabTouchBlocker(this));
                // The overlay's touch flag is a string. Only the art tab sets it to "true"; every
                // other tab sets "false".
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                this.brightnessLayout.setVisibility(View.GONE);
                this.thicknessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                // Returning at the end of each case keeps the switch from falling through into the
                // next case.
                return;
            // The art tab shows the overlay list and is the only tab that lets the overlay take
            // touches.
            case R.id.art:
                resetMainTabColors();
                this.artButton.setColorFilter(getResources().getColor(R.color.selected));
                this.artLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.VISIBLE);
                this.magicLayout.setVisibility(View.VISIBLE);
                this.magicLayout.startAnimation(this.slideInAnim);
                this.drawingView.setOnTouchListener(new ArtTabTouchBlocker(this));
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("true");
                } else {
                    Log.e("hello", " null");
                }
                this.brightnessLayout.setVisibility(View.GONE);
                this.thicknessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                return;
            // Reloads the bundled backgrounds into the shared list and installs
            // BgAssetClickListener in place of the one set up at startup.
            case R.id.bg:
                resetCategoryColors();
                this.bgButton.setColorFilter(getResources().getColor(R.color.selected));
                this.bgLabel.setTextColor(getResources().getColor(R.color.selected));
                this.bgLayout.setVisibility(View.VISIBLE);
                loadAssetList("bgs");
                this.bgAdapter = new BackgroundAdapter(assetPaths, this);
                this.bgList.setAdapter(this.bgAdapter);
                this.bgList.setVisibility(View.VISIBLE);
                this.bgList.setOnItemClickListener(new BgAssetClickListener(this));
                return;
            // Opens the background panel and enables the blur seek bar; the category buttons
            // inside the panel then choose the source.
            case R.id.bgs:
                resetMainTabColors();
                this.bgsButton.setColorFilter(getResources().getColor(R.color.selected));
                this.bgsLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.VISIBLE);
                this.drawingView.setOnTouchListener(new EditImageTouchBlocker(this));
                this.bgScroller.startAnimation(this.slideInAnim);
                this.bgLayout.startAnimation(this.slideInAnim);
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                this.brightnessLayout.setVisibility(View.GONE);
                this.thicknessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                // Enabling blur here undoes the disabling done by the none and color buttons.
                this.blurSeek.setEnabled(true);
                this.stickerScroller.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.VISIBLE);
                this.bgScroller.setVisibility(View.VISIBLE);
                return;
            // Shows the brightness panel, whose seek bar has AlphaSeekBarListener.
            case R.id.brightness:
                resetMainTabColors();
                this.brightnessButton.setColorFilter(getResources().getColor(R.color.selected));
                this.brightnessLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.VISIBLE);
                this.brightnessLayout.setVisibility(View.VISIBLE);
                this.brightnessLayout.startAnimation(this.slideInAnim);
                this.drawingView.setOnTouchListener(new BrightnessTabTouchBlocker(this));
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                this.thicknessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                return;
            // The four category buttons share one pattern: load the matching asset folder, build a
            // new adapter from it, and attach that category's click listener.
            case R.id.cat1:
                resetCategoryColors();
                this.category1Button.setColorFilter(getResources().getColor(R.color.selected));
                this.category1Label.setTextColor(getResources().getColor(R.color.selected));
                this.bgLayout.setVisibility(View.VISIBLE);
                loadAssetList("category1");
                this.bgAdapter = new BackgroundAdapter(assetPaths, this);
                this.bgList.setAdapter(this.bgAdapter);
                this.bgList.setVisibility(View.VISIBLE);
                this.bgList.setOnItemClickListener(new Category1AssetClickListener(this));
                return;
            case R.id.cat2:
                resetCategoryColors();
                this.category2Button.setColorFilter(getResources().getColor(R.color.selected));
                this.category2Label.setTextColor(getResources().getColor(R.color.selected));
                this.bgLayout.setVisibility(View.VISIBLE);
                loadAssetList("category2");
                this.bgAdapter = new BackgroundAdapter(assetPaths, this);
                this.bgList.setAdapter(this.bgAdapter);
                this.bgList.setVisibility(View.VISIBLE);
                this.bgList.setOnItemClickListener(new Category2AssetClickListener(this));
                return;
            case R.id.cat3:
                resetCategoryColors();
                this.category3Button.setColorFilter(getResources().getColor(R.color.selected));
                this.category3Label.setTextColor(getResources().getColor(R.color.selected));
                this.bgLayout.setVisibility(View.VISIBLE);
                loadAssetList("category3");
                this.bgAdapter = new BackgroundAdapter(assetPaths, this);
                this.bgList.setAdapter(this.bgAdapter);
                this.bgList.setVisibility(View.VISIBLE);
                this.bgList.setOnItemClickListener(new Category3AssetClickListener(this));
                return;
            case R.id.cat4:
                resetCategoryColors();
                this.category4Button.setColorFilter(getResources().getColor(R.color.selected));
                this.category4Label.setTextColor(getResources().getColor(R.color.selected));
                this.bgLayout.setVisibility(View.VISIBLE);
                loadAssetList("category4");
                this.bgAdapter = new BackgroundAdapter(assetPaths, this);
                this.bgList.setAdapter(this.bgAdapter);
                this.bgList.setVisibility(View.VISIBLE);
                this.bgList.setOnItemClickListener(new Category4AssetClickListener(this));
                return;
            // Blur is turned off for a plain color; the picker opens with dialog id 1, and
            // onColorSwatchPicked handles only that id.
            case R.id.color:
                resetCategoryColors();
                this.colorButton.setColorFilter(getResources().getColor(R.color.selected));
                this.colorLabel.setTextColor(getResources().getColor(R.color.selected));
                this.blurSeek.setEnabled(false);
                ColorPickerDialogs.showColorPicker(this, 1);
                return;
            // The draw tab hides the close bar and shows the thickness bar and the color list.
            case R.id.draw:
                resetMainTabColors();
                this.drawButton.setColorFilter(getResources().getColor(R.color.selected));
                this.drawLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.GONE);
                // The drawing layer gets the passthrough listener here, while every other tab
                // gives it a different listener.
                this.drawingView.setOnTouchListener(new EditImageTouchPassthrough(this));
                this.brightnessLayout.setVisibility(View.GONE);
                this.thicknessLayout.setVisibility(View.VISIBLE);
                this.templateList.setVisibility(View.VISIBLE);
                this.templateList.startAnimation(this.slideInAnim);
                Log.e("hello", " draw");
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                this.bgLayout.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                // Each visit to the draw tab resets the brush to black at thickness 20, whatever
                // was chosen before.
                this.drawingView.setDrawingColor(getResources().getColor(R.color.black));
                this.drawingView.setDrawingThickness(20.0F);
                this.drawingView.setVisibility(View.VISIBLE);
                return;
            // Shows the effect list; choosing an item goes through FilterSelectListener, which was
            // attached in initEffectList.
            case R.id.filter:
                resetMainTabColors();
                this.filterButton.setColorFilter(getResources().getColor(R.color.selected));
                this.filterLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.VISIBLE);
                this.effectLayout.setVisibility(View.VISIBLE);
                this.effectLayout.startAnimation(this.slideInAnim);
                this.drawingView.setOnTouchListener(new FilterTabTouchBlocker(this));
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                this.brightnessLayout.setVisibility(View.GONE);
                this.thicknessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                return;
            // The flip tab shows no panel; it only toggles the photo between mirrored and not
            // mirrored.
            case R.id.flip:
                resetMainTabColors();
                this.flipButton.setColorFilter(getResources().getColor(R.color.selected));
                this.flipLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.GONE);
                this.drawingView.setOnTouchListener(new FlipTabTouchBlocker(this));
                this.thicknessLayout.setVisibility(View.GONE);
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                this.brightnessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                // Both branches render from workingBitmap, not from what editImage currently
                // shows. A flip therefore replaces whatever image editImage was showing with a
                // fresh render of workingBitmap.
                if (this.flipState == 0) {
                    mirrorBitmapTo(this.workingBitmap, this.editImage);
                    this.flipState = 2;
                    return;
                } else if (this.flipState == 2) {
                    // The plain copy restores the unmirrored view. Any flipState other than 0 or 2
                    // falls to the last branch and does nothing.
                    copyBitmapTo(this.workingBitmap, this.editImage);
                    this.flipState = 0;
                    return;
                } else {
                    return;
                }
            // The gallery button sets cropMode to 100, enables blur, and asks whether to use the
            // camera or the gallery.
            case R.id.img_gallary:
                resetCategoryColors();
                this.galleryButton.setColorFilter(getResources().getColor(R.color.selected));
                this.galleryLabel.setTextColor(getResources().getColor(R.color.selected));
                this.blurSeek.setEnabled(true);
                AppState.cropMode = 100;

                showImageSourceDialog();
                return;
            // None removes the background image and fills the view with white, with blur disabled.
            case R.id.img_non:
                resetCategoryColors();
                this.noneButton.setColorFilter(getResources().getColor(R.color.selected));
                this.noneLabel.setTextColor(getResources().getColor(R.color.selected));
                this.blurSeek.setEnabled(false);
                this.backgroundImage.setImageBitmap(null);
                this.backgroundImage.setBackgroundColor(getResources().getColor(R.color.white));
                return;
            // The save tab uses black rather than the selected color for its highlight.
            case R.id.save:
                resetMainTabColors();
                this.saveButton.setColorFilter(getResources().getColor(R.color.black));
                this.saveLabel.setTextColor(getResources().getColor(R.color.black));
                this.stickerView.setLocked(true);
                this.closeLayout.setVisibility(View.GONE);
                // saveImage runs before the panels are hidden. The progress dialog it shows covers
                // the screen while the snapshot is written.
                saveImage();
                this.drawingView.setOnTouchListener(new SaveTabTouchBlocker(this));
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                this.brightnessLayout.setVisibility(View.GONE);
                this.thicknessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                return;
            // Shows the sticker category strip; the icons set up in initStickerViews open the
            // sticker dialog.
            case R.id.stickerimg:
                resetMainTabColors();
                this.stickerButton.setColorFilter(getResources().getColor(R.color.selected));
                this.stickerLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.VISIBLE);
                this.drawingView.setOnTouchListener(new StickerTabTouchBlocker(this));
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                this.brightnessLayout.setVisibility(View.GONE);
                this.thicknessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.VISIBLE);
                this.stickerScroller.startAnimation(this.slideInAnim);
                return;
            // The text tab opens an empty text dialog at once and hides all panels.
            case R.id.text:
                resetMainTabColors();
                this.textButton.setColorFilter(getResources().getColor(R.color.selected));
                this.textLabel.setTextColor(getResources().getColor(R.color.selected));
                this.closeLayout.setVisibility(View.GONE);
                this.drawingView.setOnTouchListener(new TextTabTouchBlocker(this));
                if (this.overlayView != null) {
                    this.overlayView.setIs_touch("false");
                } else {
                    Log.e("hello", " null");
                }
                // The dialog starts with an empty string and reports back through textListener.
                new TextInputDialog(this, "", this.textListener).show();
                this.brightnessLayout.setVisibility(View.GONE);
                this.thicknessLayout.setVisibility(View.GONE);
                this.templateList.setVisibility(View.GONE);
                this.bgLayout.setVisibility(View.GONE);
                this.magicLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.GONE);
                this.blurLayout.setVisibility(View.GONE);
                this.stickerScroller.setVisibility(View.GONE);
                this.bgScroller.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                // The slide animations are passed to overridePendingTransition right after the
                // dialog is shown.
                overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_out_up);
                return;
            default:
                return;
        }
    }

    /**
     * Called by the color picker. Only dialog id 1, the background color picker, is handled;
     * swatches from any other id are ignored.
     */
    @Override
    public void onColorSwatchPicked(ColorSwatch colorSwatch, int color) {
        if (colorSwatch.getDialogId() == 1) {
            // The bitmap is cleared first; the background color set next is only visible where the
            // view draws no image.
            this.backgroundImage.setImageBitmap(null);
            this.backgroundImage.setBackgroundColor(color);
            // Sends the picked color back to the picker dialog with id 1.
            ColorPickerDialogs.updateColorPicker(this, 1, color);
        }
    }

    /**
     * Creates the screen: inflates the layout, records the screen width, binds every view, then
     * picks the temp photo location.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__activity_editimage);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The width is measured before bindToolViews, because setupSliderTicks, reached through
        // bindAdjustViews, divides it into slider steps.
        this.availableWidth = windowManager.getDefaultDisplay().getWidth();
        this.viewList = new ArrayList();
        // Everything that needs a view runs inside this call, so no view field is usable before it
        // returns.
        bindToolViews();
        // "mounted" is the value of Environment.MEDIA_MOUNTED. With external storage available,
        // the temp photo goes to its root; otherwise it goes to the app's private files directory.
        // The camera and gallery results are written to this file before cropping.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unlocks the stickers whenever the screen returns to the front, for example after the save
     * screen, so editing can go on.
     */
    @Override
    public void onResume() {
        this.stickerView.setLocked(false);
        super.onResume();
    }

    /**
     * Binds the seven adjustment buttons and the shared slider, then draws the slider ticks. Each
     * button's listener gets this activity and changes currentMode and the matching level through
     * the static helpers.
     */
    public final void bindAdjustViews() {
        this.gpuLabel = (TextView) findViewById(R.id.txtgpu);
        this.exposureButton = (ImageView) findViewById(R.id.ivchangeexposure);
        this.contrastButton = (ImageView) findViewById(R.id.ivchangecontrast);
        this.sharpenButton = (ImageView) findViewById(R.id.ivchangesharpen);
        this.temperatureButton = (ImageView) findViewById(R.id.ivchangetemperature);
        this.highlightButton = (ImageView) findViewById(R.id.ivchangehighlight);
        this.shadowButton = (ImageView) findViewById(R.id.ivchangeshadow);
        this.vignetteButton = (ImageView) findViewById(R.id.ivchangevignette);
        this.sliderSeek = (SeekBar) findViewById(R.id.sbslider);
        this.sliderValueLabel = (TextView) findViewById(R.id.tvslider);
        // sliderLayout and changeLayout were already found in bindToolViews; finding them again
        // gives the same views.
        this.sliderLayout = (RelativeLayout) findViewById(R.id.rlslider);
        this.changeLayout = (LinearLayout) findViewById(R.id.llchange);
        // The ticks need sliderLayout and sliderSeek, which were bound just above.
        setupSliderTicks();
        this.exposureButton.setOnClickListener(new ExposureClickListener(this));
        this.contrastButton.setOnClickListener(new ContrastClickListener(this));
        this.sharpenButton.setOnClickListener(new SharpenClickListener(this));
        this.highlightButton.setOnClickListener(new HighlightClickListener(this));
        this.shadowButton.setOnClickListener(new ShadowClickListener(this));
        this.temperatureButton.setOnClickListener(new TemperatureClickListener(this));
        this.vignetteButton.setOnClickListener(new VignetteClickListener(this));
    }

    /**
     * Fills the color list with the generated palette. TemplateItemClickListener handles a click
     * on a color.
     */
    public void initTemplateList() {
        ArrayList<Integer> colorList = createColorPalette();
        this.templateList.setAdapter(new ColorAdapter(this, colorList));
        this.templateList.setOnItemClickListener(new TemplateItemClickListener(this));
    }

    /**
     * Builds the color list in four bands. The hue runs from 0 to 360 in steps of 20, which gives
     * 19 hues. The first band has 19 full colors, the second 57 pastel tints, the third 38 darker
     * shades, and the last a row of grays.
     */
    public static ArrayList createColorPalette() {
        ArrayList<Integer> palette = new ArrayList<>();
        // Hues 0 and 360 are both included, so the first and last colors of each band are the same
        // hue.
        for (int i = 0; i <= 360; i += 20) {
            palette.add(hsvToColor(i, 1.0f, 1.0f));
        }
        // For each hue, three tints with saturation 0.25, 0.5 and 0.75, at full value, are added
        // next to each other.
        for (int i = 0; i <= 360; i += 20) {
            palette.add(hsvToColor(i, 0.25f, 1.0f));
            palette.add(hsvToColor(i, 0.5f, 1.0f));
            palette.add(hsvToColor(i, 0.75f, 1.0f));
        }
        // For each hue, two darker shades with value 0.5 and 0.75, at full saturation, are added.
        for (int i = 0; i <= 360; i += 20) {
            palette.add(hsvToColor(i, 1.0f, 0.5f));
            palette.add(hsvToColor(i, 1.0f, 0.75f));
        }
        // The grays have hue and saturation 0 and value rising in steps of 0.1 from black, the
        // first entry, toward white.
        for (float f = 0.0f; f <= 1.0f; f += 0.1f) {
            palette.add(hsvToColor(0.0f, 0.0f, f));
        }
        return palette;
    }

    /**
     * Passes the bitmap to EffectProcessor with the level divided by 10 using integer division.
     * For example, a level of 25 becomes 2, and any level from 0 to 9 becomes 0.
     */
    public Bitmap applyEffectFilter(Bitmap bitmap, int level) {
        EffectProcessor bitmapFilter = new EffectProcessor(bitmap);
        bitmapFilter.setLevel(level / 10);
        return bitmapFilter.getResult();
    }

    /**
     * Removes the tint from all ten main tab icons and turns their labels white, so the caller can
     * then highlight just one tab.
     */
    public final void resetMainTabColors() {
        this.bgsButton.setColorFilter(null);
        this.stickerButton.setColorFilter(null);
        this.textButton.setColorFilter(null);
        this.saveButton.setColorFilter(null);
        this.flipButton.setColorFilter(null);
        this.filterButton.setColorFilter(null);
        this.adjustButton.setColorFilter(null);
        this.artButton.setColorFilter(null);
        this.drawButton.setColorFilter(null);
        this.brightnessButton.setColorFilter(null);
        this.bgsLabel.setTextColor(getResources().getColor(R.color.white));
        this.stickerLabel.setTextColor(getResources().getColor(R.color.white));
        this.textLabel.setTextColor(getResources().getColor(R.color.white));
        this.flipLabel.setTextColor(getResources().getColor(R.color.white));
        this.filterLabel.setTextColor(getResources().getColor(R.color.white));
        this.adjustLabel.setTextColor(getResources().getColor(R.color.white));
        this.artLabel.setTextColor(getResources().getColor(R.color.white));
        this.drawLabel.setTextColor(getResources().getColor(R.color.white));
        this.brightnessLabel.setTextColor(getResources().getColor(R.color.white));
        this.saveLabel.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Does the same as resetMainTabColors for the eight background sub-buttons and their labels;
     * the main tab highlights are left as they are.
     */
    public void resetCategoryColors() {
        this.noneButton.setColorFilter(null);
        this.galleryButton.setColorFilter(null);
        this.colorButton.setColorFilter(null);
        this.bgButton.setColorFilter(null);
        this.category1Button.setColorFilter(null);
        this.category2Button.setColorFilter(null);
        this.category3Button.setColorFilter(null);
        this.category4Button.setColorFilter(null);
        this.noneLabel.setTextColor(getResources().getColor(R.color.white));
        this.galleryLabel.setTextColor(getResources().getColor(R.color.white));
        this.colorLabel.setTextColor(getResources().getColor(R.color.white));
        this.bgLabel.setTextColor(getResources().getColor(R.color.white));
        this.category1Label.setTextColor(getResources().getColor(R.color.white));
        this.category2Label.setTextColor(getResources().getColor(R.color.white));
        this.category3Label.setTextColor(getResources().getColor(R.color.white));
        this.category4Label.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Static setter that returns the value it stored, so a listener can assign and use the value
     * in one expression. The other static setters below follow the same pattern.
     */
    public static int setContrastLevel(Activity_EditImage activity, int level) {
        activity.contrastLevel = level;
        return level;
    }

    /**
     * Builds one filter group from the current levels and renders workingBitmap through it into
     * editImage. The result is not written back, so every call starts from the same source and the
     * levels act as absolute settings, not as steps added to earlier ones.
     */
    public final void applyFilterChain() {
        // Any exception while building or rendering is swallowed, and editImage then keeps the
        // image it showed before.
        try {
            GPUImageFilterGroup filterChainGPU = new GPUImageFilterGroup();
            boolean hasFilter = false;
            // 6 is the neutral contrast step, so no contrast filter is added at 6.
            if (this.contrastLevel != 6) {
                hasFilter = true;
                GPUImageContrastFilter contrastFilterGPU = new GPUImageContrastFilter();
                // f is contrastLevel - 5, so the contrast passed on is 7 - contrastLevel. For
                // example, a level of 8 gives 2 - 3 = -1.0 and a level of 4 gives 2 - (-1) = 3.0.
                float f = this.contrastLevel - 6 + 1.0F;
                contrastFilterGPU.setContrast(2.0F - f);
                filterChainGPU.addFilter(contrastFilterGPU);
                // This step records sharpenLevel in lastSharpenValue, and only on calls where the
                // contrast level is not 6.
                this.lastSharpenValue = this.sharpenLevel;
            }
            // The brightness passed on is the exposure level plus 1. For example, a level of 2
            // gives 3.0.
            if (this.exposureLevel != 0) {
                hasFilter = true;
                GPUImageBrightnessFilter brightnessFilterGPU = new GPUImageBrightnessFilter();
                brightnessFilterGPU.setBrightness(this.exposureLevel + 1.0F);
                filterChainGPU.addFilter(brightnessFilterGPU);
            }
            // The highlight level is passed on unscaled as the highlights value.
            if (this.highlightLevel != 0) {
                hasFilter = true;
                GPUImageHighlightShadowFilter highlightFilterGPU = new GPUImageHighlightShadowFilter();
                highlightFilterGPU.setHighlights(this.highlightLevel);
                filterChainGPU.addFilter(highlightFilterGPU);
            }
            // One white balance filter covers both values, so it is added when either the
            // temperature or the tint is non-zero.
            if (this.temperatureLevel != 0 || this.tintLevel != 0) {
                hasFilter = true;
                // Each step lowers the temperature by 0.08 and raises the tint by 0.08. For
                // example, a temperature of 5 gives 1 - 0.4 = 0.6, and a tint of 5 gives 0.4.
                float f1 = 1.0F - this.temperatureLevel * 0.08F;
                float f2 = this.tintLevel * 0.08F;
                GPUImageWhiteBalanceFilter temperatureFilterGPU = new GPUImageWhiteBalanceFilter();
                temperatureFilterGPU.setTemperature(f1);
                temperatureFilterGPU.setTint(f2);
                filterChainGPU.addFilter(temperatureFilterGPU);
            }
            // Sharpness starts at 5000 at the neutral step 6. Each step below 6 moves it by 200
            // and each step above by 400. For example, a level of 8 gives 5000 + 2 * 400 = 5800,
            // and a level of 3 gives 5000 - 3 * 200 = 4400.
            if (this.sharpenLevel != 6) {
                hasFilter = true;
                int n = 200;
                if (this.sharpenLevel >= 6)
                    n = 400;
                float f1 = 5000 + (this.sharpenLevel - 6) * n;
                GPUImageSharpenFilter sharpenFilterGPU = new GPUImageSharpenFilter();
                sharpenFilterGPU.setSharpness(f1);
                filterChainGPU.addFilter(sharpenFilterGPU);
            }
            // The vignette is centered at the middle of the image, in black, starting at 0.3.
            if (this.vignetteLevel != 0) {
                hasFilter = true;
                PointF pointF = new PointF();
                pointF.x = 0.5F;
                pointF.y = 0.5F;
                // The end value shrinks by 0.01 per step. For example, a level of 20 gives 1 - 0.2
                // = 0.8.
                float f = 1.0F - this.vignetteLevel * 0.01F;
                filterChainGPU.addFilter(new GPUImageVignetteFilter(pointF, new float[] { 0.0F, 0.0F, 0.0F }, 0.3F, f));
            }
            // Filters run in the order they were added: contrast, brightness, highlights, white
            // balance, sharpen, vignette.
            if (hasFilter) {
                GPUImage gpuImage = new GPUImage(getApplicationContext());
                gpuImage.setImage(this.workingBitmap);
                gpuImage.setFilter(filterChainGPU);
                this.editImage.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
            } else {
                GPUImage gpuImage = new GPUImage(getApplicationContext());
                gpuImage.setImage(this.workingBitmap);
                gpuImage.setFilter(new GPUImageFilter());
                this.editImage.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a horizontally mirrored copy of the bitmap in the view; the source bitmap is left
     * unchanged.
     */
    public void mirrorBitmapTo(Bitmap bitmap, ImageView imageView) {
        Matrix matrix = new Matrix();
        // horizontal mirror
        matrix.preScale(-1.0F, 1.0F);
        // createBitmap allocates a new bitmap on every call, so each flip creates a new full-size
        // copy.
        imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }


    /**
     * Sends the temp photo path to the crop screen as the "image-path" extra; onActivityResult
     * takes the result under code 9.
     */
    public final void openCropActivity() {
        Intent cropIntent = new Intent(this, Activity_CropImage.class);
        // The path is sent whether or not the camera or gallery step actually wrote the file.
        cropIntent.putExtra("image-path", this.tempPhotoFile.getAbsolutePath());
        startActivityForResult(cropIntent, 9);
    }

    /**
     * Builds the sticker dialog for the category stored in AppState.stickerCategory. Each category
     * from 100 to 1000, in steps of 100, gets its own title, its own id list and its own click
     * listener; the back button and those listeners all receive the dialog.
     */
    public void showStickerDialog() {
        final Dialog stickerDialog = new Dialog(this, android.R.style.Theme_Translucent);
        // The title has to be turned off before setContentView.
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setContentView(R.layout.__sticker_dialog);
        // A fully transparent background, so only the dialog layout itself is visible.
        stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside the dialog closes it, in addition to the back button.
        stickerDialog.setCanceledOnTouchOutside(true);
        TextView stickerTitleText = (TextView) stickerDialog.findViewById(R.id.stickername);
        ImageView backButton = (ImageView) stickerDialog.findViewById(R.id.back_dialog);
        backButton.setOnClickListener(new StickerDialogBackListener(this, stickerDialog));
        // The category is read once, when the dialog opens. Any value outside 100 to 1000, or one
        // not a multiple of 100, shows the dialog with no grid adapter and the layout's own title
        // text.
        int categoryId = AppState.stickerCategory;
        if (categoryId == 100) {
            stickerTitleText.setText("Animal");
            // The adapter and grid fields are replaced each time a dialog opens, so they always
            // refer to the dialog opened last.
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.animalStickers);
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new AnimalStickerClickListener(this, stickerDialog));
        } else if (categoryId == 200) {
            stickerTitleText.setText("Horse");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.horseStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new HorseStickerClickListener(this, stickerDialog));
        } else if (categoryId == 300) {
            stickerTitleText.setText("Bike");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.bikeStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new BikeStickerClickListener(this, stickerDialog));
        } else if (categoryId == 400) {
            stickerTitleText.setText("Car");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.carStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new CarStickerClickListener(this, stickerDialog));
        } else if (categoryId == 500) {
            stickerTitleText.setText("Birthday");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.birthdayStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new BirthdayStickerClickListener(this, stickerDialog));
        } else if (categoryId == 600) {
            stickerTitleText.setText("Guitar");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.guitarStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new GuitarStickerClickListener(this, stickerDialog));
        } else if (categoryId == 700) {
            stickerTitleText.setText("Plane");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.planeStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new PlaneStickerClickListener(this, stickerDialog));
        } else if (categoryId == 800) {
            stickerTitleText.setText("Peacock");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.peacockStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new PeacockStickerClickListener(this, stickerDialog));
        } else if (categoryId == 900) {
            stickerTitleText.setText("Fire");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.fireStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new FireStickerClickListener(this, stickerDialog));
        } else if (categoryId == 1000) {
            stickerTitleText.setText("Tatto");
            this.stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
            this.stickerAdapter = new StickerItemAdapter(getApplicationContext(), this.tattoStickers);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerGrid.setOnItemClickListener(new TattooStickerClickListener(this, stickerDialog));
        }
        // The dialog is shown only after its title, adapter and listener are set.
        stickerDialog.show();
    }

    /**
     * Places 13 small tick views evenly along the slider and attaches the slider listener. Take a
     * width of 1080 and suppose dpToPx returns 90 for 30 dp. Then tickSize is 30, the top margin
     * is 120, sliderCenterX is 540 and sliderStep is (1080 - 180) / 12 = 75. The ticks start at a
     * left margin of 75 and end at 975.
     */
    public final void setupSliderTicks() {
        try {
            this.sliderIconSize = DensityUtils.dpToPx(this, 30.0F);
            int tickSize = this.sliderIconSize / 3;
            // The ticks sit just below the icon row: one icon size plus one tick size from the
            // top.
            int tickTopMargin = this.sliderIconSize + tickSize;
            this.sliderCenterX = this.availableWidth / 2;
            // The space left after an icon width on each side is split into 12 gaps, so the 13
            // ticks can mark slider positions 0 to 12.
            this.sliderStep = (this.availableWidth - this.sliderIconSize * 2) / 12;
            // Subtracting half a tick centers the first tick on the left edge of the usable track.
            int tickLeftMargin = this.sliderIconSize - tickSize / 2;
            // Each tick moves one sliderStep to the right of the one before; the tick views are
            // added with no image set.
            for (int i = 0; i < 13; i++) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tickSize, tickSize);
                params.setMargins(tickLeftMargin, tickTopMargin, 0, 0);
                ImageView tickView = new ImageView(this);
                tickView.setLayoutParams(params);
                this.sliderLayout.addView(tickView);
                tickLeftMargin += this.sliderStep;
            }
            // The seek bar is brought above the newly added ticks, so it stays on top of them.
            this.sliderSeek.bringToFront();
            this.sliderSeek.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Stores which adjustment the shared slider edits. updateSliderValue uses it to choose how to
     * label the value.
     */
    public static int setCurrentMode(Activity_EditImage activity, int pageNumber) {
        activity.currentMode = pageNumber;
        return pageNumber;
    }

    /**
     * Moves the slider and its value label to the given progress. In modes 1 and 6 the label shows
     * the progress minus 6, so those scales are centered on 0; every other mode from 2 to 7 shows
     * the raw progress.
     */
    public final void updateSliderValue(int progress) {
        try {
            this.sliderSeek.setProgress(progress);
            // Any other mode value leaves the label text unchanged but still moves the label.
            if (this.currentMode == 1) {
                this.sliderValueLabel.setText(String.valueOf(progress - 6));
            } else if (this.currentMode == 2) {
                this.sliderValueLabel.setText(String.valueOf(progress));
            } else if (this.currentMode == 3) {
                this.sliderValueLabel.setText(String.valueOf(progress));
            } else if (this.currentMode == 4) {
                this.sliderValueLabel.setText(String.valueOf(progress));
            } else if (this.currentMode == 5) {
                this.sliderValueLabel.setText(String.valueOf(progress));
            } else if (this.currentMode == 6) {
                this.sliderValueLabel.setText(String.valueOf(progress - 6));
            } else if (this.currentMode == 7) {
                this.sliderValueLabel.setText(String.valueOf(progress));
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.sliderValueLabel.getLayoutParams();
            // The label is placed relative to the center, one step per unit away from 6. With the
            // geometry from setupSliderTicks, progress 6 puts it at 540 - 90 = 450 and progress 9
            // at 450 + 3 * 75 = 675.
            int progressOffset = progress - 6;
            params.setMargins(this.sliderCenterX - this.sliderIconSize + progressOffset * this.sliderStep, DensityUtils.dpToPx(this, 5.0F), 0, 0);
            this.sliderValueLabel.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    public static int getContrastLevel(Activity_EditImage activity) {
        return activity.contrastLevel;
    }

    /**
     * Static wrapper used by outside listeners to reach the instance method updateSliderValue.
     */
    public static void refreshSliderValue(Activity_EditImage activity, int progress) {
        activity.updateSliderValue(progress);
    }

    public static int setExposureLevel(Activity_EditImage activity, int level) {
        activity.exposureLevel = level;
        return level;
    }

    public static int setHighlightLevel(Activity_EditImage activity, int level) {
        activity.highlightLevel = level;
        return level;
    }

    public static int setTemperatureLevel(Activity_EditImage activity, int level) {
        activity.temperatureLevel = level;
        return level;
    }

    public static int setTintLevel(Activity_EditImage activity, int level) {
        activity.tintLevel = level;
        return level;
    }

    public static int setSharpenLevel(Activity_EditImage activity, int level) {
        activity.sharpenLevel = level;
        return level;
    }

    public static int setVignetteLevel(Activity_EditImage activity, int level) {
        activity.vignetteLevel = level;
        return level;
    }

    /**
     * Shows an unmirrored copy of the bitmap. Scaling by 1 on both axes leaves the pixels as they
     * are, so the flip tab uses this to undo mirrorBitmapTo.
     */
    public void copyBitmapTo(Bitmap sourceBitmap, ImageView targetImageView) {
        Matrix flipMatrix = new Matrix();
        flipMatrix.preScale(1.0F, 1.0F);
        targetImageView.setImageBitmap(Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), flipMatrix, true));
    }

    /**
     * Static entry point for outside listeners to re-render the photo after they change a level.
     */
    public static void applyFilterChainTo(Activity_EditImage activity) {
        activity.applyFilterChain();
    }

    /**
     * Stores the chosen effect type; it starts at -1, meaning none.
     */
    public static int setSelectedEffect(Activity_EditImage activity, int effectType) {
        activity.selectedEffect = effectType;
        return effectType;
    }

    public static int getExposureLevel(Activity_EditImage activity) {
        return activity.exposureLevel;
    }

    public static int getHighlightLevel(Activity_EditImage activity) {
        return activity.highlightLevel;
    }

    public static int getTemperatureLevel(Activity_EditImage activity) {
        return activity.temperatureLevel;
    }

    public static int getTintLevel(Activity_EditImage activity) {
        return activity.tintLevel;
    }

    public static int getSharpenLevel(Activity_EditImage activity) {
        return activity.sharpenLevel;
    }

    public static int getVignetteLevel(Activity_EditImage activity) {
        return activity.vignetteLevel;
    }

    /**
     * Returns the list itself, not a copy. Because loadAssetList replaces the list, a caller that
     * keeps this reference still sees the folder that was loaded when it asked.
     */
    public static ArrayList getAssetPaths(Activity_EditImage activity) {
        return activity.assetPaths;
    }

    public static int getSelectedEffect(Activity_EditImage activity) {
        return activity.selectedEffect;
    }

    public static ArrayList getAnimalStickers(Activity_EditImage activity) {
        return activity.animalStickers;
    }

    public static ArrayList getHorseStickers(Activity_EditImage activity) {
        return activity.horseStickers;
    }

    public static ArrayList getBikeStickers(Activity_EditImage activity) {
        return activity.bikeStickers;
    }

    public static ArrayList getCarStickers(Activity_EditImage activity) {
        return activity.carStickers;
    }

    public static ArrayList getBirthdayStickers(Activity_EditImage activity) {
        return activity.birthdayStickers;
    }

    public static ArrayList getGuitarStickers(Activity_EditImage activity) {
        return activity.guitarStickers;
    }

    public static ArrayList getPlaneStickers(Activity_EditImage activity) {
        return activity.planeStickers;
    }

    public static ArrayList getPeacockStickers(Activity_EditImage activity) {
        return activity.peacockStickers;
    }

    public static ArrayList getFireStickers(Activity_EditImage activity) {
        return activity.fireStickers;
    }

    /**
     * Hands the popup exit animation loaded in bindToolViews to outside listeners.
     */
    public static Animation getPopupExitAnim(Activity_EditImage activity) {
        return activity.popupExitAnim;
    }

    public static ArrayList getTattoStickers(Activity_EditImage activity) {
        return activity.tattoStickers;
    }

    /**
     * Gives outside listeners the adapter of the effect list, for example to refresh it after a
     * change.
     */
    public static EffectAdapter getEffectAdapter(Activity_EditImage activity) {
        return activity.effectAdapter;
    }

    /**
     * Offers three choices. ImageSourceDialogListener gets the same array, so the option order
     * here must match how that listener reads the clicked index.
     */
    public final void showImageSourceDialog() {
        final CharSequence[] imageSourceOptions = {"Take Photo", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Select Option");
        alertDialog.setItems(imageSourceOptions, new ImageSourceDialogListener(this, imageSourceOptions));
        alertDialog.show();
    }

    /**
     * Static wrapper so the source dialog's listener can start the gallery picker.
     */
    public static void launchGallery(Activity_EditImage activity) {
        activity.openGallery();
    }

    /**
     * Asks any installed picker for an image; the chosen URI comes back in onActivityResult under
     * code 5 and is copied into tempPhotoFile.
     */
    public final void openGallery() {
        Intent galleryIntent = new Intent("android.intent.action.PICK");
        galleryIntent.setType("image/*");
        // If no app can handle the pick intent, startActivityForResult throws
        // ActivityNotFoundException, which is not caught here.
        startActivityForResult(galleryIntent, 5);
    }

    /**
     * Static wrapper so the source dialog's listener can start the camera.
     */
    public static void launchCamera(Activity_EditImage activity) {
        activity.openCamera();
    }

    /**
     * Without mounted external storage, the output URI falls back to UriConstants.fallbackUri
     * instead of the temp file. If no app handles the capture intent, the exception is swallowed
     * and nothing happens.
     */
    public final void openCamera() {
        // The capture result comes back in onActivityResult under code 3; the image is then read
        // from the output location set below.
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            Uri photoFileUri;
            // getUriForFile needs the authority to match a FileProvider declared in the manifest
            // and the file to sit in one of its configured paths. Otherwise it throws
            // IllegalArgumentException, which this catch does not handle.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                // the camera writes into the temp file through the app's file provider
                this.photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", this.tempPhotoFile);
                photoFileUri = this.photoUri;
            } else {
                photoFileUri = UriConstants.fallbackUri;
            }

            // "output" is the value of MediaStore.EXTRA_OUTPUT, the location where the camera app
            // writes the full image.
            cameraIntent.putExtra("output", photoFileUri);
            cameraIntent.putExtra("return-data", true);
            // Code 3 tells onActivityResult to go straight to cropping, since the photo is already
            // in the output file.
            startActivityForResult(cameraIntent, 3);
        } catch (ActivityNotFoundException anfe) {
        }
    }

    public static LinearLayout getEffectLayout(Activity_EditImage activity) {
        return activity.effectLayout;
    }

    public static LinearLayout getChangeLayout(Activity_EditImage activity) {
        return activity.changeLayout;
    }

    public static RelativeLayout getSliderLayout(Activity_EditImage activity) {
        return activity.sliderLayout;
    }

    /**
     * Static accessors for the overlay seed; the overlay click listener reads and writes it
     * through these methods rather than through the field.
     */
    public static int getRandomSeed(Activity_EditImage activity) {
        return activity.randomSeed;
    }

    public static int setRandomSeed(Activity_EditImage activity, int seed) {
        activity.randomSeed = seed;
        return seed;
    }

    public static ImageView getMagicImage(Activity_EditImage activity) {
        return activity.magicImage;
    }

    /**
     * Static wrapper around captureFrameBitmap, used by the overlay cases to snapshot magicFrame.
     */
    public static Bitmap getCapturedBitmap(Activity_EditImage activity) {
        return activity.captureFrameBitmap();
    }

    /**
     * Snapshots magicFrame as it is currently drawn, including its current overlay view, through
     * the view drawing cache.
     */
    public final Bitmap captureFrameBitmap() {
        magicFrame.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is turned off, so the returned bitmap stays
        // valid after the cache is released.
        Bitmap frameBitmap = Bitmap.createBitmap(magicFrame.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            frameBitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        // The cache is turned off again right away, so it is not kept around between snapshots.
        magicFrame.setDrawingCacheEnabled(false);
        return frameBitmap;
    }

    public static LinearLayout getBgLayout(Activity_EditImage activity) {
        return activity.bgLayout;
    }

    public static LinearLayout getBlurLayout(Activity_EditImage activity) {
        return activity.blurLayout;
    }

    public static int getCurrentMode(Activity_EditImage activity) {
        return activity.currentMode;
    }

    /**
     * Draws the layout and all its children onto a new bitmap the same size as the layout.
     * Bitmap.createBitmap throws IllegalArgumentException if the width or height is 0, so the
     * layout must already be laid out.
     */
    public final Bitmap captureLayoutBitmap(RelativeLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap to a PNG file off the main thread and shows a progress dialog that cannot
     * be cancelled meanwhile. The three AsyncTask steps run in order: onPreExecute shows the
     * dialog, doInBackground writes the file, and onPostExecute closes the dialog and opens the
     * save screen.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;
        public Bitmap saveBitmap;

        /**
         * Keeps the bitmap to write. saveImage passes the same snapshot it stored in
         * AppState.savedBitmap.
         */
        public SaveImageTask(Bitmap bitmap) {
            this.saveBitmap = bitmap;
        }

        @Override
        public void onPostExecute(File result) {
            // Dismiss first, then register the file with the media scanner so gallery apps list
            // it, then open the save screen with request code 1. A failed write (null) says so
            // and unlocks the stickers for further editing instead.
            this.progressDialog.dismiss();
            if (result == null) {
                Toast.makeText(Activity_EditImage.this, "Unable to save image.", Toast.LENGTH_SHORT).show();
                Activity_EditImage.this.stickerView.setLocked(false);
                return;
            }
            // The scan listener receives this task. The save screen is started right away, without
            // waiting for the scan to finish.
            MediaScannerConnection.scanFile(Activity_EditImage.this, new String[]{result.toString()}, null, new MediaScanCompletedListener(this));
            Activity_EditImage.this.startActivityForResult(new Intent(Activity_EditImage.this, Activity_SaveImage.class), 1);
        }

        /**
         * Runs on the main thread before the write starts. The dialog is kept in a field so
         * onPostExecute can dismiss it.
         */
        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(Activity_EditImage.this);
            this.progressDialog.setTitle("Please wait...");
            // Not cancellable, so the user cannot dismiss it while the file is being written.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        /**
         * The File arguments are ignored; the target is always a folder named after the app_name
         * string, at the root of external storage.
         */
        @Override
        public File doInBackground(File... dirs) {
            // The folder is created when it is missing, and the result of mkdirs is not checked;
            // if it could not be made, opening the file fails and the method returns null.
            File sdcardPath = Environment.getExternalStorageDirectory();
            File saveDirectory = new File(sdcardPath.getAbsolutePath() + "/" + Activity_EditImage.this.getResources().getString(R.string.app_name));
            saveDirectory.mkdirs();
            // The name is the time of the save, down to the second, plus ".png". Two saves within
            // the same second get the same name, and the second write replaces the first file.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File saveFile = new File(saveDirectory, fileName);
            String fullPath = "file://" + sdcardPath.getAbsolutePath() + "/" + Activity_EditImage.this.getResources().getString(R.string.app_name) + "/" + fileName;
            // The paths go into AppState before the write, so they are set even if writing fails.
            AppState.savedImageUri = fullPath;
            AppState.savedImagePath = sdcardPath.getAbsolutePath() + "/" + Activity_EditImage.this.getResources().getString(R.string.app_name) + "/" + fileName;
            AppState.savedFilePath = saveFile.getAbsolutePath();
            try {
                // FileOutputStream creates the file or truncates an existing one. If it cannot be
                // opened, the catch below logs the error and the method returns null.
                FileOutputStream outputStream = new FileOutputStream(saveFile);
                // PNG is lossless, so the quality argument 100 has no effect. compress returns
                // false when the write fails, for example on a full storage.
                boolean written = this.saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // A null result makes onPostExecute show the failure message and unlock the
                // stickers.
                return written ? saveFile : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The callbacks for text entered in the text dialog. TextInputListener implements them and is
     * the textListener given to every TextInputDialog.
     */
    public interface EditTextListener {
        /**
         * Reports text together with its color, font, style and size.
         */
        void onTextStyled(String text, int color, String font, String style, int size);

        /**
         * Reports text together with its font and color only.
         */
        void onTextEntered(String text, String font, int color);
    }
}
