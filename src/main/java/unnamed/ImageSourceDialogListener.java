/*
 * Handles the photo-source dialog by looking up the clicked index in the label array passed in. It
 * then compares that label against fixed English strings. A matching label closes the dialog and,
 * for the first two labels, starts the camera or gallery flow on the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final Activity_EditImage activity;
    public final CharSequence[] items;

    public ImageSourceDialogListener(Activity_EditImage activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Matching relies on the exact label text. A renamed or translated label, or an unknown
        // one, falls through every branch, so the dialog stays open and nothing happens.
        if (this.items[i].equals("Take Photo")) {
            // The dialog is dismissed before the camera or gallery launch starts.
            dialogInterface.dismiss();
            Activity_EditImage.launchCamera(this.activity);
        } else if (this.items[i].equals("Choose From Gallery")) {
            dialogInterface.dismiss();
            Activity_EditImage.launchGallery(this.activity);
        } else if (this.items[i].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }
}
