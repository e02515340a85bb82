package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Every click is passed to the activity's drawing view, whichever view was clicked.
 */
public class EditImageClickListener implements View.OnClickListener {
    public final Activity_EditImage editImage;

    public EditImageClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View v) {
        editImage.drawingView.handleClick();
    }
}
