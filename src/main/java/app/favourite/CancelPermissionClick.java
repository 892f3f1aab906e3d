/*
 * Negative-button handler for the permission dialog that PermissionResultCallback builds for
 * FolderFragment; it closes the dialog and then restarts the hosting MainActivity.
 */
package app.favourite;

import android.content.DialogInterface;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class CancelPermissionClick implements DialogInterface.OnClickListener {
    public final FolderFragment owner;

    public CancelPermissionClick(FolderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity activity = (MainActivity) owner.getActivity();
        // getActivity() is null once the fragment is detached, and then no restart happens.
        if (activity != null) {
            activity.restartActivity();
        }

    }
}
