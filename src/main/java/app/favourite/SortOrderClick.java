/*
 * Ascending-order button for VideoFragment. It saves ivAsc as the highlighted button and "Asc" as
 * the sort order, applies the edit, then refreshes the fragment's asc/desc buttons.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Selects ascending sort order.
 */
public final class SortOrderClick implements View.OnClickListener {
    public final VideoFragment owner;
    public final SharedPreferences.Editor editor;

    public SortOrderClick(VideoFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.putString("mColorAscDesc", "ivAsc");
        editor.putString("mSortAscDesc", "Asc");
        editor.apply();
        owner.updateAscDescButtons();
    }
}
