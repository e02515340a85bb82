/*
 * Touch listener for the edit screen whose only effect is its return value.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

// Lets every touch event pass through to the view.
public class EditImageTouchPassthrough implements View.OnTouchListener {
    public final Activity_EditImage editImage;

    public EditImageTouchPassthrough(Activity_EditImage activity_EditImage) {
        this.editImage = activity_EditImage;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false tells Android the event was not consumed, so the view's own touch
        // handling still runs.
        return false;
    }
}
