package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for the grid layout option in FolderVideoFragment.
 */
public final class GridLayoutRecyclerClickListener implements View.OnClickListener {

    public final FolderVideoFragment owner;
    public final SharedPreferences.Editor editor;

    /**
     * Constructs the GridLayoutRecyclerClickListener with the specified owner and editor.
     *
     * @param owner  The FolderVideoFragment that owns this click listener.
     * @param editor The SharedPreferences.Editor used to modify preferences for layout.
     */
    public GridLayoutRecyclerClickListener(FolderVideoFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        // "ivGrid" pairs with mFlag "2". SortSettingsClickListener derives the same pair, mapping
        // any layout other than "ivList" to "2", so these must stay consistent.
        editor.putString("mColorLayout", "ivGrid");
        editor.putString("mFlag", "2"); // Indicating Grid layout.
        editor.apply();
        owner.setLayoutToggleColors(owner.sortDialog); // Update highlights for layout options.
    }
}
