/*
 * On click, stores 3 in the main screen's pendingAction and only then calls runPermissionCheck;
 * GalleryClickListener does the same with 2.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;

public class CreationClickListener implements View.OnClickListener {
    public final Activity_Main activity;

    public CreationClickListener(Activity_Main activity_Main) {
        this.activity = activity_Main;
    }

    @Override
    public void onClick(View view) {
        this.activity.pendingAction = 3;
        Activity_Main.runPermissionCheck(this.activity);
    }
}
