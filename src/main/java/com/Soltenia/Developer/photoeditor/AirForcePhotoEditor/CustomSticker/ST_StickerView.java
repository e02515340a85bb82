/*
 * A frame layout that draws stickers over its children and lets the user move, scale, turn and
 * delete them. Stickers are drawn in list order, so the last one is on top. A touch first tests
 * the current sticker's corner icons, then the stickers from the top down. A drag re-applies
 * downMatrix plus the finger's total movement. Icon touches go to the icon, whose operations on
 * the view are transformCurrentSticker and performIconAction. A locked view ignores touches and
 * draws no selection frame.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleStickerLayer;
import unnamed.Sticker;
import unnamed.StickerActionRunnable;
import unnamed.StickerDeleteTouchListener;
import unnamed.StickerTouchListener;
import unnamed.StickerZoomTouchListener;

/**
 * Stickers over the photo. A touch on a sticker selects and drags it; the selected sticker shows a
 * delete icon on its left-top corner and a zoom/rotate icon on its right-bottom corner.
 */
public class ST_StickerView extends FrameLayout {
    /**
     * NONE between gestures, DRAG while the sticker body moves, ICON while touches are forwarded
     * to an icon.
     */
    public static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_ICON = 2;

    /**
     * Told when a zoom/rotate touch on the current sticker ends.
     */
    public interface OnStickerOperationListener {
        void onStickerTouchFinished(Sticker sticker);
    }

    /**
     * List order is drawing order; findSticker walks it backwards, so the top sticker is hit
     * first.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    public final List<CircleStickerLayer> icons = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The sticker's matrix at touch down; each move starts again from it, so steps do not pile up
     * rounding errors.
     */
    public final Matrix downMatrix = new Matrix();
    public OnStickerOperationListener onStickerOperationListener;
    public Sticker currentSticker;
    public CircleStickerLayer currentIcon;
    public int actionMode;
    public boolean locked;
    /**
     * midX and midY are the sticker's centre, averaged from its diagonal corners 0 and 3 at touch
     * down.
     */
    public float downX, downY, midX, midY;

