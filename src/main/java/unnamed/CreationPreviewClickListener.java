/*
 * Captures one grid row's Uri, date title, position and path when the adapter builds it, and on a
 * tap passes all four unchanged to Activity_MyCreation.showImagePreview.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

/**
 * Tap on a grid image: opens it in the preview, titled with its date.
 */
public class CreationPreviewClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;
    public final Uri uri;
    public final String dateTitle;
    public final String path;

    public CreationPreviewClickListener(CreationAdapter adapter, int position, Uri uri, String dateTitle, String path) {
        this.adapter = adapter;
        this.position = position;
        this.uri = uri;
        this.dateTitle = dateTitle;
        this.path = path;
    }

    /**
     * adapter.activity must be an Activity_MyCreation; the cast throws ClassCastException
     * otherwise, and the values shown are the ones captured when the row was bound.
     */
    @Override
    public void onClick(View view) {
        ((Activity_MyCreation) adapter.activity).showImagePreview(uri, dateTitle, position, path);
    }
}
