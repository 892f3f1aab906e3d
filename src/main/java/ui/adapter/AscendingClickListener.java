/*
 * Click listener with two behaviours picked by kind. Kind 0 toggles the row's favourite state on
 * the disk executor. Any other value stores an ascending sort choice and refreshes the sort
 * dialog's highlight.
 */
package ui.adapter;

import android.content.SharedPreferences;
import android.view.View;

import app.database.AppExecutors;
import app.favourite.FavouriteFragment;

public final class AscendingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object target;

    public AscendingClickListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // owner and target are cast according to kind. Kind 0 needs a VideoAdapter and a
        // VideoViewHolder; any other kind needs a FavouriteFragment and a
        // SharedPreferences.Editor, or the cast throws.
        switch (kind) {
            case 0:
                {
                    VideoAdapter owner = (VideoAdapter) this.owner;
                    VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) this.target;

                    // The toggle runs off the main thread because FavoriteToggleTask reads and
                    // writes the database.
                    AppExecutors.getInstance().diskIO.execute(new FavoriteToggleTask(owner, holder));
                    return;
                }
            default:
                {
                    FavouriteFragment fragment = (FavouriteFragment) this.owner;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                    editor.putString("mColorAscDesc", "ivAsc");
                    editor.putString("mSortAscDesc", "Asc");
                    // apply writes to disk asynchronously and does not report failure.
                    editor.apply();
                    fragment.updateAscDescHighlight(fragment.sortDialog);
                    return;
                }
        }
    }
}
