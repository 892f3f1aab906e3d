/*
 * Handles the popup menu of one history row in MainActivity and reaches the activity through the
 * view holder's adapter. Each action reads the row's entry from mainActivity.historyItems at the
 * holder's current position. Delete removes the entry from the visited_pages table, the list and
 * the adapter; open loads its link in bookmarkFragment; copy puts the link on the clipboard.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.jalvotia.hdvideoplayer.R;

public class HistoryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity.HistoryAdapter.HistoryViewHolder viewHolder;


    public HistoryMenuItemListener(MainActivity.HistoryAdapter.HistoryViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        int id = menuItem.getItemId();
        if (id == R.id.history_delete) {
            // This deletes every row whose link equals this entry's link, duplicates included. It
            // must run before the list removal below, because that removal drops the entry it
            // reads.
            viewHolder.adapter.mainActivity.historyDatabase.database.delete("visited_pages", "link = ?", new String[]{viewHolder.adapter.mainActivity.historyItems.get(viewHolder.getPosition()).link});
            viewHolder.adapter.mainActivity.historyItems.remove(viewHolder.getPosition());
            viewHolder.adapter.removeItemAt(viewHolder.getPosition());
            // Once the last entry is gone, the recent list is refreshed and the empty-history hint
            // is shown.
            if (viewHolder.adapter.mainActivity.historyItems.size() == 0) {
                viewHolder.adapter.mainActivity.recentList.getAdapter().notifyDataSetChanged();
                viewHolder.adapter.mainActivity.historyHint.setVisibility(View.VISIBLE);
            }
            return true;
        } else if (id == R.id.history_open) {
            // The page is reset before the link loads, and then the home content is brought
            // forward.
            viewHolder.adapter.mainActivity.bookmarkFragment.resetPage();
            viewHolder.adapter.mainActivity.bookmarkFragment.loadUrl(viewHolder.adapter.mainActivity.historyItems.get(viewHolder.getPosition()).link);
            viewHolder.adapter.mainActivity.showHomeContent();
            return true;
        } else if (id == R.id.history_copy) {
            Toast.makeText(viewHolder.adapter.mainActivity, viewHolder.adapter.mainActivity.getString(R.string.copy_msg), Toast.LENGTH_SHORT).show();
            ((ClipboardManager) viewHolder.adapter.mainActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied URL", viewHolder.adapter.mainActivity.historyItems.get(viewHolder.getPosition()).link));
            return true;
        }
        // Unhandled ids are left to other handlers.
        return false;
    }
}
