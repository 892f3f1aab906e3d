/*
 * Opens the popup menu of one history row. HistoryMenuItemListener gets the row's view holder, so
 * the chosen action applies to that row.
 */
package listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.HistoryMenuItemListener;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * The menu icon of a history row: a popup with open, copy and delete.
 */
public final class HistoryMenuClickListener implements View.OnClickListener {
    public final MainActivity.HistoryAdapter.HistoryViewHolder holder;
    public final int kind;

    public HistoryMenuClickListener(MainActivity.HistoryAdapter.HistoryViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The popup uses the adapter's MainActivity as its context and appears anchored to the
        // tapped menu icon.
        PopupMenu popupMenu = new PopupMenu(holder.adapter.mainActivity, view);
        popupMenu.getMenuInflater().inflate(R.menu.history_menu, popupMenu.getMenu());
        // Passing the holder lets the item listener find the row's entry when open, copy or delete
        // is chosen.
        popupMenu.setOnMenuItemClickListener(new HistoryMenuItemListener(holder));
        popupMenu.show();
    }
}
