/*
 * Tool button handler on the eraser screen: it gives selectTool the colour mode icon and label
 * together with mode 3, mirroring the auto mode button, which passes 4.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserColorModeClickListener implements View.OnClickListener {
    public final Activity_EraserImage eraserImage;

    public EraserColorModeClickListener(Activity_EraserImage eraserImage) {
        this.eraserImage = eraserImage;
    }

    @Override
    public void onClick(View view) {
        // Mode 3 erases the tapped colour wherever it is.
        eraserImage.selectTool(eraserImage.colorModeIcon, eraserImage.colorModeText, 3);
    }
}
