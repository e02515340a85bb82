/*
 * Handles the confirm dialog for deleting creations. The negative button only closes the dialog.
 * The positive button first asks the activity to delete all images and then closes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

public class CreationDeleteListener implements DialogInterface.OnClickListener {
    public final Activity_MyCreation activity;

    public CreationDeleteListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any other button, such as neutral, returns without dismissing.
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss();
        } else {
            if (i != DialogInterface.BUTTON_POSITIVE) {
                return;
            }

            // Deletion runs before dismiss, so if deleteAllImages throws, the dialog stays on
            // screen.
            activity.deleteAllImages();
            dialogInterface.dismiss();
        }

    }
}
