/*
 * Click handler for the car category button. It stores 400 in AppState.stickerCategory and then
 * asks the editor to open the sticker dialog that reads that value.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class CarCategoryClickListener implements View.OnClickListener {
    public final Activity_EditImage editImage;

    public CarCategoryClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        // The category is stored before showStickerDialog runs, so that call already sees 400.
        AppState.stickerCategory = 400;
        editImage.showStickerDialog();
    }
}
