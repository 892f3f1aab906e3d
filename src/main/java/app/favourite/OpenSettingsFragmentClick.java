package app.favourite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's system settings page so the user can grant the permission.
 */
public final class OpenSettingsFragmentClick implements DialogInterface.OnClickListener {
    public final VideoFragment owner;

    public OpenSettingsFragmentClick(VideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Opens the system details page for this app so the permission can be granted by hand.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

        // Uses the fragment's activity field for the package name.
        intent.setData(Uri.fromParts("package", owner.activity.getPackageName(), null));
        owner.startActivity(intent);
    }
}
