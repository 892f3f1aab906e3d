package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for the ascending sort option in FolderVideoFragment.
 */
public final class AscSortRecyclerClickListener implements View.OnClickListener {

    public final FolderVideoFragment owner;
    public final SharedPreferences.Editor editor;

    /**
     * Constructs the AscSortRecyclerClickListener with the specified owner and editor.
     *
     * @param owner  The FolderVideoFragment that owns this click listener.
     * @param editor The SharedPreferences.Editor used to modify preferences.
     */
    public AscSortRecyclerClickListener(FolderVideoFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        // mColorAscDesc names the highlighted view and mSortAscDesc holds the order.
        // SortSettingsClickListener maps only "ivAsc" to "Asc", so the two values must stay
        // paired.
        editor.putString("mColorAscDesc", "ivAsc");
        editor.putString("mSortAscDesc", "Asc");
        editor.apply();
        owner.setAscDescColors(owner.sortDialog); // Update highlights for sort order options.
    }
}
