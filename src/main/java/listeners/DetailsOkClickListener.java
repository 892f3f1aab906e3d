/*
 * The OK button of the video details dialog. It only dismisses the dialog; the activity reference
 * is held but not used.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * OK on the video details dialog: closes it.
 */
public final class DetailsOkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DetailsOkClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing is enough; the dialog keeps no state that must be saved.
        dialog.dismiss();
    }
}
