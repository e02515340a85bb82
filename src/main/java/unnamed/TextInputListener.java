/*
 * Takes the dialog's result and adds a new text sticker to the editor's sticker view; the sticker
 * is built with chained setters and fitted to its bounds.
 */
package unnamed;

import android.graphics.Typeface;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Turns the text from TextInputDialog into a text sticker on the editor's sticker view.
 */
public class TextInputListener implements Activity_EditImage.EditTextListener {
    public final Activity_EditImage activity;

    public TextInputListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onTextStyled(String text, int color, String font, String style, int size) {
        // The style name's position in STYLES is used as the Typeface style, so "italic" at index
        // 2 becomes Typeface.ITALIC.
        activity.stickerView.addSticker(new TextSticker(activity).setText(text).setTextColor(color)
                .setTypeface(Typeface.create(font, TextInputDialog.STYLES.indexOf(style))).setTextSize(size).fitToBounds());
    }

    @Override
    public void onTextEntered(String text, String font, int color) {
        // No size is set here, so TextSticker's default size applies.
        activity.stickerView.addSticker(new TextSticker(activity).setText(text).setTextColor(color)
                .setTypeface(Typeface.create(font, Typeface.NORMAL)).fitToBounds());
    }
}

