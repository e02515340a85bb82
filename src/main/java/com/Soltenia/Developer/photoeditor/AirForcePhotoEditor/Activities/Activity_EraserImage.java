/*
 * Removes the background of the picked photo by editing workBitmap, a mutable copy fitted to the
 * screen. onCreate builds workBitmap and makes originalBitmap history step 0. It then wires
 * listeners that call back into this activity. Touches go through handleTouch: brush modes draw
 * into workBitmap through the inverse of the view's image matrix, and tap modes run the colour or
 * connected-area erase. Every finished edit goes through commitStep, which appends an immutable
 * copy to history. showStep copies a stored step back into workBitmap. originalBitmap must stay
 * unchanged, because the restore brush samples it.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EraserAltModeClickListener;
import unnamed.EraserAutoModeClickListener;
import unnamed.EraserBannerAdListener;
import unnamed.EraserBrushSizeListener;
import unnamed.EraserColorModeClickListener;
import unnamed.EraserDoneClickListener;
import unnamed.EraserFinishClickListener;
import unnamed.EraserFloodRunnable;
import unnamed.EraserModeClickListener;
import unnamed.EraserModeSwitcher;
import unnamed.EraserProgressSyncFirstListener;
import unnamed.EraserProgressSyncListener;
import unnamed.EraserRedoClickListener;
import unnamed.EraserRefreshClickListener;
import unnamed.EraserSizeSeekBarListener;
import unnamed.EraserState;
import unnamed.EraserStopTrackingListener;
import unnamed.EraserTouchListener;
import unnamed.EraserUndoClickListener;
import unnamed.FeatherLaunchTask;
import unnamed.LoadingDialog;

/**
 * Erases the background of the picked photo. workBitmap, a copy fitted to the screen, is erased
 * with a brush (mode 7), brought back with the restore brush (mode 1), erased by the tapped
 * connected area (auto, mode 4) or by the tapped colour (mode 3). Every edit is a history step for
 * undo and redo. Done hands the cut-out to the feather screen.
 */
public class Activity_EraserImage extends Activity {

    public ImageView imageView, sizePreview;
    public ImageView altModeIcon, eraserModeIcon, refreshIcon, autoModeIcon, colorModeIcon;
    public TextView altModeText, eraserModeText, refreshText, autoModeText, colorModeText;
    /**
     * commitStep and showStep keep the undo and redo enabled states; startThresholdTask disables
     * actionButton while an auto erase waits.
     */
    public View undoButton, redoButton, actionButton, modeFourLayout, eraserPanel, restorePanel;
    /**
     * One offset bar sits in each brush panel; their listeners keep the two in step.
     */
    public SeekBar firstOffsetSeekBar, secondOffsetSeekBar;
    public LinearLayout bannerContainer;
    /**
     * Stays null unless a network was found in onCreate, so onDestroy checks it.
     */
    public AdView bannerAdView;

    /**
     * 7 eraser brush, 1 restore brush, 4 auto erase of the tapped area, 3 erase of the tapped colour.
     */
    public int mode;
    public boolean modeFlag;
    /**
     * Restore brush width and eraser brush width, in screen pixels.
     */
    public int brushSize = 20;
    /**
     * eraserSize reaches erasePaint through applyEraserSize; brushSize is copied into restorePaint
     * at each touch down, so a change takes effect on the next stroke.
     */
    public float eraserSize = 40;
    /**
     * How far above the finger the brush or the tap acts, in screen pixels.
     */
    public int offset;
    /**
     * Largest difference per colour channel that auto and colour erase still take as the tapped
     * colour.
     */
    public int threshold = 20;
    public boolean thresholdChanged;
    /**
     * Set by a tap in mode 3 or 4, so that the threshold bar re-runs that erase. Cleared by a mode
     * change, undo and redo.
     */
    public boolean floodActive;
    /**
     * The last tap of mode 3 or 4, in workBitmap pixels.
     */
    public int touchX, touchY;
    /**
     * workBitmap is always mutable and is replaced by a fresh copy on undo, redo and threshold
     * re-runs; originalBitmap is immutable and is history step 0; resultBitmap is set only by
     * onDone.
     */
    public Bitmap workBitmap, originalBitmap, resultBitmap;
    /**
     * Each entry is a full immutable copy of workBitmap; historyIndex is the step workBitmap
     * currently shows and starts at 0.
     */
    public final List<Bitmap> history = new ArrayList<>();
    public int historyIndex;
    /**
     * DST_OUT lowers the destination's alpha by the paint's alpha, so erasePaint clears pixels;
     * SRC with the shader set in onCreate copies originalBitmap's pixels back wherever
     * restorePaint strokes.
     */
    public final Paint erasePaint = brush(PorterDuff.Mode.DST_OUT);
    public final Paint restorePaint = brush(PorterDuff.Mode.SRC);
    /**
     * The previous touch point in view coordinates, less the offset; each move draws the segment
     * from here to the new point.
     */
    public float lastX, lastY;

