/*
 * Item click handler for the fire sticker dialog: it decodes the resource at the tapped position
 * into a bitmap, wraps it as a BitmapDrawable inside a DrawableLayer, adds that to the activity's
 * stickerView and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Adds the picked fire sticker from its id list, then closes the picker dialog.
 */
public class FireStickerClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;
    public final Dialog dialog;

    public FireStickerClickListener(Activity_EditImage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i must be within the bounds of the fire sticker id list. Each entry is decoded
        // as a drawable resource id.
        DrawableLayer stickerLayer = new DrawableLayer(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), ((Integer) Activity_EditImage.getFireStickers(activity).get(i)).intValue())));
        activity.stickerView.addSticker(stickerLayer);
        // Dismiss comes last, so an out-of-range position throws before it and the dialog stays
        // open.
        dialog.dismiss();
    }
}
