/*
 * Handles a tap on a filter list. It first moves the effect adapter's selection to the tapped
 * position and notifies the adapter so its views rebind with the new highlight. It then applies
 * the matching ImageFilters method to the activity's editImage. Positions 0–18 map one-to-one onto
 * applyFilter0 through applyFilter18. Any other position still moves the selection but applies no
 * filter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

public class FilterSelectListener implements AdapterView.OnItemClickListener {

    public final Activity_EditImage activity;

    public FilterSelectListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The selection is set for every position, including ones with no matching filter branch.
        Activity_EditImage.getEffectAdapter(activity).setSelectedPosition(i);
        // Without this notify, the list would keep showing the old highlight until it rebinds for
        // some other reason.
        Activity_EditImage.getEffectAdapter(activity).notifyDataSetChanged();
        // Position i calls applyFilter i. For example, tapping the fourth item (i = 3) runs
        // applyFilter3 on editImage. Each filter receives the same view, and the effect happens on
        // whatever that view currently shows.
        if (i == 0) {
            ImageFilters.applyFilter0(activity.editImage);
        } else if (i == 1) {
            ImageFilters.applyFilter1(activity.editImage);
        } else if (i == 2) {
            ImageFilters.applyFilter2(activity.editImage);
        } else if (i == 3) {
            ImageFilters.applyFilter3(activity.editImage);
        }  else if (i == 4) {
            ImageFilters.applyFilter4(activity.editImage);
        } else if (i == 5) {
            ImageFilters.applyFilter5(activity.editImage);
        } else if (i == 6) {
            ImageFilters.applyFilter6(activity.editImage);
        } else if (i == 7) {
            ImageFilters.applyFilter7(activity.editImage);
        }else if (i == 8) {
            ImageFilters.applyFilter8(activity.editImage);
        } else if (i == 9) {
            ImageFilters.applyFilter9(activity.editImage);
        } else if (i == 10) {
            ImageFilters.applyFilter10(activity.editImage);
        } else if (i == 11) {
            ImageFilters.applyFilter11(activity.editImage);
        } else if (i == 12) {
            ImageFilters.applyFilter12(activity.editImage);
        } else if (i == 13) {
            ImageFilters.applyFilter13(activity.editImage);
        } else if (i == 14) {
            ImageFilters.applyFilter14(activity.editImage);
        } else if (i == 15) {
            ImageFilters.applyFilter15(activity.editImage);
        } else if (i == 16) {
            ImageFilters.applyFilter16(activity.editImage);
        } else if (i == 17) {
            ImageFilters.applyFilter17(activity.editImage);
        } else if (i == 18) {
            // This is the last mapped position. A filter at position 19 or higher needs its own
            // branch here, or tapping it does nothing beyond the highlight.
            ImageFilters.applyFilter18(activity.editImage);
        }
    }
}
