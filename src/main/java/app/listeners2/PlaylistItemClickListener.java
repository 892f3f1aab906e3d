/*
 * Click handler for a history row. It resets the bookmark fragment's page, loads the clicked
 * entry's link there, and switches the main screen to its home content.
 */
package app.listeners2;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final MainActivity.HistoryAdapter.HistoryViewHolder holder;

    public PlaylistItemClickListener(MainActivity.HistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.adapter.mainActivity.bookmarkFragment.resetPage();
        MainActivity mainActivity = holder.adapter.mainActivity;
        // The row index is read from the holder at click time, not fixed when the row was bound.
        mainActivity.bookmarkFragment.loadUrl(mainActivity.historyItems.get(holder.getAdapterPosition()).link);
        holder.adapter.mainActivity.showHomeContent();
    }
}
