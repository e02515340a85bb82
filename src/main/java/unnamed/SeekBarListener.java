package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Each seek bar step rebuilds the preview and the shared bitmap from the untouched source bitmap.
 */
public class SeekBarListener implements OnSeekChangeListener {
    public final Activity_FeatherImage activity;

    public SeekBarListener(Activity_FeatherImage activity_FeatherImage) {
        this.activity = activity_FeatherImage;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // featherLevel is one above the raw progress, so progress 0 stores 1.
        this.activity.featherLevel = seekParams.progress + 1;
        Log.e("Dataa", "" + this.activity.featherLevel);
        // The preview is feathered twice at the raw progress, and the editor gets that same bitmap.
        AppState.editBitmap = this.activity.maskBitmap(this.activity.maskBitmap(this.activity.sourceBitmap, seekParams.progress), seekParams.progress);
        this.activity.mainImageView.setImageBitmap(AppState.editBitmap);
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
    }
}
