/*
 * Click handler for the ascending/descending choice in a sort dialog, shared by two screens
 * through an int mode. Mode 0 treats the stored activity as AllVideos and saves ascending order.
 * Any other mode treats it as MediaActivity and saves descending order. Both paths write a colour
 * key and a sort key to the same SharedPreferences editor and apply them, then let the activity
 * recolour the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class AscDescClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    /**
     * Callers must pass an AllVideos with mode 0 and a MediaActivity with any other mode, or the
     * cast in onClick throws ClassCastException.
     */
    public AscDescClickListener(AppCompatActivity activity, SharedPreferences.Editor editor, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                AllVideos allVideos = (AllVideos) this.target;
                SharedPreferences.Editor editor = this.editor;
                Dialog dialog = this.dialog;

                editor.putString("mColorAscDesc", "ivAsc");
                editor.putString("mSortAscDesc", "Asc");
                // apply() updates the in-memory preferences at once, so values read back during
                // applySortOrderColors already reflect the new choice.
                editor.apply();

                allVideos.applySortOrderColors(dialog);
                return;
            default:
                MediaActivity mediaActivity = (MediaActivity) this.target;
                SharedPreferences.Editor editor2 = this.editor;
                Dialog dialog2 = this.dialog;

                editor2.putString("mColorAscDesc", "ivDesc");
                editor2.putString("mSortAscDesc", "Desc");
                editor2.apply();

                mediaActivity.applySortOrderColors(dialog2);
                return;
        }
    }
}
