package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * The answer arrives in the activity's onRequestPermissionsResult with the same request code.
 */
public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
