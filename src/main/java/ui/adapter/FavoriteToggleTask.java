/*
 * Flips the favourite flag of the tapped video and mirrors it in the database. A new favourite is
 * inserted as a row; an unfavourited video is deleted by its path. The task runs on the disk
 * executor, so each heart icon change is posted back to the UI thread.
 */
package ui.adapter;

import com.jalvotia.hdvideoplayer.R;

import tasks.HolderUpdateTask;

public class FavoriteToggleTask implements Runnable {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoViewHolder holder;

    public FavoriteToggleTask(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {

        // Reads the adapter position again on every access. The flag is changed before the
        // database write.
        if (!VideoAdapter.videoList.get(this.holder.getAdapterPosition()).favourite) { //if false
            VideoAdapter.videoList.get(this.holder.getAdapterPosition()).favourite = true;
            this.adapter.database.videoDao().insert(VideoAdapter.videoList.get(this.holder.getAdapterPosition()));


           adapter.activity.runOnUiThread(new HolderUpdateTask(holder,2));


        } else {//if true
            VideoAdapter.videoList.get(this.holder.getAdapterPosition()).favourite = false;
           // Deletion matches on the url only, while the adapter's startup check accepts a match
           // by id or by path.
           adapter.database.videoDao().deleteByPath(VideoAdapter.videoList.get(this.holder.getAdapterPosition()).url);

           adapter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    holder.heartView.setImageResource(R.drawable.ic_heart_outlined_grad);
                }
            });
        }


    }
}
