/*
 * Mirrors volume changes into a label and an icon: the label shows the number, zero shows the
 * muted icon, and any other value shows the volume-up icon and sets the rounded background.
 */
package app.listeners2;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.R;

import player.VolumeListener;

public final class VolumeChangeListener implements VolumeListener {
    public final TextView label;
    public final ImageView icon;
    public final View background;

    public VolumeChangeListener(TextView label, ImageView icon, View background) {
        this.label = label;
        this.icon = icon;
        this.background = background;
    }

    @Override
    public void onVolumeChanged(int volume) {
        Log.e("change", volume + "");
        label.setText(volume + "");

        // The background is set only for a nonzero volume; volume 0 leaves it as it was.
        if (volume == 0) {
            icon.setImageResource(R.drawable.ic_baseline_volume_off_24);
        } else {
            icon.setImageResource(R.drawable.ic_baseline_volume_up_24);
            background.setBackgroundResource(R.drawable.roundbg);
        }
    }
}
