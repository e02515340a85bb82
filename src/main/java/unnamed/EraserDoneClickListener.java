/*
 * Click listener that hands each click to the eraser screen's onDone and keeps no state of its own
 * beyond that screen.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;

public class EraserDoneClickListener implements View.OnClickListener {

    public final Activity_EraserImage activity;

    public EraserDoneClickListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDone();
    }
}
