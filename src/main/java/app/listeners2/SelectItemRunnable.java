/*
 * Rewrites one video item's database row when run: it deletes by the item's id and then inserts
 * the same item through the activity's video DAO.
 */
package app.listeners2;

import android.util.Log;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.util.ArrayList;

import model.VideoItem;

public class SelectItemRunnable implements Runnable {
    public final MainActivity activity;
    public final ArrayList list;
    public final int index;

    public SelectItemRunnable(MainActivity activity, ArrayList list, int index) {
        this.activity = activity;
        this.list = list;
        this.index = index;
    }

    @Override
    public void run() {
        Log.d("inMainActivity", "If condition: *** ");
        // index must lie within the list. The same element is read twice and cast to VideoItem
        // each time, so the delete and the insert use the same object.
        activity.appDatabase.videoDao().deleteById(((VideoItem) list.get(index)).id);
        activity.appDatabase.videoDao().insert((VideoItem) list.get(index));
    }
}
