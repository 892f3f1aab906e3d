package listeners;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Rate on the exit sheet: opens the app's store page.
 */
public final class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openPlayStore();
    }
}
