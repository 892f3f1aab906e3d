/*
 * Clicks are dispatched by kind to one of three owners. Kind 0 builds the delete-all confirmation
 * dialog on a DownloadsFragment, unless the DownloadManager service is running. Its Cancel button
 * is wired to DialogDismissTabClickListener kind 0 and its Delete button to DeleteAllClickListener
 * kind 0, which reach the dialog through the fragment's deleteDialog field. Kind 1 opens
 * MediaActivity for the folder shown in a FolderActivity row. Any other kind shows a coming-soon
 * toast on MainActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.FolderActivity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

import app.ui2.ServiceChecker;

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
    Gson gson;
    MainActivity mainActivity;
    FolderActivity.Adapter adapter;
    TextView messageView;
    TextView deleteButton;
    switch (this.kind) {
      default:
        mainActivity = (MainActivity)this.owner;
        Toast.makeText(mainActivity, R.string.coming_soon, Toast.LENGTH_SHORT).show();
        return;
      case 1: {
        holder = (FolderActivity.Adapter.Holder)this.owner;
        intent = new Intent(holder.adapter.activity, MediaActivity.class);
        // The holder's adapter position indexes both folderNames and the
        // folderVideos map key.
        intent.putExtra("foldername", holder.adapter.folderNames.get(holder.getAdapterPosition()));
        gson = new Gson();
        adapter = holder.adapter;
        // The folder's video list is turned into a JSON string with Gson and passed as the
        // jsondata extra.
        intent.putExtra("jsondata", gson.toJson(adapter.activity.folderVideos.get(adapter.folderNames.get(holder.getAdapterPosition()))));
        holder.adapter.activity.startActivity(intent);
        return;
      }
      case 0:
        break;
    } 
    DownloadsFragment downloadsFragment = (DownloadsFragment)this.owner;
    // While the download service runs, only a toast is shown, so the delete-all dialog cannot open
    // mid-download.
    if (ServiceChecker.isServiceRunning(DownloadManager.class, downloadsFragment.getActivity().getApplicationContext())) {
      Toast.makeText(downloadsFragment.context, R.string.can_t_delete_is_in_progress, Toast.LENGTH_SHORT).show();
    } else {
      // The new Dialog replaces whatever deleteDialog held; the Cancel and Delete listeners read
      // this field when clicked, so it is assigned before they are attached.
      downloadsFragment.deleteDialog = new Dialog(downloadsFragment.context);
      downloadsFragment.deleteDialog.setContentView(R.layout.custom_delete_dialog);
      messageView = downloadsFragment.deleteDialog.findViewById(R.id.tvMessageDeleteDialog);
      deleteButton = downloadsFragment.deleteDialog.findViewById(R.id.tvDelete);
      // The dialog spans the full width and wraps its content in height.
      downloadsFragment.deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      deleteButton.setText(R.string.delete_all);
      messageView.setText(R.string.delete_all_head3);
      // Not cancelable, so back or an outside tap cannot close it; only Cancel or Delete All do.
      downloadsFragment.deleteDialog.setCancelable(false);
      downloadsFragment.deleteDialog.findViewById(R.id.tvCancel).setOnClickListener(new DialogDismissTabClickListener(downloadsFragment, 0));
      deleteButton.setOnClickListener(new DeleteAllClickListener(downloadsFragment, 0));
      downloadsFragment.deleteDialog.show();
      // The transparent window background is applied after show(), replacing the default dialog
      // background.
      downloadsFragment.deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    } 
  }
}
