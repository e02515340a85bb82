/*
 * Handles a pick in the third asset category. It enables the blur slider, decodes the asset at
 * position i twice, once as the blur source originalBitmap and once for backgroundImage, and then
 * replaces the background panel with the blur panel.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

import java.io.IOException;
import java.io.InputStream;

/**
 * On an asset pick, this enables the blur slider, loads the asset at position i, and then switches
 * to the blur panel.
 */
public class Category3AssetClickListener implements AdapterView.OnItemClickListener {

    public final Activity_EditImage editImage;

    public Category3AssetClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // This runs before loading, so the slider is enabled even when the open fails.
            editImage.blurSeek.setEnabled(true);
            // The asset is decoded twice, so originalBitmap and the shown bitmap are separate
            // objects. Position i must index getAssetPaths.
            try (InputStream open = editImage.getAssets().open((String) Activity_EditImage.getAssetPaths(editImage).get(i))) {
                // A failure here skips the second decode, which leaves backgroundImage on its old
                // image.
                editImage.originalBitmap = BitmapFactory.decodeStream(open);
            }
            try (InputStream shown = editImage.getAssets().open((String) Activity_EditImage.getAssetPaths(editImage).get(i))) {
                editImage.backgroundImage.setImageBitmap(BitmapFactory.decodeStream(shown));
            }
            // The panels switch only after both decodes succeed. On an IOException the background
            // panel stays visible.
            Activity_EditImage.getBgLayout(editImage).setVisibility(View.GONE);
            Activity_EditImage.getBlurLayout(editImage).setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
