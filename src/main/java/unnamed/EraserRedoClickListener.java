/*
 * Holds the eraser activity and calls its redo on every tap; whether anything is left to redo is
 * up to the activity, not this class.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

/**
 * Redo button on the eraser screen. It passes straight to the activity's redo.
 */
public class EraserRedoClickListener implements View.OnClickListener {

    public final Activity_EraserImage activity;

    public EraserRedoClickListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.redo();
    }
}
