/*
 * List-layout button handler for FolderFragment that saves the choice and refreshes the layout
 * icons.
 */
package app.favourite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Switches the folder list to list layout.
 */
public final class LayoutListClick implements View.OnClickListener {
    public final FolderFragment owner;
    public final SharedPreferences.Editor editor;

    public LayoutListClick(FolderFragment owner, SharedPreferences.Editor editor, Dialog dialog) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.putString("mColorLayout", "ivList");
        editor.putString("mFlag", "1");
        // apply() updates the in-memory preferences at once, so updateLayoutIcons already sees the
        // list choice while the disk write finishes in the background.
        editor.apply();
        owner.updateLayoutIcons();
    }
}
