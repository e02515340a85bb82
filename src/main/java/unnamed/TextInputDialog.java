/*
 * Collects text and how it should look, then passes the result to an EditTextListener. The
 * constructor fills four spinners from the static arrays, so each spinner position is also an
 * index into its array. onClick reads the positions back, picks the font name and colour by index,
 * and calls either the listener's plain callback or its styled one. Every click of OK or cancel
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

import java.util.Arrays;
import java.util.List;

/**
 * Text entry with a choice of font, colour, style and size. Style names are listed in Typeface
 * style order (index 0 NORMAL .. 3 BOLD_ITALIC).
 */
public class TextInputDialog extends Dialog implements View.OnClickListener {
    public static final String[] FONTS = {"sans-serif", "serif", "monospace"};
    /**
     * COLOR_NAMES[i] is the label for COLORS[i], so a new colour must be added to both arrays at
     * the same index.
     */
    public static final String[] COLOR_NAMES = {"Black", "White", "Red", "Green", "Blue", "Yellow"};
    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    public static final List<String> STYLES = Arrays.asList("normal", "bold", "italic", "bold italic");
    /**
     * These are strings because they fill a spinner; onTextStyled gets the parsed int, so "48"
     * arrives as 48.
     */
    public static final String[] SIZES = {"20", "32", "48", "64"};
    public final Activity_EditImage.EditTextListener listener;
    public final EditText input;
    public final Spinner font, color, style, size;

    public TextInputDialog(Activity_EditImage activity, String text, Activity_EditImage.EditTextListener listener) {
        super(activity);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.__text_dialog);
        input = findViewById(R.id.text_input);
        input.setText(text);
        font = spinner(R.id.text_font, FONTS);
        color = spinner(R.id.text_color, COLOR_NAMES);
        style = spinner(R.id.text_style, STYLES.toArray(new String[0]));
        size = spinner(R.id.text_size, SIZES);
        // Index 1 ("32") is the starting size; together with style 0 it is the one combination
        // that sends plain text.
        size.setSelection(1);
        findViewById(R.id.text_ok).setOnClickListener(this);
        findViewById(R.id.text_cancel).setOnClickListener(this);
    }

    /**
     * Fills the spinner with this id from items, using the platform's simple item layouts; adapter
     * positions match the indices in items.
     */
    public Spinner spinner(int id, String[] items) {
        Spinner spinner = findViewById(id);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return spinner;
    }

    /**
     * OK hands the text on, as plain text while style and size keep their first values; cancel,
     * and OK with no text, add nothing.
     */
    @Override
    public void onClick(View view) {
        String text = input.getText().toString();
        // Both buttons share this listener, so the id check is what separates OK from cancel.
        if (view.getId() == R.id.text_ok && text.length() > 0) {
            String fontName = FONTS[font.getSelectedItemPosition()];
            int textColor = COLORS[color.getSelectedItemPosition()];
            // Example: style "bold" (index 1) with size 32 goes to onTextStyled; style "normal"
            // with size 32 goes to onTextEntered.
            if (style.getSelectedItemPosition() == 0 && size.getSelectedItemPosition() == 1) {
                listener.onTextEntered(text, fontName, textColor);
            } else {
                listener.onTextStyled(text, textColor, fontName, (String) style.getSelectedItem(), Integer.parseInt((String) size.getSelectedItem()));
            }
        }
        dismiss();
    }
}
