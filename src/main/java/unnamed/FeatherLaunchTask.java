/*
 * Moves the eraser screen's result to the feather screen and opens it. The bitmap is passed
 * through the static sourceBitmap field rather than the Intent, so it must be set before
 * startActivity for the new screen to find it. The loading dialog is dismissed only after the
 * launch is requested.
 */
package unnamed;

import android.content.Intent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;

public class FeatherLaunchTask implements Runnable {
    public final Activity_EraserImage activity;
    public final LoadingDialog dialog;

    public FeatherLaunchTask(Activity_EraserImage activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Activity_FeatherImage.sourceBitmap = activity.resultBitmap;
        // The Intent is built with the application context but started from the activity, so it
        // needs no new-task flag.
        Intent intent = new Intent(activity.getApplicationContext(), Activity_FeatherImage.class);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
