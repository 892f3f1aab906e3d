/*
 * Shows the names of completed downloads in a RecyclerView and maps each row back to a file inside
 * the app's subfolder of the public Downloads directory. Whoever changes the shared items list
 * must call refreshContent afterwards, which updates the adapter, the empty state, the header and
 * the delete-all button together. A row tap passes the file to another app through a FileProvider
 * content URI. The row's icon builds a delete dialog whose listener receives both candidate paths
 * for that name.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;

import java.io.File;
import java.util.List;

import app.storage.DownloadHistory;

/**
 * The Downloads screen's page of completed downloads: one row per file name, newest first; a tap
 * plays the file, the row's icon asks to delete it.
 */
public abstract class DownloadedFilesFragment extends MediaListFragment {
    /**
     * File names, one per row; a row's index in this list is its adapter position, and a name only
     * means a file once it is resolved against downloadFolder.
     */
    public List<String> items;
    public View emptyView;
    public View headerView;
    public DownloadHistory listHelper;
    public RecyclerView recyclerView;
    /**
     * Assigned but never read in the shown code.
     */
    public Object listFragment;
    public Dialog itemMenuDialog;

    public File downloadFolder() {
        // The folder is Downloads/<app_download string>, for example Downloads/MyVideos/clip.mp4
        // for the name clip.mp4.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_download));
    }

    @Override
    public void refreshContent() {
        // Before the view exists there is nothing to update, so calls that arrive early are
        // ignored.
        if (recyclerView == null) {
            return;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // With zero names the empty view shows, while the header and the delete-all button are
        // removed and the button is disabled; with one or more it is the other way round.
        boolean any = items.size() > 0;
        emptyView.setVisibility(any ? View.INVISIBLE : View.VISIBLE);
        headerView.setVisibility(any ? View.VISIBLE : View.GONE);
        // listActionButton is static, so it is shared by every instance and may not be set yet.
        if (listActionButton != null) {
            listActionButton.setVisibility(any ? View.VISIBLE : View.GONE);
            listActionButton.setEnabled(any);
        }
    }

    public class FilesAdapter extends RecyclerView.Adapter<FileViewHolder> {
        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.downloads_completed_item, parent, false));
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            holder.nameView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Explicit handle on the enclosing fragment, for code that holds only the holder.
         */
        public final DownloadedFilesFragment fragment = DownloadedFilesFragment.this;
        public TextView nameView;

        public FileViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.downloads_completed_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play();
                }
            });
            view.findViewById(R.id.downloads_completed_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MediaListItemMenu().show();
                }
            });
        }

        public File file() {
            // Reads the position at call time, so the holder must still be bound to a row.
            return new File(downloadFolder(), items.get(getAdapterPosition()));
        }

        public void play() {
            File file = file();
            // A name whose file no longer exists is ignored rather than launched.
            if (!file.exists()) {
                return;
            }
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/*");
            // Without this flag the receiving player could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (RuntimeException ignored) {
            }
        }

        /** The row's delete question. */
        public class MediaListItemMenu {
            public final FileViewHolder item = FileViewHolder.this;

            public void show() {
                // Each show replaces the dialog kept in the fragment field.
                itemMenuDialog = new Dialog(context);
                itemMenuDialog.setContentView(R.layout.custom_delete_dialog);
                itemMenuDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((TextView) itemMenuDialog.findViewById(R.id.tvMessageDeleteDialog)).setText(R.string.ask_delete);
                TextView delete = itemMenuDialog.findViewById(R.id.tvDelete);
                delete.setText(R.string.delete);
                // The name is read once when the dialog opens, so the delete listener keeps that
                // file even if the list shifts afterwards.
                String name = items.get(item.getAdapterPosition());
                // The same name directly in Downloads, outside the app subfolder; the delete
                // listener gets both paths.
                File altFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
                delete.setOnClickListener(new DeleteFileClickListener(this, item.file(), altFile));
                itemMenuDialog.findViewById(R.id.tvCancel).setOnClickListener(new BackOrDismissClickListener(itemMenuDialog, 1));
                itemMenuDialog.show();
                // Done after show, once the dialog window is in place, so that only the layout's
                // own drawing is visible.
                itemMenuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }
}
