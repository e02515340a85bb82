/*
 * A Runnable that calls requestLayout on the given list view when run. It lets a layout request be
 * handed to anything that executes Runnables.
 */
package unnamed;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Views.View_HorizontalListView;

public class LayoutRequestRunnable implements Runnable {

    public final View_HorizontalListView listView;

    public LayoutRequestRunnable(View_HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
