/*
 * On click, stores 2 in the main screen's pendingAction before calling runPermissionCheck;
 * CreationClickListener stores 3, so this value tells the two apart.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;

public class GalleryClickListener implements View.OnClickListener {
    public final Activity_Main activity;

    public GalleryClickListener(Activity_Main activity_Main) {
        this.activity = activity_Main;
    }

    @Override
    public void onClick(View view) {
        this.activity.pendingAction = 2;
        Activity_Main.runPermissionCheck(this.activity);
    }
}
