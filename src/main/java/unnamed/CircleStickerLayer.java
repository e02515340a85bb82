/*
 * A drawable layer paired with a circle that has a centre, radius and index. It also acts as a
 * sticker touch listener by passing each touch callback on to a listener set from outside.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;

public class CircleStickerLayer extends DrawableLayer implements StickerTouchListener {

    public int index = 0;
    public float centerX;
    public float centerY;
    /**
     * The radius starts at 30, and only a direct field write changes it.
     */
    public float radius = 30f;
    public float borderWidth = 10f;
    public StickerTouchListener listener;

    public CircleStickerLayer(Drawable drawable, int index) {
        super(drawable);
        this.index = index;
    }

    /**
     * The circle is drawn first and the drawable after it, so the drawable lands on top. The paint
     * given here is used for the circle only.
     */
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(centerX, centerY, radius, paint);
        super.draw(canvas);
    }

    public float getRadius() {
        return radius;
    }


    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public void setListener(StickerTouchListener listener) {
        this.listener = listener;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Each touch callback is dropped when no listener has been set.
     */
    @Override
    public void onTouchDown(ST_StickerView view, MotionEvent motionEvent) {
        if (listener != null)
            listener.onTouchDown(view, motionEvent);
    }

    @Override
    public void onTouchMove(ST_StickerView view, MotionEvent motionEvent) {
        if (listener != null)
            listener.onTouchMove(view, motionEvent);
    }

    @Override
    public void onTouchUp(ST_StickerView stickerView, MotionEvent motionEvent) {
        if (listener != null)
            listener.onTouchUp(stickerView, motionEvent);
    }
}
