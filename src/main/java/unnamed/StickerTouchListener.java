/*
 * Callbacks for the down, move and up stages of a touch on a sticker view, each given the view and
 * the motion event.
 */
package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;

public interface StickerTouchListener {
    void onTouchDown(ST_StickerView view, MotionEvent motionEvent);

    void onTouchMove(ST_StickerView view, MotionEvent motionEvent);

    void onTouchUp(ST_StickerView view, MotionEvent motionEvent);
}
