/*
 * Lists the device's video folders. MediaLibrary.scanVideos gives a map from folder name to
 * videos, and its keys, sorted ignoring case, feed the Adapter, which reads each folder's video
 * count back from that map. The search box narrows the adapter's names in place. The menu dialog
 * inflates binding and hands one shared editor to its list, grid and cancel listeners;
 * applyViewModeColors needs that binding, so it works only once the dialog has been opened.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.jalvotia.hdvideoplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.InterstitialLoader;
import app.databinding.SortDialogBinding;
import app.listeners.DeleteDialogClickListener;
import app.listeners2.FolderAdClickListener;
import app.listeners2.FolderListLayoutClickListener;
import app.listeners2.FolderOrSheetClickListener;
import app.listeners2.LayoutChoiceClickListener;
import app.listeners2.MainClickListener;
import app.ui.MediaLibrary;
import model.VideoItem;
import scan.VideoScanResult;

/**
 * The device's video folders as a screen of its own: a row opens the folder in MediaActivity;
 * the menu has the folder search and the folder dialog (All videos, list or grid), whose choices
 * live in "mFolderData" like the Folders tab's.
 */
public class FolderActivity extends AppCompatActivity {

    public boolean openAllVideos = false;
    /**
     * Null until the menu dialog is first opened, and replaced each time it opens.
     */
    public SortDialogBinding binding;
    /**
     * Rebuilt by each showContent; the adapter's names must all be keys here, since
     * onBindViewHolder looks up their counts.
     */
    public HashMap<String, List<VideoItem>> folderVideos = new HashMap<>();
    public RecyclerView recyclerView;
    public TextView emptyView;
    public Adapter adapter;
    /**
     * Holds mFlag, the layout showContent builds, and mColorLayout, the choice the dialog
     * highlights.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.folder_title);
        }
        // Must be set before showContent, which reads mFlag.
        prefs = getSharedPreferences("mFolderData", Context.MODE_PRIVATE);
        recyclerView = findViewById(R.id.folderrecyclerview);
        emptyView = findViewById(R.id.empty_view);
        showContent();
    }

    /**
     * Scans the folders again and lists them in the saved layout: "1" a list, anything else a
     * three-column grid.
     */
    public void showContent() {
        VideoScanResult scanResult = MediaLibrary.scanVideos(this);
        folderVideos = scanResult.videosByFolder;
        // A copy of the keys, so sorting leaves the map untouched.
        ArrayList<String> folderNames = new ArrayList<>(folderVideos.keySet());
        // For example camera, Movies, whatsapp stay in that order, where a case-sensitive sort
        // would put Movies first.
        folderNames.sort(String.CASE_INSENSITIVE_ORDER);

        int layoutType;
        // Only the exact value "1" gives a list; a missing key (default "") or any other value
        // gives the grid.
        if (prefs.getString("mFlag", "").equals("1")) {
            layoutType = 1;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            layoutType = 2;
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        // A fresh adapter each time, so any search filter in force is dropped.
        adapter = new Adapter(folderNames, layoutType);
        recyclerView.setAdapter(adapter);
        emptyView.setVisibility(folderNames.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Highlights the saved layout in the folder dialog. */
    public void applyViewModeColors() {
        // Defaults to ivGrid, so a first opening highlights the grid; any value other than ivList
        // or ivGrid leaves the colours as inflated.
        String layout = getSharedPreferences("mFolderData", Context.MODE_PRIVATE).getString("mColorLayout", "ivGrid");
        if (layout.equals("ivList")) {
            binding.listIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorOrange));
            binding.listLabel.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
            binding.gridIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorGray));
            binding.gridLabel.setTextColor(ContextCompat.getColor(this, R.color.colorGray));
        } else if (layout.equals("ivGrid")) {
            binding.gridIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorOrange));
            binding.gridLabel.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
            binding.listIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorGray));
            binding.listLabel.setTextColor(ContextCompat.getColor(this, R.color.colorGray));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        searchView.setQueryHint(getString(R.string.search_folder));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens per keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is created in onCreate, before the menu exists, so it is set here.
                adapter.filter(newText);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.myDialog) {
            Dialog dialog = new Dialog(this, R.style.DialogStyle);
            // Replacing the field points applyViewModeColors at the dialog now being shown.
            binding = SortDialogBinding.inflate(LayoutInflater.from(this));
            dialog.setContentView(binding.rootLayout);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.roundbg);
            // Not cancelable, so only its own buttons close it.
            dialog.setCancelable(false);
            // Only the folder choice and the layout apply here; the sort rows are turned off.
            binding.orderRow.setEnabled(false);
            binding.orderRow.setClickable(false);

            // The list, grid and cancel listeners share this one editor.
            SharedPreferences.Editor editor = prefs.edit();
            // Read before any choice is made, so the cancel listener gets the layout as it stood
            // when the dialog opened.
            String initialLayout = prefs.getString("mColorLayout", "ivGrid");
            applyViewModeColors();

            binding.fileView.setOnClickListener(new FolderOrSheetClickListener(this, null, 0));
            binding.closeButton.setOnClickListener(new MainClickListener(dialog, 2));
            binding.listView.setOnClickListener(new FolderListLayoutClickListener(this, editor, dialog));
            binding.gridView.setOnClickListener(new LayoutChoiceClickListener(this, editor, dialog));
            binding.doneButton.setOnClickListener(new FolderAdClickListener(this, dialog, new InterstitialLoader(this)));
            binding.noButton.setOnClickListener(new LayoutChoiceClickListener(editor, initialLayout, dialog));
            dialog.show();
        }
        // The dialog item also falls through to the superclass, whose result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }

    /** The folder rows; a tap opens the folder in MediaActivity (DeleteDialogClickListener kind 1). */
    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        public final FolderActivity activity = FolderActivity.this;
        public ArrayList<String> allFolders;
        public ArrayList<String> folderNames;
        public final int layoutType;

        public Adapter(ArrayList<String> folderNames, int layoutType) {
            // Both start as the same list; filter only ever swaps folderNames for a new list, so
            // allFolders keeps every folder.
            this.allFolders = folderNames;
            this.folderNames = folderNames;
            this.layoutType = layoutType;
        }

        /** Case-insensitive substring match on the folder names; an empty query shows them all. */
        public void filter(String query) {
            // A null or blank query restores the full list.
            if (query == null || query.trim().isEmpty()) {
                folderNames = allFolders;
            } else {
                // For example the query " Cam " becomes "cam" and matches both Camera and WebCam.
                String pattern = query.toLowerCase().trim();
                folderNames = new ArrayList<>();
                for (String folder : allFolders) {
                    if (folder.toLowerCase().contains(pattern)) {
                        folderNames.add(folder);
                    }
                }
            }
            notifyDataSetChanged();
            // The empty view follows the filtered count, so a search with no match shows it too.
            emptyView.setVisibility(folderNames.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // layoutType 1 uses the list row; every other value uses the grid cell.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutType == 1 ? R.layout.folderitem_list : R.layout.folderitem, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String folder = folderNames.get(position);
            holder.folderName.setText(folder);
            // The name comes from the filtered list and the count from the map, so it stays right
            // while filtering.
            holder.videoCount.setText(folderVideos.get(folder).size() + " videos");
            // The listener gets the holder, from which it can reach the adapter and, through that,
            // the activity.
            holder.itemView.setOnClickListener(new DeleteDialogClickListener(holder, 1));
        }

        @Override
        public int getItemCount() {
            return folderNames.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            /**
             * Gives click listeners that hold only the holder a way back to the adapter.
             */
            public final Adapter adapter = Adapter.this;
            public final TextView folderName;
            public final TextView videoCount;

            public Holder(View view) {
                super(view);
                folderName = view.findViewById(R.id.foldername);
                videoCount = view.findViewById(R.id.noofvideo);
            }
        }
    }
}
