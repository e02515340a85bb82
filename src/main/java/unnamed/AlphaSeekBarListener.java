/*
 * Turns a seek bar's progress into an inverted alpha for the edit image: a higher progress gives a
 * lower alpha. The range comes from the activity's brightnessSeek, not from the seek bar that
 * fired the event. The two tracking callbacks do nothing.
 */
package unnamed;

import android.os.Build;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EditImage activity;

    public AlphaSeekBarListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The maximum is read from brightnessSeek, not from the seekBar argument. With a max of
        // 255, progress 55 gives alpha 200, and progress 0 gives the fully opaque maximum.
        int val = this.activity.brightnessSeek.getMax() - i;
        // The alpha is applied through setAlpha on SDK levels up to JELLY_BEAN and through
        // setImageAlpha above it. Both receive the same inverted value.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            this.activity.editImage.setAlpha(val);
        } else {
            this.activity.editImage.setImageAlpha(val);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
