/*
 * Click listener that closes the eraser screen by calling its finish, with no check or save step
 * first.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserFinishClickListener implements View.OnClickListener {

    public final Activity_EraserImage activity;

    public EraserFinishClickListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
