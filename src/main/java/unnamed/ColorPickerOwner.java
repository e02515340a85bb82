/*
 * A bare holder of one public editor reference, null until some caller assigns it.
 */
package unnamed;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * The editor that a colour pick of ColorPickedListener goes back to.
 */
public class ColorPickerOwner {
    public Activity_EditImage editImage;
}
