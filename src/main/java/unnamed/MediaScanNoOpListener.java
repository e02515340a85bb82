/*
 * A scan-completion callback whose body is empty, so both the scanned path and the resulting Uri
 * are discarded.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

public class MediaScanNoOpListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_MyCreation activity;

    public MediaScanNoOpListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
