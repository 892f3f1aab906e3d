/*
 * Click handler for choosing a layout, with the constructor fixing the kind. The FolderActivity
 * constructor (kind 0) stores the grid layout and recolours the activity's view-mode controls
 * without touching the dialog. The name constructor (kind 1) stores the given layout name and
 * dismisses the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.FolderActivity;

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

    public LayoutChoiceClickListener(SharedPreferences.Editor editor2, String layoutName, Dialog dialog2) {
        this.kind = 1;
        this.editor = editor2;
        this.target = layoutName;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FolderActivity activity = (FolderActivity) target;
                SharedPreferences.Editor editor2 = editor;
                editor2.putString("mColorLayout", "ivGrid");
                // mFlag holds the layout code: 2 for grid, 1 for list.
                editor2.putString("mFlag", "2");
                editor2.apply();
                activity.applyViewModeColors();
                return;
            default:
                SharedPreferences.Editor layoutEditor = editor;
                String layoutName = (String) target;
                Dialog layoutDialog = dialog;
                layoutEditor.putString("mColorLayout", layoutName);
                // For example, a layoutName of ivList stores mFlag 1, while ivGrid or any other
                // name stores 2.
                layoutEditor.putString("mFlag", layoutName.equals("ivList") ? "1" : "2");
                layoutEditor.apply();
                layoutDialog.dismiss();
                return;
        }
    }
}
