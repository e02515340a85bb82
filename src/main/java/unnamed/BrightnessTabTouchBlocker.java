/*
 * Touch listener that takes every touch on its view. The editor reference it receives is kept in
 * editImage, and onTouch does not read it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

// Consumes every touch event on the view it is attached to.
public class BrightnessTabTouchBlocker implements View.OnTouchListener {
    public final Activity_EditImage editImage;

    public BrightnessTabTouchBlocker(Activity_EditImage activity_EditImage) {
        this.editImage = activity_EditImage;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true even for ACTION_DOWN makes this view the target for the rest of the
        // gesture.
        return true;
    }
}
