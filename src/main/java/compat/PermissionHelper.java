package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * The app's rationale check (ActivityCompat.shouldShowRequestPermissionRationale).
 */
public final class PermissionHelper {
    public static final class Helper {
        public static boolean shouldShowRationale(Activity activity, String permission) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
    }
}
