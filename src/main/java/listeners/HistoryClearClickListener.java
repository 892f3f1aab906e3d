/*
 * Clears the browsing history in the database and on the home screen, and shows the empty-list
 * hint.
 */
package listeners;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * btn_delete_history: clears the visited pages, from the database and from the home list.
 */
public final class HistoryClearClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HistoryClearClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With a null where clause, every row of visited_pages is deleted.
        activity.historyDatabase.database.delete("visited_pages", null, null);
        activity.historyItems.clear();
        // The list is cleared before notifying, so the adapter redraws with no rows.
        activity.recentList.getAdapter().notifyDataSetChanged();
        activity.historyHint.setVisibility(View.VISIBLE);
    }
}
