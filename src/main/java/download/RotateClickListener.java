package download;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.PlayVideo;

/**
 * Click handler chosen by kind; kind 1 is the player's rotate button, which switches between
 * landscape and portrait.
 */
public final class RotateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RotateClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a PlayVideo, or the cast throws on click.
        PlayVideo activity = (PlayVideo) target;
        // This is the orientation asked for by the last tap, or UNSPECIFIED before any tap.
        int requested = activity.getRequestedOrientation();
        // Before the first tap nothing is requested, so the current orientation decides.
        boolean landscape = requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || (requested == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // Each tap flips the request: landscape becomes portrait, and anything else, portrait
        // included, becomes landscape.
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
