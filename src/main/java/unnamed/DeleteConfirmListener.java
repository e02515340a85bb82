/*
 * Reads the activity's galleryAdapter, selectedTitle and selectedPosition when a button is
 * pressed, so those fields must still describe the previewed image while the dialog is open.
 */
package unnamed;

import android.content.DialogInterface;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

/**
 * Handles the confirmation for the previewed image. Yes deletes it and returns to the album; No
 * just closes the dialog.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_MyCreation activity;

    public DeleteConfirmListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss();
        } else {
            // Any button other than yes or no, such as a neutral one, returns without closing the
            // dialog.
            if (i != DialogInterface.BUTTON_POSITIVE) {
                return;
            }

            // selectedTitle goes where deleteAfterDelay takes the image path, and the album reset
            // and the dismiss follow the delete request.
            activity.galleryAdapter.deleteAfterDelay(activity.selectedTitle, activity.selectedPosition);
            activity.resetToAlbum();
            dialogInterface.dismiss();
        }
    }
}
