/*
 * Handles a click for one of two dialogs, chosen by mode. Mode 0 stores descending sort
 * preferences through the given editor and has the Favourite screen recolor its sort dialog. Any
 * other mode reads a theme index from a one-element array, records it in ThemeManager.themeNo,
 * applies that theme to MainActivity and closes the dialog. The fields are typed Object and cast
 * only in onClick, so callers must pass the types the mode expects.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotia.hdvideoplayer.activities.Favourite;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.ui.ThemeManager;

public final class ActionClickListener implements View.OnClickListener {
    public final Object dialog;
    public final Object extra;
    public final int mode;
    public final Object target;

    /**
     * For mode 0, activity must be a Favourite and editorOrSelection a SharedPreferences.Editor.
     * For any other mode they must be a MainActivity and an int[]. A mismatch only shows up as a
     * ClassCastException when the click happens.
     */
    public ActionClickListener(AppCompatActivity activity, Object editorOrSelection, Dialog dialog2, int i) {
        this.mode = i;
        this.target = activity;
        this.extra = editorOrSelection;
        this.dialog = dialog2;
    }

    public final void onClick(View view) {
        Favourite favourite;
        switch (this.mode) {
            case 0:
                favourite = (Favourite) this.target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.extra;
                Dialog dialog2 = (Dialog) this.dialog;
                editor.putString("mColorAscDesc", "ivDesc");
                editor.putString("mSortAscDesc", "Desc");
                editor.apply();
                favourite.applySortOrderColors(dialog2);
                return;
            default:
                MainActivity activity = (MainActivity) this.target;
                int[] iArr = (int[]) this.extra;
                Dialog themeDialog = (Dialog) this.dialog;
                // Only element 0 is read. The values 0, 1 and 2 each apply their theme; any other
                // value is still stored in themeNo, no theme is applied, and the dialog still
                // closes.
                int i = iArr[0];
                ThemeManager.themeNo = i;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            ThemeManager.applyTheme(2, activity);
                        }
                    } else {
                        ThemeManager.applyTheme(1, activity);
                    }
                } else {
                    ThemeManager.applyTheme(0, activity);
                }
                themeDialog.dismiss();
                return;
        }
    }
}
