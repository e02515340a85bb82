/*
 * Click handler that sets the shared sticker category in AppState to 700, then opens the editor's
 * sticker picker.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class PlaneCategoryClickListener implements View.OnClickListener {
    /**
     * The editor whose picker opens on each click.
     */
    public final Activity_EditImage editImage;

    public PlaneCategoryClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        // The category is stored before showStickerDialog runs, so that call already sees 700.
        AppState.stickerCategory = 700;
        editImage.showStickerDialog();
    }
}
