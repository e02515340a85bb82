/*
 * Reuses the activity's share steps for one grid row: it points currentImageUri at this row's
 * image, then builds the share message and starts the generic share.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

/**
 * Share icon of a grid row: shares that image through the chooser, as the preview's share does.
 */
public class CreationShareClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final Uri uri;

    public CreationShareClickListener(CreationAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        Activity_MyCreation activity = (Activity_MyCreation) adapter.activity;
        // This overwrites whatever image the preview last set, and the value stays in place after
        // the share has started.
        activity.currentImageUri = uri;
        activity.buildShareMessage();
        Activity_MyCreation.startGenericShare(activity);
    }
}
