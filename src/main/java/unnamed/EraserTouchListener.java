/*
 * Sends every touch on its view to Activity_EraserImage.handleTouch and always reports the event
 * as handled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserTouchListener implements View.OnTouchListener {
    public final Activity_EraserImage eraserImage;

    public EraserTouchListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Activity_EraserImage.handleTouch(eraserImage, view, motionEvent);
        // Returning true on the down event is what makes Android deliver the rest of the gesture's
        // move and up events to this listener.
        return true;
    }
}
