/*
 * On click, stores the list layout choice in preferences and asks Favourite to recolor the
 * view-mode dialog to match.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.Favourite;

public final class LayoutPrefClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Favourite favourite;
    public final SharedPreferences.Editor editor;

    public LayoutPrefClickListener(Favourite hostFavourite, SharedPreferences.Editor editor2, Dialog dialog2) {
        this.favourite = hostFavourite;
        this.editor = editor2;
        this.dialog = dialog2;
    }

    public final void onClick(View view) {
        Favourite hostFavourite = this.favourite;

        SharedPreferences.Editor editor2 = this.editor;
        Dialog dialog2 = this.dialog;
        editor2.putString("mColorLayout", "ivList");
        editor2.putString("mFlag", "1");
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The dialog is left open for Favourite to handle.
        editor2.apply();
        hostFavourite.applyViewModeColors(dialog2);
    }
}
