package app.listeners;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * The "Rate us" entry of the settings menu (kind 1): opens the app's store page.
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public SettingsItemClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every click opens the store page; kind is kept but not read here.
        activity.openPlayStore();
    }
}
