/*
 * Icon touch handler that moves the current sticker's transform along with the finger, and reports
 * the end of the touch to the view's operation listener.
 */
package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;

/**
 * Handles moves and touch end; touch down does nothing.
 */
public class StickerZoomTouchListener implements StickerTouchListener {
    /**
     * Holds no state, so one instance can serve any number of views.
     */
    public StickerZoomTouchListener() {
    }

    /**
     * Down is ignored, so the first move event is the first step of the transform.
     */
    @Override
    public void onTouchDown(ST_StickerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(ST_StickerView view, MotionEvent motionEvent) {
        // Each move applies the gesture to whichever sticker is current.
        view.transformCurrentSticker(motionEvent);
    }

    @Override
    public void onTouchUp(ST_StickerView view, MotionEvent motionEvent) {
        // The operation listener is optional; without one, the end of a touch is not reported.
        if (view.getOnStickerOperationListener() != null) {
            view.getOnStickerOperationListener().onStickerTouchFinished(view.getCurrentSticker());
        }
    }
}
