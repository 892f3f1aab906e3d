package listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

/**
 * Continue buttons: kind 1 is the splash Continue (drops the pending auto-continue and goes on to the ad
 * or the purchase screen); the dialog form closes the exit dialog so the user stays in the app.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ContinueClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ContinueClickListener(Dialog dialog) {
        // The dialog form gets kind 0, which onClick treats as closing the dialog.
        this(dialog, 0);
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            SplashScreenActivity activity = (SplashScreenActivity) target;
            // The queued auto-continue is removed first, so showAdOrNavigate is not run a second
            // time when it fires.
            if (activity.pendingRunnable != null) {
                activity.handler.removeCallbacks(activity.pendingRunnable);
            }
            activity.showAdOrNavigate();
        } else {
            ((Dialog) target).dismiss();
        }
    }
}
