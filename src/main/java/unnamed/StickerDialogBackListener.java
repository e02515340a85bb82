/*
 * Handler for the sticker picker's back control; closing the dialog is all it does, and the stored
 * activity is not used.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Closes the sticker dialog without adding anything.
 */
public class StickerDialogBackListener implements View.OnClickListener {
    public final Activity_EditImage activity;
    /**
     * The dialog instance to close; a different dialog shown later needs its own listener.
     */
    public final Dialog dialog;

    public StickerDialogBackListener(Activity_EditImage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
