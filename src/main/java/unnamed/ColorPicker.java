/*
 * Builds an eight-column grid of square swatches from the editor's palette inside a ScrollView,
 * with the tag of each swatch holding its colour. A tap dismisses the dialog and reports the
 * tagged colour through onColorPicked. Cancelling, by back or by touching outside, reports through
 * onColorCancel instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Dialog with a grid of colour swatches (the editor's palette). A tap reports that colour to the
 * listener and closes the dialog; the current colour is marked with a dot.
 */
public class ColorPicker extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {
    public final ColorPickerListener listener;

    public ColorPicker(Context context, int currentColor, ColorPickerListener listener) {
        super(context);
        this.listener = listener;
        setTitle("Pick a colour");
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(8);
        // Each swatch is size pixels on a side, taken from DensityUtils.dpToPx for 32 dp.
        int size = DensityUtils.dpToPx(context, 32.0F);
        for (Object color : Activity_EditImage.createColorPalette()) {
            TextView swatch = new TextView(context);
            swatch.setBackgroundColor((Integer) color);
            // currentColor is boxed to an Integer, so equals compares values, and only a palette
            // entry with the same ARGB value gets the dot.
            swatch.setText(color.equals(currentColor) ? "\u25CF" : "");
            swatch.setTextColor(0xFF808080);
            swatch.setGravity(Gravity.CENTER);
            // The colour is kept on the view so that onClick can read it back without looking up
            // the palette again.
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            grid.addView(swatch, size, size);
        }
        ScrollView scroller = new ScrollView(context);
        scroller.addView(grid);
        setContentView(scroller);
        setOnCancelListener(this);
    }

    @Override
    public void onClick(View view) {
        // dismiss does not fire the cancel listener, so a tap reports only onColorPicked and never
        // onColorCancel.
        dismiss();
        this.listener.onColorPicked(this, (Integer) view.getTag());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.listener.onColorCancel(this);
    }

    public interface ColorPickerListener {
        void onColorCancel(ColorPicker colorPicker);

        void onColorPicked(ColorPicker colorPicker, int color);
    }
}
