/*
 * Dialog button handler for the splash screen: it dismisses the clicked dialog, then calls
 * finishAffinity, which finishes this activity and the activities below it in the task that share
 * its affinity.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

import java.util.Objects;

public final class AppExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;
    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        SplashScreenActivity splashScreenActivity = this.activity;
        Objects.requireNonNull(splashScreenActivity);
        dialogInterface.dismiss();
        splashScreenActivity.finishAffinity();
    }
    public AppExitDialogListener(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
