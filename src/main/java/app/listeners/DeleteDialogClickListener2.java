/*
 * Handles the confirm click of two dialogs, chosen by index. With 0 the target is a download row,
 * and the click removes its item from the queue, saves the queue and updates the list. Any other
 * index treats the target as a FolderFragment and marks the file option as the chosen one. target
 * is cast without checks, so index and target type must match.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.jalvotia.hdvideoplayer.R;

import app.favourite.FolderFragment;

public final class DeleteDialogClickListener2 implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final Dialog dialog;

    public DeleteDialogClickListener2(Object target, Dialog dialog, int index) {
        this.index = index;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                final DownloadQueueFragment.DownloadViewHolder holder = (DownloadQueueFragment.DownloadViewHolder) target;
                int position = holder.getAdapterPosition();
                try {
                    // Position 0 is the item the service downloads, because resumeDownloads starts
                    // the head of items. Other positions can be dropped without restarting
                    // anything.
                    if (position != 0 && position < holder.sheet.items.size()) {
                        holder.sheet.items.remove(position);
                        holder.sheet.refreshDownloads();
                        holder.sheet.getDownloadsAdapter().notifyItemRemoved(position);
                    } else {
                        // Удалена текущая загрузка — запускаем следующую
                        holder.sheet.items.remove(position);
                        holder.sheet.refreshDownloads();
                        holder.sheet.getDownloadsAdapter().notifyItemRemoved(position);
                        // Once the head is removed, the next item becomes the head and the service
                        // is started for it. With an empty queue, resumeDownloads shows the empty
                        // state instead.
                        holder.sheet.resumeDownloads();
                    }
                    // Lets the Downloads screen refresh its counts. Any exception here or above is
                    // swallowed, so the dialog still closes.
                    HomeFragment fragment = ((HomeFragment) holder.sheet.host);
                    fragment.onDownloadsChanged();

                } catch (Exception ignored) {

                }
                dialog.dismiss();
                break;
            default:
                final FolderFragment fragment = (FolderFragment) target;
                fragment.openAllVideosPending = true;
                fragment.dialogBinding.fileIcon.setColorFilter(ContextCompat.getColor(fragment.activity, R.color.colorOrange));
                fragment.dialogBinding.fileLabel.setTextColor(ContextCompat.getColor(fragment.activity, R.color.colorOrange));
                fragment.dialogBinding.folderIcon.setColorFilter(ContextCompat.getColor(fragment.activity, R.color.colorGray));
                fragment.dialogBinding.folderLabel.setTextColor(ContextCompat.getColor(fragment.activity, R.color.colorGray));
                break;
        }
    }
}
