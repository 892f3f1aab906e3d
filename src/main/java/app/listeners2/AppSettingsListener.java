/*
 * Opens the system detail settings page for this app when a dialog button is clicked, then closes
 * the dialog.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

public final class AppSettingsListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;

    public AppSettingsListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashScreenActivity splashScreenActivity = this.activity;
        // The application-details settings action picks its app from a URI of the form "package:"
        // plus the package name. For example, package name a.b gives package:a.b.
        StringBuilder packageUri = new StringBuilder("package:");
        packageUri.append(splashScreenActivity.getPackageName());
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse(packageUri.toString()));
        splashScreenActivity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
