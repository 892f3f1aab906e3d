package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * The app's permission request (ActivityCompat.requestPermissions).
 */
public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
