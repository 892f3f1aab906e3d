/*
 * Click handler with two jobs chosen by kind. Kind 0 opens the Play Store subscriptions page for
 * this app from IAP_Activity. Any other kind toggles playback in VideoPlayerActivity's ExoPlayer.
 * The target is cast according to kind, so the activity passed in must match.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity;
import com.google.android.exoplayer2.Player;

public final class PurchaseOrPlayClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PurchaseOrPlayClick(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    IAP_Activity activity = (IAP_Activity) this.target;
                    int requestCode = IAP_Activity.REQUEST_CODE;
                    try {
                        // The URL carries the app's own package name, so the store opens the
                        // subscription management page for this app.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/account/subscriptions?package="
                                + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.can_t_open_the_browser), 0).show();
                    }
                    return;
                }
            default:
                {
                    VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                    // isPlaying() is true only while the player is actually playing. A playing
                    // player is paused by clearing playWhenReady; any other state requests
                    // playback.
                    boolean playing = videoPlayerActivity.player.isPlaying();
                    Player player = videoPlayerActivity.player;
                    if (playing) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return;
                }
        }
    }
}
