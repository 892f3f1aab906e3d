/*
 * Click handler that switches the media screen to list layout. It stores the list selection with
 * mFlag 1 and applies the edit. It then lets the activity recolour the view-mode controls in the
 * dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MediaActivity;

public final class ListLayoutClickListener implements View.OnClickListener {
    public final MediaActivity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public ListLayoutClickListener(MediaActivity hostActivity, SharedPreferences.Editor editor2, Dialog dialog2) {
        activity = hostActivity;
        editor = editor2;
        dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        MediaActivity mediaActivity = activity;
        SharedPreferences.Editor editor2 = editor;
        Dialog dialog2 = dialog;
        // Same code as LayoutChoiceClickListener uses for ivList, which maps to mFlag 1.
        editor2.putString("mColorLayout", "ivList");
        editor2.putString("mFlag", "1");
        editor2.apply();
        mediaActivity.applyViewModeColors(dialog2);
    }
}
