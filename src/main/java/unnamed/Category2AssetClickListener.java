/*
 * Handles a pick in the second asset category. It shows the blur panel, enables the blur slider,
 * and loads the chosen asset twice: into originalBitmap, the base that blur filtering starts from,
 * and into backgroundImage for display.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

import java.io.IOException;
import java.io.InputStream;

/**
 * On an asset pick, this switches to the blur panel and loads the asset at position i.
 */
public class Category2AssetClickListener implements AdapterView.OnItemClickListener {

    public final Activity_EditImage editImage;

    public Category2AssetClickListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The panels switch before loading, so on an IOException the blur panel stays up with the
        // old image.
        try {
            Activity_EditImage.getBgLayout(editImage).setVisibility(View.GONE);
            Activity_EditImage.getBlurLayout(editImage).setVisibility(View.VISIBLE);
            // The slider is enabled with the panel switch, before any decoding, so a failed load
            // still leaves it enabled.
            editImage.blurSeek.setEnabled(true);
            // The asset is decoded twice, so originalBitmap and the shown bitmap are separate
            // objects. Position i must index getAssetPaths.
            try (InputStream is = editImage.getAssets().open(((String) Activity_EditImage.getAssetPaths(editImage).get(i)))) {
                // A failure in the first open skips the second, so originalBitmap and
                // backgroundImage keep their previous images.
                editImage.originalBitmap = BitmapFactory.decodeStream(is);
            }
            try (InputStream shown = editImage.getAssets().open(((String) Activity_EditImage.getAssetPaths(editImage).get(i)))) {
                editImage.backgroundImage.setImageBitmap(BitmapFactory.decodeStream(shown));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
