/*
 * Click handler that sets the shared sticker category in AppState to 800, then opens the editor's
 * sticker picker.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class PeacockCategoryClickListener implements View.OnClickListener {
    /**
     * The editor whose picker opens on each click.
     */
    public final Activity_EditImage editImage;

    public PeacockCategoryClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        // The category is stored before showStickerDialog runs, so that call already sees 800.
        AppState.stickerCategory = 800;
        editImage.showStickerDialog();
    }
}
