package app.favourite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's system settings page so the user can grant the permission.
 */
public final class OpenSettingsClick implements DialogInterface.OnClickListener {
    public final FolderFragment owner;

    public OpenSettingsClick(FolderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Opens the system details page for this app, identified by its package name, where the
        // permission can be granted by hand.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI tells the settings screen which app's details page to open.
        intent.setData(Uri.fromParts("package", owner.activity.getPackageName(), null));
        owner.startActivity(intent);
    }
}
