/*
 * Holds one deferred call: when run, it places the stored sticker at the stored position in the
 * given ST_StickerView.
 */
package unnamed;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.CustomSticker.ST_StickerView;

public class StickerActionRunnable implements Runnable {
    public final ST_StickerView view;
    public final Sticker sticker;
    public final int position;

    public StickerActionRunnable(ST_StickerView view, Sticker sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        this.view.placeSticker(this.sticker, this.position);
    }
}
