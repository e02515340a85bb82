/*
 * Sets the mode field before calling applyMode, so applyMode always runs with the new value.
 */
package unnamed;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

/**
 * Switches the eraser screen to another mode and applies it.
 */
public class EraserModeSwitcher {

    public static void setMode(Activity_EraserImage eraserImage, int mode) {
        eraserImage.mode = mode;
        eraserImage.applyMode();
    }
}
