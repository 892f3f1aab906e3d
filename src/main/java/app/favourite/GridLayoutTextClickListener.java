package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for GridLayout text view in FavouriteFragment.
 * Handles saving the grid layout preference and updating the UI.
 */
public final class GridLayoutTextClickListener implements View.OnClickListener {

    public final FavouriteFragment owner;
    public final SharedPreferences.Editor editor;

    /**
     * Constructs the GridLayoutTextClickListener with the specified owner and editor.
     *
     * @param owner  The FavouriteFragment that owns this click listener.
     * @param editor The SharedPreferences.Editor used to modify preferences for layout.
     */
    public GridLayoutTextClickListener(FavouriteFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        // Same writes as the FolderVideoFragment grid option. apply changes in-memory preferences
        // at once, so the refresh below can read the new values.
        editor.putString("mColorLayout", "ivGrid");
        editor.putString("mFlag", "2");
        editor.apply();
        owner.updateLayoutHighlight(owner.sortDialog);
    }
}
