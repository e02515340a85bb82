/*
 * Opens a ColorPicker seeded with the colour stored for a dialog id and wraps that id in a
 * ColorSwatch, which hands the pick back to the host activity through ColorPickerListener.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseIntArray;

/**
 * Colour picker dialogs told apart by a dialog id. The host activity implements
 * ColorPickerListener and gets each pick with that id.
 */
public class ColorPickerDialogs {
    /**
     * The current colour of each dialog id, marked when that picker opens again.
     */
    public static final SparseIntArray currentColors = new SparseIntArray();

    public static void showColorPicker(Activity activity, int dialogId) {
        // An id never stored through updateColorPicker opens at 0, the SparseIntArray default, and
        // the host activity must implement ColorPickerListener.
        new ColorPicker(activity, currentColors.get(dialogId), new ColorSwatch(activity, dialogId)).show();
    }

    public static void updateColorPicker(Activity activity, int dialogId, int color) {
        currentColors.put(dialogId, color);
    }

    public interface ColorPickerListener {
        void onColorSwatchPicked(ColorSwatch swatch, int color);
    }
}
