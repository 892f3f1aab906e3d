/*
 * Grid-layout button handler for FolderFragment that saves the choice and refreshes the layout
 * icons.
 */
package app.favourite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Switches the folder list to grid layout.
 */
public final class LayoutGridClick implements View.OnClickListener {
    public final FolderFragment owner;
    public final SharedPreferences.Editor editor;

    public LayoutGridClick(FolderFragment owner, SharedPreferences.Editor editor, Dialog dialog) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // mColorLayout names the highlighted icon and mFlag holds the layout code: "2" for grid
        // here, against "1" in LayoutListClick.
        editor.putString("mColorLayout", "ivGrid");
        editor.putString("mFlag", "2");
        editor.apply();
        owner.updateLayoutIcons();
    }
}