    /**
     * Stroke style makes drawLine use the stroke width; round caps let the segments of one drag
     * join without gaps.
     */
    public static Paint brush(PorterDuff.Mode mode) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(mode));
        return paint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__activity_eraserimage);
        // decodeFile gives null for a file that is not a picture; there is nothing to erase then.
        Bitmap picked = Activity_Main.pickedBitmap;
        if (picked == null) {
            finish();
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The scale fits both sides on the screen and is capped at 1, so the photo is never
        // enlarged. For example, a 4000x3000 photo on a 1080x1920 screen gives min(0.27, 0.64) =
        // 0.27, which makes the copy 1080x810.
        float scale = Math.min(1f, Math.min((float) metrics.widthPixels / picked.getWidth(), (float) metrics.heightPixels / picked.getHeight()));
        // The copy gives a mutable ARGB_8888 bitmap of its own, which Canvas and setPixels need,
        // and the picked bitmap is never drawn into.
        workBitmap = Bitmap.createScaledBitmap(picked, Math.round(picked.getWidth() * scale), Math.round(picked.getHeight() * scale), true).copy(Bitmap.Config.ARGB_8888, true);
        originalBitmap = workBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Step 0 is the floor for undo: showStep refuses indexes below it.
        history.add(originalBitmap);
        // The shader's local matrix is replaced at every touch down with the image matrix, so
        // restored pixels land where they came from.
        restorePaint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        imageView = findViewById(R.id.eraser_img);
        sizePreview = findViewById(R.id.size_preview);
        eraserModeIcon = findViewById(R.id.icon_eraser);
        eraserModeText = findViewById(R.id.text_eraser);
        altModeIcon = findViewById(R.id.icon_restore);
        altModeText = findViewById(R.id.text_restore);
        autoModeIcon = findViewById(R.id.icon_auto);
        autoModeText = findViewById(R.id.text_auto);
        colorModeIcon = findViewById(R.id.icon_color);
        colorModeText = findViewById(R.id.text_color);
        refreshIcon = findViewById(R.id.icon_refresh);
        refreshText = findViewById(R.id.text_refresh);
        undoButton = findViewById(R.id.btn_undo);
        redoButton = findViewById(R.id.btn_redo);
        actionButton = findViewById(R.id.btn_done);
        eraserPanel = findViewById(R.id.panel_eraser);
        restorePanel = findViewById(R.id.panel_restore);
        modeFourLayout = findViewById(R.id.panel_threshold);
        firstOffsetSeekBar = findViewById(R.id.seekbar_offset);
        secondOffsetSeekBar = findViewById(R.id.seekbar_offset_restore);

        imageView.setOnTouchListener(new EraserTouchListener(this));
        ((SeekBar) findViewById(R.id.seekbar_size)).setOnSeekBarChangeListener(new EraserSizeSeekBarListener(this));
        ((SeekBar) findViewById(R.id.seekbar_brush)).setOnSeekBarChangeListener(new EraserBrushSizeListener(this));
        ((SeekBar) findViewById(R.id.seekbar_threshold)).setOnSeekBarChangeListener(new EraserStopTrackingListener(this));
        // Each offset bar's listener mirrors its value into the other bar.
        firstOffsetSeekBar.setOnSeekBarChangeListener(new EraserProgressSyncListener(this));
        secondOffsetSeekBar.setOnSeekBarChangeListener(new EraserProgressSyncFirstListener(this));
        findViewById(R.id.tool_eraser).setOnClickListener(new EraserModeClickListener(this));
        findViewById(R.id.tool_restore).setOnClickListener(new EraserAltModeClickListener(this));
        findViewById(R.id.tool_auto).setOnClickListener(new EraserAutoModeClickListener(this));
        findViewById(R.id.tool_color).setOnClickListener(new EraserColorModeClickListener(this));
        findViewById(R.id.tool_refresh).setOnClickListener(new EraserRefreshClickListener(this));
        undoButton.setOnClickListener(new EraserUndoClickListener(this));
        redoButton.setOnClickListener(new EraserRedoClickListener(this));
        actionButton.setOnClickListener(new EraserDoneClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new EraserFinishClickListener(this));

        // performClick runs the eraser tool's own listener, so the starting mode is set up the
        // same way as when the user taps the tool.
        applyEraserSize();
        refreshImage();
        findViewById(R.id.tool_eraser).performClick();

        bannerContainer = findViewById(R.id.baannnerbottom);
        // The banner is only loaded and shown when a network is active.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, hence the null check.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void loadBannerAd() {
        // Builds a 50-pixel-high banner from the unit id in the string resources; its listener
        // receives the load result.
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerAdContainer = findViewById(R.id.banner_container);
        bannerAdContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new EraserBannerAdListener(this));
        bannerAdView.loadAd();
    }

    /**
     * Shows every tool icon and label unselected, in white.
     */
    public static void resetToolSelection(Activity_EraserImage a) {
        for (ImageView icon : new ImageView[]{a.altModeIcon, a.eraserModeIcon, a.refreshIcon, a.autoModeIcon, a.colorModeIcon}) {
            icon.setColorFilter(null);
        }
        for (TextView text : new TextView[]{a.altModeText, a.eraserModeText, a.refreshText, a.autoModeText, a.colorModeText}) {
            text.setTextColor(a.getResources().getColor(R.color.white));
        }
    }

    /**
     * Highlights the chosen tool after clearing all the others, then passes newMode to
     * EraserModeSwitcher.
     */
    public void selectTool(ImageView icon, TextView text, int newMode) {
        resetToolSelection(this);
        icon.setColorFilter(getResources().getColor(R.color.selected));
        text.setTextColor(getResources().getColor(R.color.selected));
        EraserModeSwitcher.setMode(this, newMode);
    }

    /**
     * Shows the settings of the current mode and sets the eraser strength from eraserLevel.
     */
    public void applyMode() {
        // eraserLevel is a percentage turned into alpha: 50 gives 50*255/100 = 127, so each stroke
        // removes about half the opacity. The flood flag is cleared so that the threshold bar
        // cannot re-run a tap made in the old mode.
        erasePaint.setAlpha(EraserState.eraserLevel * 255 / 100);
        floodActive = false;
        eraserPanel.setVisibility(mode == 7 ? View.VISIBLE : View.GONE);
        restorePanel.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        modeFourLayout.setVisibility(mode == 3 || mode == 4 ? View.VISIBLE : View.GONE);
    }

    public void applyEraserSize() {
        erasePaint.setStrokeWidth(eraserSize);
    }

    /**
     * Shows the brush ring where a finger at the middle of the image would act.
     */
    public void applyOffset() {
        sizePreview.setTranslationX(0);
        // Translation 0 is the middle; an offset of 100 lifts the ring 100 pixels, just as
        // handleTouch lifts the point where the brush acts.
        sizePreview.setTranslationY(-offset);
        sizePreview.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the brush ring with this diameter in screen pixels. The caller passes 1 as the second
     * argument, which changes nothing.
     */
    public void updateSizePreview(int size, int flag) {
        ViewGroup.LayoutParams params = sizePreview.getLayoutParams();
        params.width = size;
        params.height = size;
        // The params are set again so the view is re-measured at the new size.
        sizePreview.setLayoutParams(params);
        sizePreview.setVisibility(View.VISIBLE);
    }

    public void refreshImage() {
        imageView.setImageBitmap(workBitmap);
    }

    /**
     * Maps the touch, less the offset, from the image view to workBitmap through the view's fit
     * matrix. Modes 1 and 7 draw the drag into workBitmap and make it a history step on release;
     * modes 3 and 4 take the pressed pixel as the tap.
     */
    public static void handleTouch(Activity_EraserImage a, View v, MotionEvent e) {
        // The image matrix maps workBitmap pixels into view coordinates; its inverse maps a touch
        // back into the bitmap.
        Matrix matrix = ((ImageView) v).getImageMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float x = e.getX(), y = e.getY() - a.offset;
        // Tap modes act only on ACTION_DOWN inside the bitmap. Touches on the empty area around
        // the fitted image are dropped, since getPixel rejects coordinates outside the bitmap.
        if (a.mode == 3 || a.mode == 4) {
            float[] point = {x, y};
            inverse.mapPoints(point);
            if (e.getAction() != MotionEvent.ACTION_DOWN || point[0] < 0 || point[1] < 0
                    || point[0] >= a.workBitmap.getWidth() || point[1] >= a.workBitmap.getHeight()) {
                return;
            }
            a.touchX = (int) point[0];
            a.touchY = (int) point[1];
            a.floodActive = true;
            // Mode 4 is deferred through startThresholdTask; mode 3 erases at once, and
            // replacement 0 makes the matching pixels fully transparent.
            if (a.mode == 4) {
                startThresholdTask(a);
            } else {
                a.eraseColor(a.workBitmap, a.workBitmap.getPixel(a.touchX, a.touchY), 0);
            }
            return;
        }
        // Mode 1 uses restorePaint; mode 7, and any other mode that reaches here, uses erasePaint.
        Paint paint = a.mode == 1 ? a.restorePaint : a.erasePaint;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            a.lastX = x;
            a.lastY = y;
            a.restorePaint.setStrokeWidth(a.brushSize);
            // Both the canvas (through inverse) and this shader (through the image matrix) are set
            // in view space. The two cancel out, so each restored pixel comes from the same spot
            // in originalBitmap.
            a.restorePaint.getShader().setLocalMatrix(matrix);
            a.updateSizePreview((int) paint.getStrokeWidth(), 1);
        }
        // The canvas takes view coordinates, so the brush width stays in screen pixels.
        Canvas canvas = new Canvas(a.workBitmap);
        // The drawing below, in view coordinates, lands in bitmap pixels through this matrix.
        canvas.concat(inverse);
        // On ACTION_DOWN the last point equals the current one, so the first segment has zero
        // length.
        canvas.drawLine(a.lastX, a.lastY, x, y, paint);
        a.lastX = x;
        a.lastY = y;
        v.invalidate();
        // The ring moves by the point's distance from the view's centre, so it follows the spot
        // where the brush acts, already lifted by the offset.
        a.sizePreview.setTranslationX(x - v.getWidth() / 2f);
        a.sizePreview.setTranslationY(y - v.getHeight() / 2f);
        // Only ACTION_UP commits, so a whole drag becomes a single history step.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            a.sizePreview.setVisibility(View.GONE);
            a.commitStep();
        }
    }

    /**
     * Blocks input and hides the threshold bar, then runs the auto erase on the UI thread.
     * EraserUpdateTask undoes the blocking afterwards.
     */
    public static void startThresholdTask(Activity_EraserImage a) {
        // The whole window stops taking touches until the posted erase has finished.
        a.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        a.actionButton.setEnabled(false);
        a.modeFourLayout.setVisibility(View.INVISIBLE);
        // new Handler() binds to the calling thread's looper, here the UI thread, so the erase
        // runs after the current touch event returns.
        new Handler().post(new EraserFloodRunnable(a));
    }

    /**
     * Gives the pixels connected to seed that are within the threshold of targetColor the
     * replacement colour.
     */
    public static void floodFill(Activity_EraserImage a, Bitmap bmp, Point seed, int targetColor, int replacementColor) {
        // A breadth-first fill over one int array: the bitmap is read once and written once. Index
        // i stands for pixel (i % w, i / w).
        int w = bmp.getWidth(), size = w * bmp.getHeight();
        // Each index is queued at most once, since queued is set on entry, so tail never exceeds
        // size and the queue cannot overflow.
        int[] pixels = new int[size], queue = new int[size], steps = {-1, 1, -w, w};
        boolean[] queued = new boolean[size];
        bmp.getPixels(pixels, 0, w, 0, 0, w, bmp.getHeight());
        int head = 0, tail = 0;
        // The seed is queued without a match test; if it does not match targetColor, nothing
        // changes.
        queue[tail++] = seed.y * w + seed.x;
        queued[queue[0]] = true;
        while (head < tail) {
            int i = queue[head++];
            // Matching is always against targetColor, not the neighbour's colour, so the fill
            // cannot drift through gradual shades. A non-matching pixel is dropped and not
            // expanded, which makes it the border.
            if (!a.matches(pixels[i], targetColor)) {
                continue;
            }
            pixels[i] = replacementColor;
            for (int step : steps) {
                int n = i + step;
                // Left and right steps must stay on the same row.
                if (n >= 0 && n < size && !queued[n] && (step != -1 || i % w > 0) && (step != 1 || n % w > 0)) {
                    queued[n] = true;
                    queue[tail++] = n;
                }
            }
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, bmp.getHeight());
    }

    /**
     * Gives every pixel within the threshold of color the replacement colour, as a history step.
     */
    public void eraseColor(Bitmap bmp, int color, int replacement) {
        int w = bmp.getWidth();
        int[] pixels = new int[w * bmp.getHeight()];
        bmp.getPixels(pixels, 0, w, 0, 0, w, bmp.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            if (matches(pixels[i], color)) {
                pixels[i] = replacement;
            }
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, bmp.getHeight());
        commitStep();
    }

    /**
     * Compares the four 8-bit channels of an ARGB int (blue, green, red, alpha) one by one. For
     * threshold 20, 0xFF808080 matches 0xFF8A8080 (red differs by 10) but not 0xFF958080 (21).
     * Because alpha is compared too, an already-erased pixel with alpha 0 does not match an opaque
     * colour unless the threshold is 255.
     */
    public boolean matches(int pixel, int color) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((pixel >> shift & 255) - (color >> shift & 255)) > threshold) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores workBitmap as a new history step; the steps that redo could reach are dropped.
     */
    public static void onFloodApplied(Activity_EraserImage a) {
        // Removes the steps above historyIndex before appending. With 5 steps and index 2, steps 3
        // and 4 go, the new step becomes index 3, and the size is 4.
        a.history.subList(a.historyIndex + 1, a.history.size()).clear();
        // The immutable copy keeps later drawing into workBitmap out of the stored step.
        a.history.add(a.workBitmap.copy(Bitmap.Config.ARGB_8888, false));
        a.historyIndex++;
    }

    /**
     * After a new step nothing is left to redo, and undo is always possible.
     */
    public void commitStep() {
        onFloodApplied(this);
        refreshImage();
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    /**
     * Goes back to the pixels from before the last auto or colour erase, which is then run again.
     */
    public void applyThresholdChange() {
        // Needs historyIndex of at least 1, i.e. a committed erase. The re-run's commitStep then
        // drops the old erase step as a redo step and appends the new result in its place.
        historyIndex--;
        workBitmap = history.get(historyIndex).copy(Bitmap.Config.ARGB_8888, true);
        thresholdChanged = false;
    }

    public void undo() {
        showStep(historyIndex - 1);
    }

    public void redo() {
        showStep(historyIndex + 1);
    }

    /**
     * Out-of-range indexes do nothing, so undo at step 0 and redo at the last step are ignored.
     */
    public void showStep(int index) {
        if (index < 0 || index >= history.size()) {
            return;
        }
        historyIndex = index;
        // A mutable copy is taken so that later strokes never alter the stored step.
        workBitmap = history.get(index).copy(Bitmap.Config.ARGB_8888, true);
        // Cleared so that moving the threshold bar does not re-run an old tap on a different
        // picture.
        floodActive = false;
        refreshImage();
        undoButton.setEnabled(index > 0);
        redoButton.setEnabled(index < history.size() - 1);
    }

    /**
     * Hands a copy of workBitmap to the feather screen once the loading dialog shows. This screen
     * stays below it.
     */
    public void onDone() {
        // The copy is immutable and detached, so the result cannot change under the feather
        // screen.
        resultBitmap = workBitmap.copy(Bitmap.Config.ARGB_8888, false);
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        // The task is posted after show(), so the dialog is already up before the work runs.
        new Handler().post(new FeatherLaunchTask(this, dialog));
    }
}
