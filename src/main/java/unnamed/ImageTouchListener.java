/*
 * Moves and scales the view it is set on by changing its translation and scale properties, so the
 * layout itself is untouched. Between events it keeps only the last raw position and the last
 * finger distance, and setEnabled(true) must come first or every touch is passed on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on with one finger and zooms it with two (pinch), while enabled.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public boolean enabled;
    public boolean dragging;
    public float lastX, lastY, lastDistance;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        // Raw screen coordinates drive the drag because the view's own coordinates shift as it is
        // translated.
        float x = event.getRawX();
        float y = event.getRawY();
        // Pointer coordinates are in the unscaled view, so the scale turns them into screen distance.
        float distance = event.getPointerCount() < 2 ? 0 : (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // After a pinch the view stays put until every finger has lifted.
                this.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both distances must be above 0, so the first move after a second finger lands
                // only records the distance; e.g. fingers going from 200 to 300 px apart at scale
                // 1.0 set the scale to 1.5.
                if (distance > 0 && this.lastDistance > 0) {
                    float scale = view.getScaleX() * distance / this.lastDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (this.dragging) {
                    view.setTranslationX(view.getTranslationX() + x - this.lastX);
                    view.setTranslationY(view.getTranslationY() + y - this.lastY);
                }
                break;
        }
        this.lastX = x;
        this.lastY = y;
        this.lastDistance = distance;
        return true;
    }
}
