/*
 * Touch listener that returns true from onTouch, so the view it is set on reports each event as
 * handled and its own touch handling does not run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Consumes every touch event it receives.
 */
public class EditImageTouchBlocker implements View.OnTouchListener {

    public final Activity_EditImage editImage;

    public EditImageTouchBlocker(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
