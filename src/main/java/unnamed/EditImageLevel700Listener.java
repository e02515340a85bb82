package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class EditImageLevel700Listener implements View.OnClickListener {
    public final Activity_EditImage editImage;

    public EditImageLevel700Listener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        // The level is stored before showStickerDialog runs, so that call already sees 700.
        AppState.stickerCategory = 700;
        editImage.showStickerDialog();
    }
}
