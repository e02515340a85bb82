/*
 * Bridges ColorPicker callbacks back to the activity that opened the picker, passing itself so the
 * listener can read getDialogId; a cancel does nothing.
 */
package unnamed;

import android.app.Activity;

/**
 * The pick of the colour picker opened under one dialog id: it hands the colour, with itself for
 * the id, to the host activity.
 */
public class ColorSwatch implements ColorPicker.ColorPickerListener {
    public final Activity activity;
    public final int dialogId;

    public ColorSwatch(Activity activity, int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    public int getDialogId() {
        return this.dialogId;
    }

    @Override
    public void onColorCancel(ColorPicker colorPicker) {
    }

    /**
     * The cast throws ClassCastException unless the activity implements
     * ColorPickerDialogs.ColorPickerListener.
     */
    @Override
    public void onColorPicked(ColorPicker colorPicker, int color) {
        ((ColorPickerDialogs.ColorPickerListener) this.activity).onColorSwatchPicked(this, color);
    }
}
