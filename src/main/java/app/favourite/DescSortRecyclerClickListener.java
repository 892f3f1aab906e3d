package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for the descending sort option in FolderVideoFragment.
 */
public final class DescSortRecyclerClickListener implements View.OnClickListener {

    public final FolderVideoFragment owner;
    public final SharedPreferences.Editor editor;

    /**
     * Constructs the DescSortRecyclerClickListener with the specified owner and editor.
     *
     * @param owner  The FolderVideoFragment that owns this click listener.
     * @param editor The SharedPreferences.Editor used to modify preferences.
     */
    public DescSortRecyclerClickListener(FolderVideoFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        // "ivDesc" pairs with "Desc". SortSettingsClickListener maps every value except "ivAsc" to
        // "Desc", so the pair must stay consistent.
        editor.putString("mColorAscDesc", "ivDesc");
        editor.putString("mSortAscDesc", "Desc");
        editor.apply();
        owner.setAscDescColors(owner.sortDialog); // Update highlights for sort order options.
    }
}
