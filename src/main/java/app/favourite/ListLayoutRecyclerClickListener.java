package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for the list layout option in FolderVideoFragment.
 */
public final class ListLayoutRecyclerClickListener implements View.OnClickListener {

    public final FolderVideoFragment owner;
    public final SharedPreferences.Editor editor;

    /**
     * Constructs the ListLayoutRecyclerClickListener with the specified owner and editor.
     *
     * @param owner  The FolderVideoFragment that owns this click listener.
     * @param editor The SharedPreferences.Editor used to modify preferences for layout.
     */
    public ListLayoutRecyclerClickListener(FolderVideoFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    /**
     * Both keys go out in one apply(), so they change together.
     */
    @Override
    public final void onClick(View view) {
        // "ivList" pairs with mFlag "1", as in the other list options.
        editor.putString("mColorLayout", "ivList");
        editor.putString("mFlag", "1"); // Indicating List layout.
        // apply() writes to disk in the background, but reads of these preferences in this process
        // see the new values at once.
        editor.apply();
        owner.setLayoutToggleColors(owner.sortDialog); // Update highlights for layout options.
    }
}
