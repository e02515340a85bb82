/*
 * Forwards each tap on the draw panel's delete button to the activity's drawingView; that view
 * must already be set, or the tap throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * The draw panel's delete button: every click clears the activity's drawing view.
 */
public class DrawingClearClickListener implements View.OnClickListener {
    public final Activity_EditImage editImage;

    public DrawingClearClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View v) {
        editImage.drawingView.handleClick();
    }
}
