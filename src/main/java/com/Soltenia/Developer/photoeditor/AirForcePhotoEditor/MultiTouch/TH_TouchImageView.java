/*
 * An ImageView that applies its own zoom matrix on top of the normal image drawing. The scale
 * detector turns pinches into postScale calls about the focus point, and one-finger moves become
 * postTranslate calls. setImageURI resets the matrix.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.MultiTouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a two-finger pinch and moves with a one-finger drag. A new image
 * starts unzoomed.
 */
public class TH_TouchImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    public final Matrix zoom = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public float lastX, lastY;
    public boolean dragging;

    public TH_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public void setImageURI(Uri uri) {
        // Cleared before loading, so a new image does not inherit the previous pan and zoom.
        zoom.reset();
        super.setImageURI(uri);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first and calls onScale while a pinch is in progress.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            // The movement since the previous event in view pixels; since postTranslate comes
            // after the scale, the image follows the finger 1:1 at any zoom.
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        // Only a move that follows a one-finger event drags, so lifting one finger of a pinch
        // does not make the image jump.
        dragging = event.getPointerCount() == 1;
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Each factor is relative to the previous scale event, so the calls multiply up; the focus
        // point stays fixed on the screen.
        zoom.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The zoom wraps the ImageView's own drawing; restore keeps it off anything drawn
        // afterwards.
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }
}
