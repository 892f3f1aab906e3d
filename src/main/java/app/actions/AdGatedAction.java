package app.actions;

import android.app.Activity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.jalvotia.hdvideoplayer.R;

import app.ui2.PermissionRequester;

/**
 * An action that needs the storage (or, from API 33, the video) permission: launch(code) asks for
 * it through the host MainActivity and runs performAction() once it is granted.
 */
public abstract class AdGatedAction extends PermissionRequester {

    public AdGatedAction(Activity activity) {
        super(activity);
    }

    public abstract void performAction();

    public void launch(int requestCode) {
        requestPermissions(requestCode);
    }

    /**
     * This leads to the same performAction() as onAllGranted.
     */
    public void onPermissionsGranted() {
        performAction();
    }

    @Override
    public void onAllGranted() {
        performAction();
    }

    @Override
    public void onShowRationale() {
        // From API 33 (TIRAMISU) on, the media permissions are requested instead of the storage
        // ones.
        ActivityCompat.requestPermissions(activity, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions, requestCode);
    }

    @Override
    public void onRationaleNeeded() {
        // Both refusal paths only show this toast, and the action does not run.
        Toast.makeText(activity, R.string.can_t_download_this_video_try_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermanentlyDenied() {
        Toast.makeText(activity, R.string.can_t_download_this_video_try_again, Toast.LENGTH_SHORT).show();
    }
}
