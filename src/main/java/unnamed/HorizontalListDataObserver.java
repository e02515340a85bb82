/*
 * Reacts to data-set callbacks by resetting state in the horizontal list view through its static
 * helpers, then redrawing and relaying it out. onChanged marks the data as changed and clears the
 * notified flag. onInvalidated also clears the notified flag, but resets the layout state instead
 * of setting the changed flag.
 */
package unnamed;

import android.database.DataSetObserver;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Views.View_HorizontalListView;

public class HorizontalListDataObserver extends DataSetObserver {
    public final View_HorizontalListView listView;

    public HorizontalListDataObserver(View_HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // The changed flag is set before the notified flag is cleared, and touch state is reset
        // before any redraw.
        View_HorizontalListView.setDataChanged(this.listView, true);
        View_HorizontalListView.setDataNotified(this.listView, false);
        View_HorizontalListView.resetTouchState(this.listView);
        // invalidate schedules a redraw, and requestLayout schedules a new measure and layout
        // pass, so both run after the flags above are set.
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        View_HorizontalListView.setDataNotified(this.listView, false);
        View_HorizontalListView.resetTouchState(this.listView);
        // Only the invalidated path resets layout state. The changed path keeps the existing
        // layout state and relies on the changed flag.
        View_HorizontalListView.resetLayoutState(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
