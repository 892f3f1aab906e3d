/*
 * Receives the boolean result of a storage-permission request for FolderFragment. A grant loads
 * the folders. A denial either shows a dialog leading to the app's settings page or restarts the
 * activity, depending on whether Android would still show a rationale.
 */
package app.favourite;

import android.app.AlertDialog;

import androidx.activity.result.ActivityResultCallback;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Handles the storage permission result: loads folders when granted, otherwise
 * offers the settings page or restarts the activity.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final FolderFragment owner;

    public PermissionResultCallback(FolderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        Boolean isGranted = (Boolean) result;

        if (isGranted) {
            owner.loadFolders();
        } else {
            // shouldShowRequestPermissionRationale is false after a denial with "don't ask again",
            // and then only the settings page can grant the permission.
            if (!owner.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                AlertDialog dialog = owner.permissionDialog;
                // The dialog is kept in permissionDialog so that a repeated result does not stack
                // a second copy while one is showing.
                if (dialog == null || !dialog.isShowing()) {
                    (owner.permissionDialog = new AlertDialog.Builder(owner.activity)
                            .setTitle(R.string.permission_needed)
                            .setMessage(R.string.this_app_needs_permission)
                            .setPositiveButton(R.string.go_to_settings, new OpenSettingsClick(owner))
                            .setNegativeButton(R.string.txt_cancel, new CancelPermissionClick(owner)).create()).show();
                }
            } else {
                MainActivity activity = (MainActivity) owner.getActivity();
                if (activity != null) {
                    activity.restartActivity();
                }
            }
        }

    }
}
