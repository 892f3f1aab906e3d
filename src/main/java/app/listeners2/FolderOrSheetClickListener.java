/*
 * Click handler whose kind picks one of two unrelated actions on an untyped target. Kind 0 treats
 * the target as FolderActivity, sets its openAllVideos flag, colours the grid option orange and
 * turns the list option black. Any other kind treats the target and sheetTarget as a video adapter
 * and its view holder, and opens a share bottom sheet for that row.
 */
package app.listeners2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import app.favourite.FolderVideoFragment;
import app.ui.ShareBottomSheet;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.FolderActivity;

public final class FolderOrSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object sheetTarget;

    public FolderOrSheetClickListener(Object target, Object sheetTarget, int kind) {
        this.kind = kind;
        this.target = target;
        this.sheetTarget = sheetTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FolderActivity activity = (FolderActivity) target;
                // FolderAdClickListener reads this flag to start AllVideos instead of showing the
                // folder content.
                activity.openAllVideos = true;
                ImageView imageView = activity.binding.gridIcon;
                imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                activity.binding.gridLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                activity.binding.listIcon.setColorFilter(ContextCompat.getColor(activity, android.R.color.black));
                activity.binding.listLabel.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                return;
            default:
                FolderVideoFragment.VideoAdapter videoAdapter = (FolderVideoFragment.VideoAdapter) target;
                FolderVideoFragment.VideoAdapter.VideoViewHolder holder = (FolderVideoFragment.VideoAdapter.VideoViewHolder) sheetTarget;
                // The sheet receives the row's position, that video's url, the full video list and
                // the adapter, and is shown under the tag exampleBottomSheet.
                new ShareBottomSheet(holder.getAdapterPosition(), videoAdapter.fragment.videos.get(holder.getAdapterPosition()).url, videoAdapter.fragment.videos, null, null, videoAdapter, (Activity) videoAdapter.fragment.context).show(videoAdapter.fragment.activity.getSupportFragmentManager(), "exampleBottomSheet");
                videoAdapter.notifyDataSetChanged();
                return;
        }
    }
}
