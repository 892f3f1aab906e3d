/*
 * Asks for video read access, choosing the permission set by SDK level, and reports the outcome
 * through abstract callbacks. requestPermissions checks each permission in turn. On the first
 * missing one it either calls onShowRationale or starts the system request; if none is missing,
 * onAllGranted runs at once. The constructor registers this object as the activity's
 * permissionCallback, so the activity must be a MainActivity. The system's answer is handled in
 * onRequestPermissionsResult.
 */
package app.ui2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.actions.AdGatedAction;

public abstract class PermissionRequester implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static String[] storagePermissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static String[] mediaPermissions = {
            android.Manifest.permission.READ_MEDIA_VIDEO
    };
    public Activity activity;
    public int requestCode;
    public boolean allGranted;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
        ((MainActivity) activity).permissionCallback = this;
    }

    public void requestPermissions(int requestCode) {


        String[] permissions;
        // From Android 13 only READ_MEDIA_VIDEO is checked; older versions check both storage
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = mediaPermissions;
        } else {
            permissions = storagePermissions;
        }
        this.requestCode = requestCode;
        boolean permissionNeeded = false;
        for (String permission : permissions) {
            // Example: on an older device with write granted and read denied, the first pass sets
            // allGranted true. The second pass sets it false and breaks, so onAllGranted is
            // skipped.
            permissionNeeded = ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
            if (permissionNeeded) {
                allGranted = false;
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    onShowRationale();
                } else {

                    // The whole set is requested, not just the missing permission.
                    ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions, this.requestCode);

                }
                // Once a permission request is needed, stop checking
                break;
            } else {
                allGranted = true;
            }
        }
        // allGranted is cleared as soon as a permission is missing, so an earlier call's true value
        // does not carry over.
        if (allGranted) {
            onAllGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults matches permissions index by index. The loop stops at the first denial, and
        // an empty array leaves allGranted unchanged.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                allGranted = true;
            } else {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                allGranted = false;
                if (!showRationale) {
                    // If permission not granted then check if user has denied the permission
                    // permanently.
                    onPermanentlyDenied();
                } else {
                    onRationaleNeeded();
                }
                break;
            }
        }

        // Success here calls onPermissionsGranted through an AdGatedAction cast rather than
        // onAllGranted, so the subclass must be an AdGatedAction.
        if (allGranted) {
            ((AdGatedAction) this).onPermissionsGranted();

        }
    }


    // Subclasses implement these to handle the different outcomes
    public abstract void onShowRationale();

    public abstract void onRationaleNeeded();

    public abstract void onPermanentlyDenied();

    public abstract void onAllGranted();

}
