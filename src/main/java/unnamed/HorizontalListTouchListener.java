/*
 * Passes each touch on the horizontal list view to that view's gesture detector. It returns
 * whatever the detector's onTouchEvent reports, so the touch counts as consumed only when the
 * detector says so.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Views.View_HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener {
    public final View_HorizontalListView listView;

    public HorizontalListTouchListener(View_HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return View_HorizontalListView.getGestureDetector(listView).onTouchEvent(motionEvent);
    }
}
