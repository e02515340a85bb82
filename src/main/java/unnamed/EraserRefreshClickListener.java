/*
 * Handles a click on the refresh tool by clearing the other tool highlights, tinting the refresh
 * icon and label with the selected color, and then calling refreshImage on the eraser screen. The
 * highlight is set before the refresh starts.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

public class EraserRefreshClickListener implements View.OnClickListener {
    public final Activity_EraserImage eraserImage;

    public EraserRefreshClickListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onClick(View view) {
        Activity_EraserImage.resetToolSelection(eraserImage);
        eraserImage.refreshIcon.setColorFilter(eraserImage.getResources().getColor(R.color.selected));
        eraserImage.refreshText.setTextColor(eraserImage.getResources().getColor(R.color.selected));
        eraserImage.refreshImage();
    }
}
