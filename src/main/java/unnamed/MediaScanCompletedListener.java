/*
 * Callback handed to the media scanner when the editor's save task writes a file; the scan
 * finishing starts no further work.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

/**
 * Scan callback for the editor's save; it ignores the scanned path and the resulting Uri.
 */
public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The save task that created this listener, kept for as long as the listener lives.
     */
    public final Activity_EditImage.SaveImageTask task;

    public MediaScanCompletedListener(Activity_EditImage.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
