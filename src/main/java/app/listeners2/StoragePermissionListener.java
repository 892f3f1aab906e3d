/*
 * Requests media access permissions when a dialog button is clicked, then closes the dialog.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;

    public StoragePermissionListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        SplashScreenActivity splashScreenActivity = this.activity;
        // On Android 13 (TIRAMISU) and later the video permission set is requested, and before
        // that the storage set. The result comes back to the activity's permission callback with
        // request code 1337.
        ActivityCompat.requestPermissions(splashScreenActivity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? SplashScreenActivity.videoPermissions : SplashScreenActivity.storagePermissions, 1337);
        dialogInterface.dismiss();
    }
}
