/*
 * Click handler that records an ascending sort choice. It puts two preference strings and commits
 * them with apply. It then asks the media activity to recolour the sort-order controls inside the
 * given dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MediaActivity;

public final class AscendingSortClickListener implements View.OnClickListener {
    public final MediaActivity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public AscendingSortClickListener(MediaActivity activity2, SharedPreferences.Editor editor2, Dialog dialog2) {
        activity = activity2;
        editor = editor2;
        dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        MediaActivity mediaActivity = activity;
        SharedPreferences.Editor editor2 = editor;
        Dialog dialog2 = dialog;
        // Both values are put before a single apply, so they are committed together before
        // applySortOrderColors runs.
        editor2.putString("mColorAscDesc", "ivAsc");
        editor2.putString("mSortAscDesc", "Asc");
        editor2.apply();
        mediaActivity.applySortOrderColors(dialog2);
    }
}
