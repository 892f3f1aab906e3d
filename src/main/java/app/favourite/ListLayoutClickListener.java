package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for ListLayout TextView click in FavouriteFragment.
 */
public final class ListLayoutClickListener implements View.OnClickListener {

    public final FavouriteFragment owner;
    public final SharedPreferences.Editor editor;

    /**
     * Constructs the ListLayoutClickListener with the specified owner and editor.
     *
     * @param owner  The FavouriteFragment that owns this click listener.
     * @param editor The SharedPreferences.Editor used to modify preferences for layout.
     */
    public ListLayoutClickListener(FavouriteFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        // mColorLayout records the highlighted option and mFlag "1" the list layout. apply updates
        // in-memory preferences at once, so later reads in this process see both values.
        editor.putString("mColorLayout", "ivList");
        editor.putString("mFlag", "1"); // Indicating List layout.
        editor.apply();
        owner.updateLayoutHighlight(owner.sortDialog); // Update highlights for layout options.
    }
}
