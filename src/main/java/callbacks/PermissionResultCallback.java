/*
 * The Videos tab's permission request ends here. If access is granted, its videos load. If it is
 * refused, it offers a dialog pointing to settings, or restarts the activity so the request is
 * made again.
 */
package callbacks;

import android.app.AlertDialog;

import androidx.activity.result.ActivityResultCallback;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.favourite.CancelStorageClick;
import app.favourite.OpenSettingsFragmentClick;
import app.favourite.VideoFragment;

/**
 * The Videos tab's answer to its permission request: loads the videos when granted, otherwise
 * offers the settings page (or cancel), or restarts the activity to ask again.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final VideoFragment owner;

    public PermissionResultCallback(VideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        if (isGranted) {
            owner.loadVideos();
        } else {
            // Android returns false here when no rationale should be shown, typically after the
            // user chose not to be asked again, so the dialog offering settings is the only way
            // on.
            if (!owner.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                AlertDialog dialog = owner.sortDialog;
                // The dialog is kept in the owner's sortDialog, so a second refusal while it is
                // open does not stack another copy.
                if (dialog == null || !dialog.isShowing()) {
                    (owner.sortDialog = new AlertDialog.Builder(owner.activity)
                            .setTitle(R.string.permission_needed)
                            .setMessage(R.string.this_app_needs_permission)
                            .setPositiveButton(R.string.go_to_settings, new OpenSettingsFragmentClick(owner))
                            .setNegativeButton(R.string.txt_cancel, new CancelStorageClick(owner)).create()).show();
                }
            } else {
                // getActivity is null once the fragment is detached, and then the restart is
                // skipped.
                MainActivity activity = (MainActivity) owner.getActivity();
                if (activity != null) {
                    activity.restartActivity();
                }
            }
        }
    }
}
