/*
 * When a media scan completes, stores the Uri it produced on the save activity. Until this
 * callback fires, savedImageUri keeps whatever value it held before.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_SaveImage;

public class MediaScanUriListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_SaveImage activity;

    public MediaScanUriListener(Activity_SaveImage activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        // The Uri is stored as given, with no check for null.
        activity.savedImageUri = uri;
    }
}
