/*
 * Handles a click on the alternate eraser tool. It clears every tool highlight through
 * resetToolSelection, tints this tool's icon and label with the selected color, clears modeFlag,
 * and asks EraserModeSwitcher to switch the screen to mode 1. The reset must come before the tint,
 * or the reset would undo the new highlight.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

public class EraserAltModeClickListener implements View.OnClickListener {
    public final Activity_EraserImage eraserImage;

    public EraserAltModeClickListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onClick(View view) {
        Activity_EraserImage.resetToolSelection(eraserImage);
        eraserImage.altModeIcon.setColorFilter(eraserImage.getResources().getColor(R.color.selected));
        eraserImage.altModeText.setTextColor(eraserImage.getResources().getColor(R.color.selected));
        eraserImage.modeFlag = false;
        EraserModeSwitcher.setMode(eraserImage, 1);
    }
}
