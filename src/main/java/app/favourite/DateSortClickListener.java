package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

/**
 * Listener for date sort click in FavouriteFragment.
 */
public final class DateSortClickListener implements View.OnClickListener {

    public final FavouriteFragment owner;
    public final SharedPreferences.Editor editor;
    public final TextView newestLabel;
    public final TextView oldestLabel;

    /**
     * Constructs the DateSortClickListener with the specified owner, editor, and TextViews.
     *
     * @param owner       The FavouriteFragment that owns this click listener.
     * @param editor      The SharedPreferences.Editor used to modify preferences.
     * @param newestLabel The TextView for "Newest" date sorting.
     * @param oldestLabel The TextView for "Oldest" date sorting.
     */
    public DateSortClickListener(
            FavouriteFragment owner,
            SharedPreferences.Editor editor,
            TextView newestLabel,
            TextView oldestLabel
    ) {
        this.owner = owner;
        this.editor = editor;
        this.newestLabel = newestLabel;
        this.oldestLabel = oldestLabel;
    }

    @Override
    public final void onClick(View view) {
        // LabelHelper applies the editor. The key passed to it matches SortSettingsClickListener's
        // "ivDate" case.
        editor.putString("mColorSortOption", "ivDate");
        this.newestLabel.setText("Newest");
        LabelHelper.setTextAndPutString(this.oldestLabel, "Oldest", editor, "mSortOption", "mSortDate");
        owner.updateSortHighlight(owner.sortDialog);
    }
}
