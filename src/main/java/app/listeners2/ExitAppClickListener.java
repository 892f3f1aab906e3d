/*
 * Click handler that closes the main activity and every activity below it with the same affinity,
 * then moves the task to the back.
 */
package app.listeners2;

import android.app.Activity;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class ExitAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = activity;
        activity2.finish();
        activity2.finishAffinity();
        activity2.moveTaskToBack(true);
    }
}
