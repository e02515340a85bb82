/*
 * Tool button handler on the eraser screen: it passes its own icon and label with mode 4 to
 * selectTool, the same call shape the colour mode button uses with 3.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserAutoModeClickListener implements View.OnClickListener {
    public final Activity_EraserImage eraserImage;

    public EraserAutoModeClickListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onClick(View view) {
        // Mode 4 erases the tapped connected area.
        eraserImage.selectTool(eraserImage.autoModeIcon, eraserImage.autoModeText, 4);
    }
}
