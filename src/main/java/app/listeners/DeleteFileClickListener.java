/*
 * Deletes a downloaded file from a list row's menu and then updates the screen. It tries the
 * primary path and, if that is not an existing writable file, the alternate one; a successful
 * delete triggers a media scan of that path and removes the row's item. Afterwards the empty state
 * appears when no items remain, the list helper, adapter and media list fragment are refreshed,
 * and the item menu closes.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
  public final DownloadedFilesFragment.FileViewHolder.MediaListItemMenu holder;
  public final File file;
  public final File altFile;

  @Override
  public final void onClick(View view) {
    // Read before any removal so the same index serves both items.remove and notifyItemRemoved.
    int position = holder.item.getAdapterPosition();
      if (file.exists() && file.isFile() && file.canWrite()) {
              if (file.delete()) {
                  MediaScannerConnection.scanFile(holder.item.fragment.context,
                          new String[]{file.toString()}, null,
                          ExternalStorageScanListener.INSTANCE);
                  holder.item.fragment.items.remove(position);
              }

              Log.d("d_file", file.getName() + "");
          } else {
              // The alternate path is tried only when the check on the primary path fails, not
              // when its delete returns false.
              if (altFile.exists() && altFile.isFile() && altFile.canWrite()) {
                  if (altFile.delete()) {
                      MediaScannerConnection.scanFile(holder.item.fragment.context,
                              new String[]{altFile.toString()}, null,
                              ExternalStorageScanListener.INSTANCE);
                      holder.item.fragment.items.remove(position);
                  }
                  Log.d("d_file", file.getName() + "");
              } else {
                  Log.d("chk_file", "onMenuItemClick: file not exist" + file.exists() + file.isFile() + file.canWrite());
              }
          }
          DownloadedFilesFragment fragment = holder.item.fragment;


          // With no items left, the empty view appears while the shared status icon and the header
          // are hidden, the icon also disabled.
          if (fragment.items.size() < 1) {
              fragment.emptyView.setVisibility(View.VISIBLE);
              MediaListFragment.statusIcon.setVisibility(View.GONE);
              MediaListFragment.statusIcon.setEnabled(false);
              fragment.headerView.setVisibility(View.GONE);
          }
          fragment.listHelper.refresh(fragment.getActivity());
          fragment.recyclerView.getAdapter().notifyItemRemoved(position);
          ((MediaListFragment)fragment.listFragment).refreshContent();
          fragment.itemMenuDialog.dismiss();
  }

  public DeleteFileClickListener(DownloadedFilesFragment.FileViewHolder.MediaListItemMenu holder, File file, File altFile) {
      this.holder = holder;
    this.file = file;
    this.altFile = altFile;
  }
}
