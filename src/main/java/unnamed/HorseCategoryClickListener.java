/*
 * Sticker category button: the shared AppState.stickerCategory becomes 200 before
 * showStickerDialog runs, in the same order the fire (900) and guitar (600) buttons use.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class HorseCategoryClickListener implements View.OnClickListener {
    public final Activity_EditImage editImage;

    public HorseCategoryClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        AppState.stickerCategory = 200;
        editImage.showStickerDialog();
    }
}
