/*
 * Handles a click on the eraser tool. It clears the tool highlights, tints this tool's icon and
 * label, and sets the shared eraser level to 100, the mode to 7 and modeFlag to false. These
 * values are set before applyMode runs, so applyMode works from them.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

public class EraserModeClickListener implements View.OnClickListener {
    public final Activity_EraserImage eraserImage;

    public EraserModeClickListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onClick(View view) {
        Activity_EraserImage.resetToolSelection(eraserImage);
        eraserImage.eraserModeIcon.setColorFilter(eraserImage.getResources().getColor(R.color.selected));
        eraserImage.eraserModeText.setTextColor(eraserImage.getResources().getColor(R.color.selected));
        // A static field, so the level is shared by every screen that reads EraserState, not just
        // this one.
        EraserState.eraserLevel = 100;
        eraserImage.mode = 7;
        eraserImage.modeFlag = false;
        eraserImage.applyMode();
    }
}
