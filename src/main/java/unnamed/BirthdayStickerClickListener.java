/*
 * Item click handler for the birthday sticker dialog. It looks up the resource id at the clicked
 * position, decodes it into a bitmap, wraps that in a DrawableLayer for stickerView, and closes
 * the dialog passed to the constructor.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Adds the picked sticker to the editor and closes the picker dialog.
 */
public class BirthdayStickerClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;
    public final Dialog dialog;

    public BirthdayStickerClickListener(Activity_EditImage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the birthday sticker id list, so it must be within that list's bounds.
        // Each entry is decoded as a drawable resource id.
        DrawableLayer stickerLayer = new DrawableLayer(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), ((Integer) Activity_EditImage.getBirthdayStickers(activity).get(i)).intValue())));
        // A new DrawableLayer is made per pick, so picking the same item twice gives two separate
        // stickers.
        activity.stickerView.addSticker(stickerLayer);
        // Dismissing after the add means each pick adds exactly one sticker.
        dialog.dismiss();
    }
}
