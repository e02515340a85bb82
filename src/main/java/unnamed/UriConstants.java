/*
 * Holds one constant Uri, parsed once when the class loads, so every caller shares the same
 * instance.
 */
package unnamed;

import android.net.Uri;

public class UriConstants {
    /**
     * The camera's output when external storage is not mounted: temp_photo.jpg in the files dir,
     * through the app's file provider ("files" in provider_paths.xml).
     */
    public static final Uri fallbackUri = Uri.parse("content://com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.my.package.name.provider/files/temp_photo.jpg");
}
