/*
 * Handles a tap in the colour palette: the tapped item's Integer becomes the drawing view's
 * colour, and the palette adapter's selected index moves to that position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Palette pick in draw mode: the swatch's colour becomes the drawing colour and the swatch is
 * marked as selected.
 */
public class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;

    public TemplateItemClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.drawingView.setDrawingColor((Integer) adapterView.getItemAtPosition(i));
        // The list's adapter must be a ColorAdapter; any other adapter makes this cast throw.
        ColorAdapter adapter = (ColorAdapter) adapterView.getAdapter();
        adapter.selectedIndex = i;
        // Rebinds every swatch so the selection mark can move from the old position to the new
        // one.
        adapter.notifyDataSetChanged();
    }
}
