/*
 * Runnable whose action value picks a toast. Only action 0 does anything: it shows the
 * no-subscription message on a BillingStateListener's activity, so obj must be one. Other values
 * do nothing.
 */
package app.listeners2;

import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;

public final class ToastRunnable implements Runnable {
    public final int action;
    public final Object obj;

    public ToastRunnable(Object obj, int i) {
        this.action = i;
        this.obj = obj;
    }

    @Override
    public final void run() {
        int i2 = this.action;
        if (i2 == 0) {
            BillingStateListener c = (BillingStateListener) this.obj;
            Toast.makeText(c.activity, c.activity.getString(R.string.not_any_sub), Toast.LENGTH_SHORT).show();
        }
    }
}
