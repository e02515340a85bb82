/*
 * Click listener that passes each click to the eraser screen's undo, with no state or checks of
 * its own.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserUndoClickListener implements View.OnClickListener {

    public final Activity_EraserImage activity;

    public EraserUndoClickListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.undo();
    }
}
