/*
 * Click handler for the camera button. It records which action is pending on the main activity and
 * then starts that activity's permission check, which the gallery button shares.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;

public class CameraClickListener implements View.OnClickListener {
    public final Activity_Main activity;

    public CameraClickListener(Activity_Main activity_Main) {
        this.activity = activity_Main;
    }

    @Override
    public void onClick(View view) {
        // Sets option code 1 before the shared handler runs; GalleryClickListener uses 2.
        this.activity.pendingAction = 1;
        Activity_Main.runPermissionCheck(this.activity);
    }
}
