/*
 * Item click handler for the horse sticker dialog: the tapped position picks a resource id, which
 * is decoded, wrapped as a DrawableLayer and added to the activity's stickerView before the dialog
 * closes.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Adds the picked horse sticker to the editor and closes the picker dialog.
 */
public class HorseStickerClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;
    public final Dialog dialog;

    public HorseStickerClickListener(Activity_EditImage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i must index getHorseStickers, each entry an Integer drawable resource id; an
        // out-of-range i throws before the dismiss, so the dialog stays open.
        DrawableLayer stickerLayer = new DrawableLayer(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), ((Integer) Activity_EditImage.getHorseStickers(activity).get(i)).intValue())));
        activity.stickerView.addSticker(stickerLayer);
        dialog.dismiss();
    }
}
