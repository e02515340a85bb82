package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Each seek bar step rebuilds the preview and the shared bitmap from the untouched source bitmap.
 */
public class SeekBarListener implements ProgressListener {
    public final Activity_FeatherImage activity;

    public SeekBarListener(Activity_FeatherImage activity_FeatherImage) {
        this.activity = activity_FeatherImage;
    }

    @Override
    public void onProgressChanged(ProgressEvent progressEvent) {
        // featherValue is one above the raw progress, so progress 0 stores 1.
        this.activity.featherValue = progressEvent.progress + 1;
        Log.e("Dataa", "" + this.activity.featherValue);
        Activity_FeatherImage featherImage = this.activity;
        // The preview is feathered twice at the raw progress, while ImageHolder.bitmap below gets
        // a single pass.
        featherImage.previewImage.setImageBitmap(featherImage.applyFeather(featherImage.applyFeather(featherImage.sourceBitmap, progressEvent.progress), progressEvent.progress));
        Activity_FeatherImage featherImage1 = this.activity;
        ImageHolder.bitmap = featherImage1.applyFeather(featherImage1.sourceBitmap, progressEvent.progress);
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
    }
}
