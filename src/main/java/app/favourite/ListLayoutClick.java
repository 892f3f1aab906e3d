/*
 * List-layout button handler for VideoFragment; it writes the same keys and values as
 * LayoutListClick, then refreshes the fragment's layout buttons.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Switches the video list to list layout.
 */
public final class ListLayoutClick implements View.OnClickListener {
    public final VideoFragment owner;
    public final SharedPreferences.Editor editor;

    public ListLayoutClick(VideoFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // An mFlag of "1" is the list code; the grid handlers write "2".
        editor.putString("mColorLayout", "ivList");
        editor.putString("mFlag", "1");
        editor.apply();
        owner.updateLayoutButtons();
    }
}
