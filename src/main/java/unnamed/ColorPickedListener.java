/*
 * Turns a ColorPicker result into a ColorChangeDialog on the owner's edit screen, passing the
 * picked color plus the label, value and position fixed at construction; cancelling does nothing.
 */
package unnamed;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class ColorPickedListener implements ColorPicker.ColorPickerListener {
    public final ColorPickerOwner owner;
    public final int position;
    public final String label;
    public final String value;

    public ColorPickedListener(ColorPickerOwner owner, String label, String value, int position) {
        this.owner = owner;
        this.label = label;
        this.value = value;
        this.position = position;
    }

    @Override
    public void onColorCancel(ColorPicker colorPicker) {
    }

    @Override
    public void onColorPicked(ColorPicker colorPicker, int i) {
        Activity_EditImage editImage = this.owner.editImage;
        // The picked color i goes in third, after the screen and its editorContainer and before
        // label, value and position.
        new ColorChangeDialog(editImage, editImage.editorContainer, i, this.label, this.value, this.position).show();
    }
}
