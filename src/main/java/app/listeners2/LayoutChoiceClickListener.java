package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.FolderActivity;

/**
 * Kind is fixed by the constructor used: the activity form picks grid, the string form stores the
 * given layout name.
 */
public final class LayoutChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public LayoutChoiceClickListener(FolderActivity activity, SharedPreferences.Editor editor2, Dialog dialog2) {
        this.kind = 0;
        this.target = activity;
        this.editor = editor2;
        this.dialog = dialog2;
    }

    public LayoutChoiceClickListener(SharedPreferences.Editor editor2, String str, Dialog dialog2) {
        this.kind = 1;
        this.editor = editor2;
        this.target = str;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FolderActivity activity = (FolderActivity) target;
                SharedPreferences.Editor editor2 = editor;
                editor2.putString("mColorLayout", "ivGrid");
                // mFlag "2" goes with the grid layout and "1" with list, matching the string
                // branch below.
                editor2.putString("mFlag", "2");
                editor2.apply();
                activity.applyViewModeColors();
                return;
            default:
                SharedPreferences.Editor editor3 = editor;
                String str = (String) target;
                Dialog dialog3 = dialog;
                editor3.putString("mColorLayout", str);
                // Any name other than "ivList" stores flag "2".
                editor3.putString("mFlag", str.equals("ivList") ? "1" : "2");
                editor3.apply();
                dialog3.dismiss();
                return;
        }
    }
}
