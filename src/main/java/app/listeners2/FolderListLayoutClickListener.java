/*
 * Saves the list layout choice for FolderActivity (colour key ivList, flag "1"), applies it and
 * asks the activity to recolour its layout options; the dialog argument is accepted but not
 * stored.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.FolderActivity;

public final class FolderListLayoutClickListener implements View.OnClickListener {
    public final FolderActivity activity;
    public final SharedPreferences.Editor editor;

    public FolderListLayoutClickListener(FolderActivity activity,
                                         SharedPreferences.Editor editor,
                                         Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.putString("mColorLayout", "ivList");
        editor.putString("mFlag", "1");
        editor.apply();
        // Called after apply(), so the stored choice is already in memory when the activity
        // recolours.
        activity.applyViewModeColors();
    }
}
