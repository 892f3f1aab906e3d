/*
 * Reacts to the splash screen's permission prompt through ActionCallbacks, with the same behaviour
 * as SplashPermissionCallback. Depending on the event, it shows the exit dialog with the
 * storage-denied texts, asks for the permissions again, or shows the permission-denied dialog.
 */
package app.listeners2;

import android.os.Build;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

import androidx.core.app.ActivityCompat;

import java.util.Objects;

public class SplashPermissionListener implements ActionCallbacks
{
    public final SplashScreenActivity activity;

    public SplashPermissionListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        SplashScreenActivity.showExitDialog(activity,
                activity.getString(R.string.storage_permission_denied),
                activity.getString(R.string.permission_denied_settings_desc));
    }

    @Override
    public void onDismissed() {
        Objects.requireNonNull(activity);
        // On API 33 (TIRAMISU) and later, the video permissions are requested; below that, the
        // storage set is requested. The result comes back tagged with request code 1337.
        ActivityCompat.requestPermissions(activity,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? SplashScreenActivity.videoPermissions : SplashScreenActivity.storagePermissions,
                1337);
    }

    @Override
    public void onHidden() {
        SplashScreenActivity.showPermissionDeniedDialog(activity);
    }

    /**
     * Selection triggers nothing.
     */
    @Override
    public void onSelected() {

    }
}
