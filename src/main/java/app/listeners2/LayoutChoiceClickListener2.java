/*
 * Click handler for the layout choice in a view-mode dialog, shared by two screens through an int
 * mode. Mode 0 casts the stored activity to AllVideos and saves the list layout (ivList, flag
 * "1"). Any other mode casts it to MediaActivity and saves the grid layout (ivGrid, flag "2").
 * Each path applies the editor before asking the activity to recolour the dialog's layout options.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class LayoutChoiceClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    /**
     * mode picks both the cast and the saved layout: mode 0 needs an AllVideos and any other value
     * needs a MediaActivity, or the cast throws.
     */
    public LayoutChoiceClickListener2(AppCompatActivity activity, SharedPreferences.Editor editor, Dialog dialog, int mode) {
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

                editor.putString("mColorLayout", "ivList");
                editor.putString("mFlag", "1");
                editor.apply();

                allVideos.applyViewModeColors(dialog);
                return;
            default:
                MediaActivity mediaActivity = (MediaActivity) this.target;
                SharedPreferences.Editor editor2 = this.editor;
                Dialog dialog2 = this.dialog;

                editor2.putString("mColorLayout", "ivGrid");
                editor2.putString("mFlag", "2");
                editor2.apply();

                mediaActivity.applyViewModeColors(dialog2);
                return;
        }
    }
}
