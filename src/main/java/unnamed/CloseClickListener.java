/*
 * Hides every panel of the editing screen that is currently visible, including the close bar, and
 * plays the exit animation on each one.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Closes the open tool panel, and the close bar itself, with the exit animation.
 */
public class CloseClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public CloseClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage a = this.activity;
        // Every entry must be non-null when this runs, since each one is dereferenced. closeLayout
        // comes last, so the bar hides after the panels.
        View[] panels = {Activity_EditImage.getEffectLayout(a), Activity_EditImage.getChangeLayout(a), Activity_EditImage.getSliderLayout(a),
                Activity_EditImage.getBgLayout(a), Activity_EditImage.getBlurLayout(a), a.bgScroller, a.magicLayout, a.brightnessLayout,
                a.stickerScroller, a.closeLayout};
        for (View panel : panels) {
            // Only visible panels animate, so panels that are already hidden do not play the exit
            // animation again.
            if (panel.getVisibility() == View.VISIBLE) {
                panel.startAnimation(Activity_EditImage.getPopupExitAnim(a));
                panel.setVisibility(View.GONE);
            }
        }
    }
}
