/*
 * Finds the favourites screen's list, its empty-state text and the banner row once from a given
 * root view, and keeps them for whoever shows that screen.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;

/**
 * View binding of fragment_favourite: the list, its empty text and the banner row.
 */
public final class FavouriteBinding {
    /**
     * Private, and read through getRoot.
     */
    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    /**
     * Looked up by the id llFav.
     */
    public final LinearLayout favLayout;

    private FavouriteBinding(View rootView, RecyclerView recyclerView, TextView emptyView, LinearLayout favLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.favLayout = favLayout;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Does not inflate; it expects a root already inflated from the matching layout. An id missing
     * from that root leaves its field null, with no exception.
     */
    public static FavouriteBinding bind(View rootView) {
        return new FavouriteBinding(rootView,
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.emptyView),
                rootView.findViewById(R.id.llFav));
    }
}
