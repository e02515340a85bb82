/*
 * Stand-in for the CropImageView of the simple-crop-view library, which no reachable registry
 * serves: shows a bitmap fitted in the view under a crop frame that one finger moves (inside it) or
 * resizes (at a corner, keeping the chosen ratio), and hands back the pixels inside the frame.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extends View, not ImageView as the library's CropImageView does, so ImageView methods such as
 * setImageResource are not available here.
 */
public class CropImageView extends View {
    /** Frame ratios as width, height; 0 is free and -1 follows the image. */
    public enum CropMode {
        FREE(0, 0), FIT_IMAGE(-1, -1), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);
        final int w, h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    /**
     * Only quarter turns here; the library also offers 180 and 270 degree values.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);
        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF(); // in bitmap pixels
    private final RectF shown = new RectF(); // where the bitmap is drawn, in view pixels
    private Bitmap bitmap;
    private int ratioW, ratioH;
    private float ratio; // frame height / width, 0 when free
    private int cornerX, cornerY; // the corner being dragged: -1 left/top, 1 right/bottom
    private boolean moving;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        // Reads none of the library's scv_ layout attributes, such as the crop mode; attrs only
        // reach View.
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        setCustomRatio(mode.w, mode.h);
    }

    /** Sets the frame ratio to w:h and puts the largest such frame in the middle. */
    public void setCustomRatio(int w, int h) {
        ratioW = w;
        ratioH = h;
        resetFrame();
    }

    public void rotateImage(RotateDegrees degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        int left = (int) frame.left, top = (int) frame.top;
        return Bitmap.createBitmap(bitmap, left, top, Math.round(frame.right) - left, Math.round(frame.bottom) - top);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        ratio = ratioW < 0 ? h / w : ratioW == 0 ? 0 : ratioH / (float) ratioW;
        float fh = ratio == 0 ? h : Math.min(h, w * ratio), fw = ratio == 0 ? w : fh / ratio;
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        invalidate();
    }

    /** Fits the bitmap inside the padding (sets shown) and returns its scale. */
    private float fit() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
        shown.set(0, 0, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
        shown.offset(getPaddingLeft() + (w - shown.width()) / 2, getPaddingTop() + (h - shown.height()) / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = fit();
        canvas.drawBitmap(bitmap, null, shown, null);
        canvas.translate(shown.left, shown.top);
        canvas.scale(scale, scale);
        canvas.save();
        canvas.clipRect(frame, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 / scale);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        for (float x : new float[]{frame.left, frame.right}) {
            canvas.drawCircle(x, frame.top, 8 / scale, paint);
            canvas.drawCircle(x, frame.bottom, 8 / scale, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float scale = fit();
        float x = (event.getX() - shown.left) / scale, y = (event.getY() - shown.top) / scale;
        float grab = 24 * getResources().getDisplayMetrics().density / scale;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cornerX = Math.abs(x - frame.left) < grab ? -1 : Math.abs(x - frame.right) < grab ? 1 : 0;
            cornerY = Math.abs(y - frame.top) < grab ? -1 : Math.abs(y - frame.bottom) < grab ? 1 : 0;
            moving = cornerX * cornerY == 0 && frame.contains(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (moving) {
                frame.offset(Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, x - lastX)),
                        Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, y - lastY)));
            } else if (cornerX * cornerY != 0) {
                resize(x, y, grab);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Moves the dragged corner to (x, y) inside the bitmap; the opposite corner stays. */
    private void resize(float x, float y, float min) {
        float ax = cornerX > 0 ? frame.left : frame.right, ay = cornerY > 0 ? frame.top : frame.bottom;
        float maxW = cornerX > 0 ? bitmap.getWidth() - ax : ax, maxH = cornerY > 0 ? bitmap.getHeight() - ay : ay;
        float w = Math.min(maxW, Math.max(min, cornerX * (x - ax))), h = Math.min(maxH, Math.max(min, cornerY * (y - ay)));
        if (ratio > 0) {
            h = Math.min(maxH, w * ratio);
            w = h / ratio;
        }
        frame.set(cornerX > 0 ? ax : ax - w, cornerY > 0 ? ay : ay - h, cornerX > 0 ? ax + w : ax, cornerY > 0 ? ay + h : ay);
    }
}
