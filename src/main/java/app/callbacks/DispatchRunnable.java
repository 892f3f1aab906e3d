/*
 * Runs one of three deferred actions on a target object, with the action chosen by kind.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

import indicator.IndicatorView;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 forwards a RequestHolder's tag and items to its query callback. Kind 1 opens
        // MainActivity from the splash screen and closes the splash. Any other kind refreshes an
        // IndicatorView. The target must have the type that matches its kind, or the cast throws.
        switch (kind) {
            case 0: {
                RequestHolder holder = (RequestHolder)target;
                holder.listener.onQuery(holder.tag, holder.items);
            } return;
            case 1: {
                Activity activity = (SplashScreenActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
            return;
            default: {
                IndicatorView indicatorView = (IndicatorView) target;
                indicatorView.refresh();
            } return;
        }
    }
}
