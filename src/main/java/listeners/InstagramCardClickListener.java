package listeners;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * The Instagram card of the home screen: opens the Instagram site dialog.
 */
public final class InstagramCardClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public InstagramCardClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every click opens the same site dialog; kind does not change it.
        activity.showSiteDialog("Instagram");
    }
}