    public ST_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same paint draws the selection frame and is passed to the icons.
        paint.setColor(0xFF1E88E5);
        paint.setStrokeWidth(3f);
        // Corner index k takes getCorners()[2k] and [2k+1]; index 0 is the left-top corner and
        // index 3 the right-bottom one.
        addIcon(android.R.drawable.ic_menu_delete, 0, new StickerDeleteTouchListener());
        addIcon(android.R.drawable.ic_menu_rotate, 3, new StickerZoomTouchListener());
    }

    public void addIcon(int drawableId, int corner, StickerTouchListener listener) {
        CircleStickerLayer icon = new CircleStickerLayer(getContext().getDrawable(drawableId), corner);
        icon.setListener(listener);
        icons.add(icon);
    }

    /**
     * Places the sticker on top; before the first layout the view has no size, so it waits for it.
     */
    public void addSticker(Sticker sticker) {
        // Before the first layout the width and height are 0 and the scale would be 0; the posted
        // runnable runs once the view has been laid out. The stack index is taken at the time of
        // the call.
        if (isLaidOut()) {
            placeSticker(sticker, stickers.size());
        } else {
            post(new StickerActionRunnable(this, sticker, stickers.size()));
        }
    }

    /**
     * Centres the sticker at half the view's size, puts it at this index of the stack and selects it.
     */
    public void placeSticker(Sticker sticker, int position) {
        // Fits the sticker into half the view. In a 1000x800 view a 500x500 sticker gets min(2,
        // 1.6)/2 = 0.8, becomes 400x400 and is moved to (300, 200). setScale drops any earlier
        // matrix.
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2;
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(position, sticker);
        currentSticker = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the stickers always appear above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked) {
            return;
        }
        float[] c = placeIcons();
        // The four lines join corners 0-1, 0-2, 1-3 and 2-3, so the frame follows the sticker's
        // rotation.
        canvas.drawLine(c[0], c[1], c[2], c[3], paint);
        canvas.drawLine(c[0], c[1], c[4], c[5], paint);
        canvas.drawLine(c[2], c[3], c[6], c[7], paint);
        canvas.drawLine(c[4], c[5], c[6], c[7], paint);
        for (CircleStickerLayer icon : icons) {
            icon.draw(canvas, paint);
        }
    }

    /**
     * Moves each icon onto its corner of the current sticker; returns the corners.
     */
    public float[] placeIcons() {
        float[] c = currentSticker.getCorners();
        for (CircleStickerLayer icon : icons) {
            icon.setCenterX(c[icon.getIndex() * 2]);
            icon.setCenterY(c[icon.getIndex() * 2 + 1]);
            // Moves the icon's top-left corner so that its centre sits on the corner point.
            icon.getMatrix().setTranslate(icon.getCenterX() - icon.getWidth() / 2f, icon.getCenterY() - icon.getHeight() / 2f);
        }
        return c;
    }

    public CircleStickerLayer findIcon(float x, float y) {
        if (currentSticker != null) {
            // Corners are recomputed first because the sticker may have moved since the last draw.
            placeIcons();
            for (CircleStickerLayer icon : icons) {
                if (Math.hypot(x - icon.getCenterX(), y - icon.getCenterY()) <= icon.getRadius()) {
                    return icon;
                }
            }
        }
        return null;
    }

    public Sticker findSticker(float x, float y) {
        // Walks from the top of the stack down, so an overlapped sticker loses to the one drawn
        // over it.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // The touch is not consumed while locked.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                // A hit on an icon keeps the current sticker; otherwise the touched sticker
                // becomes current, or null for empty space.
                if (currentIcon == null) {
                    currentSticker = findSticker(downX, downY);
                }
                if (currentSticker == null) {
                    invalidate();
                    // An empty touch clears the selection and returns false, so the rest of that
                    // gesture is not sent here.
                    return false;
                }
                downMatrix.set(currentSticker.getMatrix());
                float[] c = currentSticker.getCorners();
                midX = (c[0] + c[6]) / 2;
                midY = (c[1] + c[7]) / 2;
                setActionMode(currentIcon == null ? MODE_DRAG : MODE_ICON);
                if (currentIcon != null) {
                    currentIcon.onTouchDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (actionMode == MODE_DRAG) {
                    // Resets to the matrix at touch down, then applies the finger's total
                    // displacement.
                    currentSticker.getMatrix().set(downMatrix);
                    currentSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                } else if (actionMode == MODE_ICON) {
                    currentIcon.onTouchMove(this, event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (actionMode == MODE_ICON) {
                    currentIcon.onTouchUp(this, event);
                }
                setActionMode(MODE_NONE);
                break;
        }
        // Every handled event redraws, so the frame and icons follow the sticker.
        invalidate();
        return true;
    }

    /**
     * Scales and turns the current sticker about its centre by how the touch moved from where it
     * went down, as seen from that centre.
     */
    public void transformCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        // The scale is the ratio of the finger's distances from the centre now and at touch down:
        // 100 then 150 gives 1.5. The angle is the change in direction as seen from the centre, in
        // degrees.
        float scale = (float) (Math.hypot(event.getX() - midX, event.getY() - midY) / Math.hypot(downX - midX, downY - midY));
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - midY, event.getX() - midX) - Math.atan2(downY - midY, downX - midX));
        currentSticker.getMatrix().set(downMatrix);
        currentSticker.getMatrix().postScale(scale, scale, midX, midY);
        currentSticker.getMatrix().postRotate(angle, midX, midY);
        invalidate();
    }

    /**
     * The delete icon's action: removes the current sticker.
     */
    public void performIconAction() {
        // With no current sticker, dispatchDraw stops drawing the frame and icons.
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    public void setActionMode(int actionMode) {
        this.actionMode = actionMode;
    }

    /**
     * A locked view ignores touches and hides the selection (the editor locks it while saving).
     */
    public void setLocked(boolean locked) {
        // Redraws so the frame appears or disappears at once.
        this.locked = locked;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }
}
