package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.FolderActivity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

import app.ui2.ServiceChecker;

import java.util.Objects;

/**
 * Shared click listener; kind picks the action and owner must be the type cast in that branch.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {
  public final int kind;
  
  public final Object owner;
  
  public DeleteDialogClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View paramView) {
    FolderActivity.Adapter.Holder holder;
    Intent intent;
    com.google.gson.Gson jsonSerializer;
    BottomNavigationView bottomNavigationView1;
    MainActivity mainActivity1;
    FolderActivity.Adapter adapter;
    TextView textView2;
    TextView textView3;
    switch (this.kind) {
      default:
        mainActivity1 = (MainActivity)this.owner;
        bottomNavigationView1 = MainActivity.bottomNavigation;
        Objects.requireNonNull(mainActivity1);
        Toast.makeText(mainActivity1, R.string.coming_soon, 0).show();
        return;
      // Opens the media list for the tapped folder, passing its name and its video list serialized
      // as "jsondata".
      case 1: {
        holder = (FolderActivity.Adapter.Holder)this.owner;
        int i = FolderActivity.Adapter.Holder.FOLDER_KEY;
        Objects.requireNonNull(holder);
        intent = new Intent(holder.adapter.activity, MediaActivity.class);
        // The holder's adapter position it indexes both folderNames and the
        // folderVideos map key.
        intent.putExtra("foldername", holder.adapter.folderNames.get(holder.getAdapterPosition()));
        jsonSerializer = new com.google.gson.Gson();
        adapter = holder.adapter;
        intent.putExtra("jsondata", jsonSerializer.toJson(adapter.activity.folderVideos.get(adapter.folderNames.get(holder.getAdapterPosition()))));
        holder.adapter.activity.startActivity(intent);
        return;
      }
      case 0:
        break;
    } 
    DownloadsFragment downloadsFragment = (DownloadsFragment)this.owner;
    int i = DownloadsFragment.DEFAULT_INDEX;
    Objects.requireNonNull(downloadsFragment);
    // Deleting is refused while the DownloadManager service is running.
    if (ServiceChecker.isServiceRunning(DownloadManager.class, downloadsFragment.getActivity().getApplicationContext())) {
      Toast.makeText(downloadsFragment.context, R.string.can_t_delete_is_in_progress, 0).show();
    } else {
      // A new dialog is built each time and stored on the fragment so the Cancel and Delete
      // listeners (kind 0) can dismiss it.
      downloadsFragment.deleteDialog = new Dialog(downloadsFragment.context);
      downloadsFragment.deleteDialog.setContentView(R.layout.custom_delete_dialog);
      textView2 = (TextView)downloadsFragment.deleteDialog.findViewById(R.id.tvMessageDeleteDialog);
      textView3 = (TextView)downloadsFragment.deleteDialog.findViewById(R.id.tvDelete);
      // -1 makes the window match the parent width, and -2 wraps its content height.
      downloadsFragment.deleteDialog.getWindow().setLayout(-1, -2);
      textView3.setText(R.string.delete_all);
      textView2.setText(R.string.delete_all_head3);
      downloadsFragment.deleteDialog.setCancelable(false);
      downloadsFragment.deleteDialog.findViewById(R.id.tvCancel).setOnClickListener(new DialogDismissTabClickListener(downloadsFragment, 0));
      textView3.setOnClickListener(new DeleteAllClickListener(downloadsFragment, 0));
      downloadsFragment.deleteDialog.show();
      // The transparent background is set after show so that only the custom layout's shape is
      // visible.
      downloadsFragment.deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    } 
  }
}
