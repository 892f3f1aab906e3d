package download;

import android.app.Activity;
import android.content.Intent;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * After the storage permission is granted to a premium user: opens MainActivity and closes the splash.
 */
public final class GrantedDispatchRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public GrantedDispatchRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // MainActivity starts before finish, so a screen is always present and back does not
        // return to the splash.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
