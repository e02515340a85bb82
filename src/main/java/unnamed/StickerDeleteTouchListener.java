/*
 * Attached to a sticker-view icon, it runs that view's icon action at the start of the press, so
 * the action has already run before the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;

/**
 * Listener that runs the sticker view's icon action on touch down. Move and up are ignored.
 */
public class StickerDeleteTouchListener implements StickerTouchListener {

    @Override
    public void onTouchDown(ST_StickerView view, MotionEvent motionEvent) {
        view.performIconAction();
    }

    @Override
    public void onTouchMove(ST_StickerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchUp(ST_StickerView view, MotionEvent motionEvent) {

    }
}
