/*
 * Per-row delete handler built by CreationAdapter: it keeps the row's Uri and position from bind
 * time and hands both, the Uri turned back into a string, to the adapter's deleteAfterDelay.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

/**
 * Delete icon of a grid row: deletes that image. The Uri was parsed from the path, so its string is
 * the path.
 */
public class CreationDeleteClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final Uri uri;
    public final int position;

    public CreationDeleteClickListener(CreationAdapter adapter, Uri uri, int position) {
        this.adapter = adapter;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.deleteAfterDelay(uri.toString(), position);
    }
}
