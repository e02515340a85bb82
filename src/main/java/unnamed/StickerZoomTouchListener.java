package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;

/**
 * Handles moves and touch end; touch down does nothing.
 */
public class StickerZoomTouchListener implements StickerTouchListener {
    public StickerZoomTouchListener() {
    }

    @Override
    public void onTouchDown(ST_StickerView sTStickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(ST_StickerView sTStickerView, MotionEvent motionEvent) {
        // Each move applies the gesture to whichever sticker is current.
        sTStickerView.transformCurrentSticker(motionEvent);
    }

    @Override
    public void onTouchUp(ST_StickerView sTStickerView, MotionEvent motionEvent) {
        // The operation listener is optional; without one, the end of a touch is not reported.
        if (sTStickerView.getOnStickerOperationListener() != null) {
            sTStickerView.getOnStickerOperationListener().onStickerTouchFinished(sTStickerView.getCurrentSticker());
        }
    }
}
