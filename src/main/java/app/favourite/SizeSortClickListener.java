package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

/**
 * Listener for size sort click in FavouriteFragment.
 * Handles saving the selected size sort preference and updating the UI.
 */
public final class SizeSortClickListener implements View.OnClickListener {

    public final FavouriteFragment owner;
    public final SharedPreferences.Editor editor;
    public final TextView smallLabel;
    public final TextView largeLabel;

    /**
     * Constructs the SizeSortClickListener with the specified owner, editor, and TextViews.
     *
     * @param owner      The FavouriteFragment that owns this click listener.
     * @param editor     The SharedPreferences.Editor used to modify preferences.
     * @param smallLabel The TextView for small size sorting.
     * @param largeLabel The TextView for large size sorting.
     */
    public SizeSortClickListener(
            FavouriteFragment owner,
            SharedPreferences.Editor editor,
            TextView smallLabel,
            TextView largeLabel
    ) {
        this.owner = owner;
        this.editor = editor;
        this.smallLabel = smallLabel;
        this.largeLabel = largeLabel;
    }

    @Override
    public final void onClick(View view) {
        // FavouriteFragment counterpart of the folder size option. There is no apply call here, so
        // the staged keys persist only when this editor is applied. "mSortSize" pairs with
        // "ivSize".
        editor.putString("mColorSortOption", "ivSize");
        smallLabel.setText("Small");
        LabelHelper.setTextAndPutString(this.largeLabel, "Large", editor, "mSortOption", "mSortSize");
        owner.updateSortHighlight(owner.sortDialog);
    }
}
