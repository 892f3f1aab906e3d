package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

/**
 * Listener for type sort click in FavouriteFragment.
 * Handles saving the selected type sort preference and updating the UI.
 */
public final class TypeSortClickListener implements View.OnClickListener {
    public final FavouriteFragment owner;
    public final SharedPreferences.Editor editor;
    public final TextView ascendingLabel;
    public final TextView descendingLabel;

    /**
     * Constructs the TypeSortClickListener with the specified owner, editor, and TextViews.
     *
     * @param owner           The FavouriteFragment that owns this click listener.
     * @param editor          The SharedPreferences.Editor used to modify preferences.
     * @param ascendingLabel  The TextView for ascending type sorting.
     * @param descendingLabel The TextView for descending type sorting.
     */
    public TypeSortClickListener(
            FavouriteFragment owner,
            SharedPreferences.Editor editor,
            TextView ascendingLabel,
            TextView descendingLabel
    ) {
        this.owner = owner;
        this.editor = editor;
        this.ascendingLabel = ascendingLabel;
        this.descendingLabel = descendingLabel;
    }

    @Override
    public final void onClick(View view) {
        // No apply is made in this method, so these keys reach the preferences only when the same
        // editor is applied. "mSortType" matches the "ivType" case in SortSettingsClickListener.
        // The labels switch to Ascending/Descending for type sorting.
        editor.putString("mColorSortOption", "ivType");
        ascendingLabel.setText("Ascending");
        LabelHelper.setTextAndPutString(this.descendingLabel, "Descending", editor, "mSortOption", "mSortType");
        owner.updateSortHighlight(owner.sortDialog);
    }
}
