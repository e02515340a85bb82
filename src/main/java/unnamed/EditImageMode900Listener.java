package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Click handler that opens the sticker dialog in mode 900.
 */
public class EditImageMode900Listener implements View.OnClickListener {

    public final Activity_EditImage editImage;

    public EditImageMode900Listener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        // Set before the dialog is shown.
        AppState.stickerCategory = 900;
        editImage.showStickerDialog();
    }
}
