/*
 * Builds a dialog titled with label whose only content is a TextView showing value on a background
 * of color. It is only built here; showing it is up to the caller.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Shows a picked colour under its label, with its value as the text.
 */
public class ColorChangeDialog extends Dialog {
    public ColorChangeDialog(Activity_EditImage activity, View container, int color, String label, String value, int position) {
        super(activity);
        setTitle(label);
        TextView text = new TextView(activity);
        text.setText(value);
        text.setBackgroundColor(color);
        setContentView(text);
    }
}
