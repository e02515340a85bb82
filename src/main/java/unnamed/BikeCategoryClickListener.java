/*
 * Sets sticker category 300 in AppState and then opens the editor's sticker dialog, which uses
 * that value to choose the set it shows.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class BikeCategoryClickListener implements View.OnClickListener {
    public final Activity_EditImage editImage;

    public BikeCategoryClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        AppState.stickerCategory = 300;
        editImage.showStickerDialog();
    }
}
