/*
 * Re-filters the background each time the blur slider's progress changes. The b flag is not
 * checked, so changes made from code run the filter too, while the start and end of a drag do
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EditImage editImage;

    public BlurSeekBarListener(Activity_EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // blurProgress is static, so the latest progress is kept on the activity class rather than
        // on one instance.
        Activity_EditImage.blurProgress = i;
        // Each change filters from originalBitmap at progress i, never from the bitmap already on
        // screen.
        Bitmap bitmap = editImage.applyEffectFilter(editImage.originalBitmap, i);
        editImage.backgroundImage.setImageBitmap(bitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
