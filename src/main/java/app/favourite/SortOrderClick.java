package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        VideoFragment owner = this.owner;
        SharedPreferences.Editor editor = this.editor;
        RecyclerView recycler = VideoFragment.videoRecycler;

        // The icon highlight and the sort direction are written together so the two stay matched.
        editor.putString("mColorAscDesc", "ivAsc");
        editor.putString("mSortAscDesc", "Asc");
        // The change is applied before the buttons are updated so the stored values are already in
        // place.
        editor.apply();
        owner.updateAscDescButtons();
    }
}
