/*
 * Runnable posted to the UI thread after a successful restore. It shows the success toast on the
 * purchase activity held by the given BillingStateListener.
 */
package app.listeners2;

import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;

public final class RestoreToastRunnable implements Runnable {
    public final BillingStateListener activityHolder;

    public RestoreToastRunnable(BillingStateListener activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activityHolder.activity, R.string.success_restore, Toast.LENGTH_SHORT).show();
    }
}
