/*
 * Base sticker touch handler that only acts on touch down, where it switches the sticker view to
 * the mode a subclass reports; move and up do nothing.
 */
package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;

public abstract class AbstractStickerTouchListener implements StickerTouchListener {

    @Override
    public void onTouchDown(ST_StickerView view, MotionEvent motionEvent) {
        view.setActionMode(getTouchMode());
    }

    @Override
    public void onTouchMove(ST_StickerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(ST_StickerView view, MotionEvent motionEvent) {
    }

    public abstract int getTouchMode();
}
