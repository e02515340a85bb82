/*
 * Click handler that sets the shared sticker category in AppState to 1000, then opens the editor's
 * sticker picker.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Click handler that opens the sticker dialog on category 1000, the tattoo stickers.
 */
public class TattooCategoryClickListener implements View.OnClickListener {

    /**
     * The editor whose picker opens on each click.
     */
    public final Activity_EditImage editImage;

    public TattooCategoryClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        // Set before the dialog is shown.
        AppState.stickerCategory = 1000;
        editImage.showStickerDialog();
    }
}
