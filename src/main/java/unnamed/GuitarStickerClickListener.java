/*
 * Item click handler for the guitar sticker dialog: the tapped position picks a resource id, which
 * is decoded to a bitmap, wrapped in a BitmapDrawable and a DrawableLayer, and added to the
 * activity's stickerView before the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Adds the picked guitar sticker from its id list, then closes the picker dialog.
 */
public class GuitarStickerClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;
    public final Dialog dialog;

    public GuitarStickerClickListener(Activity_EditImage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i must be within the bounds of the guitar sticker id list. Each entry is
        // decoded as a drawable resource id.
        DrawableLayer stickerLayer = new DrawableLayer(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), ((Integer) Activity_EditImage.getGuitarStickers(activity).get(i)).intValue())));
        activity.stickerView.addSticker(stickerLayer);
        // Closing comes after the add, so a failure in the lookup or the add leaves the dialog
        // open for another pick.
        dialog.dismiss();
    }
}
