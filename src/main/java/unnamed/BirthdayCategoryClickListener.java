/*
 * Click handler for the birthday category button. It writes 500 to AppState.stickerCategory and
 * then asks the editor to show its sticker dialog.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class BirthdayCategoryClickListener implements View.OnClickListener {
    public final Activity_EditImage editImage;

    public BirthdayCategoryClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) {
        // The category is stored before showStickerDialog runs, so that call already sees 500.
        AppState.stickerCategory = 500;
        editImage.showStickerDialog();
    }
}
