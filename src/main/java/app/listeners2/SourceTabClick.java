/*
 * Click handler with two jobs chosen by kind. Kind 0 opens MainActivity's dialog for the
 * Dailymotion site. Any other kind closes the dialog held by a VideoFragment. The target is typed
 * as Object and cast per kind, so a mismatched pair throws a ClassCastException.
 */
package app.listeners2;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.favourite.VideoFragment;

public final class SourceTabClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SourceTabClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.target;
                    activity.showSiteDialog("Dailymotion");
                    return;
                }
            default:
                ((VideoFragment) this.target).dialog.dismiss();
                return;
        }
    }
}
