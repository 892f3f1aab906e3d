/*
 * Lists the device's video folders in a RecyclerView and opens one folder's videos in a
 * FolderVideoFragment. onCreateView binds the views and creates the permission launcher and ad
 * loader; onResume checks the media permission and, once granted, loadFolders scans the videos,
 * builds a FolderAdapter and applies the list or grid layout saved in the "mFolderData"
 * preferences. The options menu offers a layout dialog and a search box that filters the adapter.
 * The static emptyView and folderRecyclerView are shared with the adapter's filter, and
 * FolderClickListener sets the video fragment's arguments before openFolder swaps it in.
 */
package app.favourite;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import scan.VideoScanResult;
import app.ads.InterstitialLoader;
import app.listeners.DeleteDialogClickListener2;
import app.databinding.ItemViewBinding;
import app.databinding.SortDialogBinding;
import app.dialog.DialogButtonListener;
import app.listeners2.LayoutChoiceClickListener;
import app.listeners2.MainClickListener;
import model.VideoItem;
import app.ui.MediaLibrary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class FolderFragment extends androidx.fragment.app.Fragment {

    public ArrayList<String> folderNames;
    public FolderAdapter folderAdapter;
    public HashMap<String, List<String>> subfolderMap = new HashMap<>();
    public HashMap<String, List<VideoItem>> videosByFolder;
    public FolderVideoFragment folderVideoFragment = new FolderVideoFragment();
    public static TextView emptyView;
    public static RecyclerView folderRecyclerView;
    public androidx.appcompat.app.AppCompatActivity activity;
    public ItemViewBinding binding;
    public InterstitialLoader adManager;
    public boolean openAllVideosPending = false;
    public androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;
    public int layoutType = 1;

    public AlertDialog permissionDialog;


    public SortDialogBinding dialogBinding;
    public SharedPreferences prefs;

    public View rootView;


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle s) {
        View layoutView = inflater.inflate(R.layout.fragment_folder, container, false);
        // id tracks the lookup in progress, so whichever required child is found null leaves its
        // own ID here for the exception below; a missing ree, for example, reports R.id.ree.
        int id = R.id.admob_adaptive_banner;
        FrameLayout admobAdaptiveBanner = ViewBindings.findChildViewById(layoutView, R.id.admob_adaptive_banner);
        if (admobAdaptiveBanner != null) {
            TextView emptyView = ViewBindings.findChildViewById(layoutView, R.id.empty_view);
            if (emptyView != null) {
                // The root itself is cast to RelativeLayout and passed twice to ItemViewBinding.
                RelativeLayout relativeLayout = (RelativeLayout) layoutView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(layoutView, R.id.folderrecyclerview);
                if (recyclerView != null) {
                    id = R.id.ree;
                    RelativeLayout ree = ViewBindings.findChildViewById(layoutView, R.id.ree);
                    if (ree != null) {
                        id = R.id.text_b;
                        TextView textView = ViewBindings.findChildViewById(layoutView, R.id.text_b);
                        if (textView != null) {
                            binding = new ItemViewBinding(relativeLayout, admobAdaptiveBanner, emptyView, relativeLayout, recyclerView, ree, textView);
                            rootView = relativeLayout;


                            // Permission launcher and ad loader are created here, during view
                            // creation, so they exist before onResume asks for permission.
                            activity = (androidx.appcompat.app.AppCompatActivity) getContext();
                            // registerForActivityResult has to be called before the fragment is
                            // started, which view creation satisfies; the permission outcome goes
                            // to PermissionResultCallback.
                            permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));
                            adManager = new InterstitialLoader(requireContext());

                            // activity comes from getContext(), so the host must be an
                            // AppCompatActivity or the cast above throws ClassCastException.
                            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();

                            if (actionBar != null) {
                                actionBar.setTitle(R.string.folder_title);
                                actionBar.setDisplayHomeAsUpEnabled(false);
                            }
                            setHasOptionsMenu(true);


                            folderRecyclerView = rootView.findViewById(R.id.folderrecyclerview);
                            // This assigns the local emptyView declared above, which shadows the
                            // static field; the next line copies it into the static field the
                            // filter uses.
                            emptyView = rootView.findViewById(R.id.empty_view);
                            FolderFragment.emptyView = emptyView;


                            AdRequest.Builder builder = new AdRequest.Builder();
                            builder.build();


                            return rootView;

                        }
                    }
                } else {
                    id = R.id.folderrecyclerview;
                }
            } else {
                id = R.id.empty_view;
            }
        }

        // Reached only when one of the required child views was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(id)));

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Only the layout dialog item is handled here; every item, handled or not, ends in
            // return false.
            case R.id.myDialog: {
                Dialog d = new Dialog(getContext(), R.style.DialogStyle);
                dialogBinding = SortDialogBinding.inflate(LayoutInflater.from(getContext()));


                d.setContentView(dialogBinding.rootLayout);
                d.getWindow().setBackgroundDrawableResource(R.drawable.roundbg);

                // Not cancelable, so back presses and taps outside do not close it.
                d.setCancelable(false);


                dialogBinding.orderRow.setEnabled(false);
                dialogBinding.orderRow.setClickable(false);

                dialogBinding.fileView.setOnClickListener(new DeleteDialogClickListener2(this, d, 1));

                dialogBinding.closeButton.setOnClickListener(new MainClickListener(d, 2));
                dialogBinding.folderView.setOnClickListener(NoOpClick.INSTANCE);



                // The layout captured before any change, read from "mFolderData" like the dialog's
                // icons; noButton restores this value.
                String initialLayout = activity.getSharedPreferences("mFolderData", Context.MODE_PRIVATE).getString("mColorLayout", "ivGrid");

                // prefs is assigned in onViewCreated, so this menu relies on it having run first.
                SharedPreferences.Editor editor = prefs.edit();

                // Tints the list or grid choice from the stored "mColorLayout" before the dialog
                // appears.
                updateLayoutIcons();
                // The list, grid and no buttons all receive this same editor, so their edits
                // collect in one pending batch.
                dialogBinding.listView.setOnClickListener(new LayoutListClick(this, editor, d));

                dialogBinding.gridView.setOnClickListener(new LayoutGridClick(this, editor, d));
                dialogBinding.doneButton.setOnClickListener(new DialogButtonListener(this, d, 1));

                dialogBinding.noButton.setOnClickListener(new LayoutChoiceClickListener(editor, initialLayout, d));
                d.show();


            }
            break;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // folderNames is still null on the first resume, so this hides the list until loadFolders
        // fills it.
        updateEmptyView();
        // Android 13 (API 33) and later use the media permission READ_MEDIA_VIDEO; older versions
        // ask for WRITE_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_VIDEO"
                : "android.permission.WRITE_EXTERNAL_STORAGE";

        checkPermission(permission);

    }

    /**
     * Granted: close any permission dialog still open and rescan. Not granted: launch the system
     * request, whose outcome reaches the callback registered in onCreateView. Because onResume
     * calls this, folders are rescanned on every resume while the permission is held.
     */
    public final void checkPermission(String permission) {
        Context context = activity;

        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            if (permissionDialog != null) {
                permissionDialog.dismiss();

            }
            loadFolders();
        } else {
            permissionLauncher.launch(permission);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadFolders() {
        // The scan yields the folder-to-videos map and the video ids; findNewVideos takes both,
        // and its result becomes subfolderMap, keyed by folder.
        VideoScanResult scanResult = MediaLibrary.scanVideos(activity);

        videosByFolder = (HashMap) scanResult.videosByFolder;
        folderNames = new ArrayList<>(videosByFolder.keySet());

        Log.d("PermissionCheck", "Permission Granted: " + videosByFolder.size());

        HashMap<String, List<String>> currentMap = MediaLibrary.findNewVideos(activity, videosByFolder, (HashMap) scanResult.videoIds);

        subfolderMap = currentMap;
        // This case-insensitive order does not last: updateList re-sorts the same list in natural,
        // case-sensitive order, so "a" and "B" are displayed as B, a.
        folderNames.sort(String.CASE_INSENSITIVE_ORDER);

        Log.e("latestinfo", folderNames.toString());
        // The constructor reads videosByFolder's key set, so the map must be assigned first, as
        // above.
        folderAdapter = new FolderAdapter();
        // setupRecyclerView attaches this new adapter; updateList then replaces its data and
        // notifyDataSetChanged redraws it.
        setupRecyclerView();
        updateEmptyView();

        folderAdapter.updateList(folderNames);
        folderAdapter.notifyDataSetChanged();
        Log.d("PermissionCheck", "Permission Granted: mFolderAdapter not null");
    }

    /**
     * A stored value other than "ivList" or "ivGrid" leaves the colours untouched; dialogBinding
     * must already be inflated, as onOptionsItemSelected does before calling this.
     */
    public void updateLayoutIcons() {
        String flag = getContext().getSharedPreferences("mFolderData", Context.MODE_PRIVATE).getString("mColorLayout", "ivGrid");
        if (flag.equals("ivList")) {
            dialogBinding.listIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            dialogBinding.listLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            dialogBinding.gridIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
            dialogBinding.gridLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        } else if (flag.equals("ivGrid")) {
            dialogBinding.gridIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            dialogBinding.gridLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            dialogBinding.listIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
            dialogBinding.listLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        }
    }


    public void updateEmptyView() {

        String message;
        // Only null counts as not loaded; an empty loaded list still shows the RecyclerView, and
        // the filter's publishResults is what switches to emptyView for zero matches.
        if (folderNames == null) {
            folderRecyclerView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.VISIBLE);
            message = "hide rv";
        } else {
            folderRecyclerView.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.GONE);
            message = "show rv";
        }
        Log.d("PermissionCheck", message);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.top_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_folder));
        // onQueryTextChange handles every text change, and each keystroke filters the folders again;
        // onQueryTextSubmit does nothing extra.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // folderAdapter is null until folders have loaded; there is nothing to filter then.
                if (folderAdapter != null) folderAdapter.folderFilter.filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String submittedText) {
                return false;
            }
        });



    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // activity was set in onCreateView, which the framework runs before onViewCreated.
        prefs = activity.getSharedPreferences("mFolderData", Context.MODE_PRIVATE);


    }

    /**
     * "mFlag" set to "1" means list view; any other value, including an unset one, gives a
     * three-column grid. layoutType picks the item layout in onCreateViewHolder.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager;
        // Re-read on every call so a layout saved since the last call takes effect; this also
        // replaces the prefs field set in onViewCreated.
        prefs = getContext().getSharedPreferences("mFolderData", Context.MODE_PRIVATE);

        String layoutFlag = prefs.getString("mFlag", "");
        if (layoutFlag.equals("1")) {
            layoutType = 1;
            layoutManager = new LinearLayoutManager(getContext());
        } else {
            layoutType = 2;
            layoutManager = new GridLayoutManager(getContext(), 3);
        }


        // layoutType is set before the adapter is attached because onCreateViewHolder reads it to
        // choose the item layout; FolderAdCallback also calls this method after an ad to reapply
        // the layout.
        folderRecyclerView.setLayoutManager(layoutManager);
        folderRecyclerView.setAdapter(folderAdapter);

    }


    public class FolderAdapter extends RecyclerView.Adapter implements Filterable {

        public ArrayList<String> displayedFolders;
        public ArrayList<String> allFolders;


        public FolderAdapter() {

            Set<String> folders = videosByFolder.keySet();
            ArrayList<String> folderList = new ArrayList(Arrays
                    .asList(folders.toArray(new String[videosByFolder.size()])));
            // Both fields start as the same ArrayList, so the two sorts below sort it twice and a
            // change through one is seen through the other.
            this.displayedFolders = folderList;
            this.allFolders = folderList;

            Collections.sort(displayedFolders);
            Collections.sort(allFolders);
        }

        // Gives listeners outside this class access to the owning fragment
        public FolderFragment getFolderFragment() {
            return FolderFragment.this;
        }

        /**
         * Both fields end up referencing updatedFolders itself, so the sorts here also reorder the
         * caller's list, such as loadFolders' folderNames.
         */
        public void updateList(ArrayList<String> updatedFolders) {
            this.allFolders = updatedFolders;
            this.displayedFolders = updatedFolders;
            Collections.sort(updatedFolders);
            Collections.sort(allFolders);

            Log.d("dckhwiuchwi", "listData: " + displayedFolders.toString());
        }


        @Override
        public int getItemCount() {
            return displayedFolders.size();
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            // The raw key, such as "0", is still used for the count and badge lookups below; only
            // the shown text is renamed.
            String folder = displayedFolders.get(position);
            if (folder.equals("0")) {
                folder = "Internal Storage";
            }
            // First character upper case, rest lower case: "DCIM" shows as "Dcim", and "Internal
            // Storage" as "Internal storage".
            String capitalizedFolder = folder.substring(0, 1).toUpperCase() + folder.substring(1).toLowerCase();
            folderViewHolder.folderName.setText(capitalizedFolder);
            folderViewHolder.videoCount.setText(videosByFolder.get(displayedFolders.get(position)).size() + " videos");

            if (subfolderMap.containsKey(displayedFolders.get(position))) {
                folderViewHolder.badgeView.setText("" + Objects.requireNonNull(subfolderMap.get(displayedFolders.get(position))).size());
            }

            folderViewHolder.badgeView.setVisibility(View.INVISIBLE);


            InterstitialLoader adManager = new InterstitialLoader(FolderFragment.this.requireContext());

            // Each bind attaches a fresh listener holding this holder, and the click reads the
            // holder's position at tap time.
            folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, folderViewHolder, adManager));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            ArrayList<String> listData = new ArrayList<>();
            for (String s : displayedFolders)
                listData.add(s);
            for (String s : listData)
                Log.d("dckhwiuchwi", "ViewHolder: " + s);

            // layoutType 1 gives folderitem_list and any other value gives folderitem; both
            // layouts need the three IDs FolderViewHolder looks up, or binding fails on setText.
            View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(layoutType == 1 ? R.layout.folderitem_list : R.layout.folderitem, viewGroup, false);
            return new FolderViewHolder(itemLayout);
        }

        @Override
        public Filter getFilter() {
            return folderFilter;
        }

        public final void openFolder() {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The one folderVideoFragment instance serves every folder, and its arguments must
            // already be set, as FolderClickListener does before calling this.
            transaction.replace(R.id.flFragment, folderVideoFragment, "folderVideo");
            // Adds the transaction to the back stack without a name
            transaction.addToBackStack(null);
            transaction.commit();

        }


        /**
         * The same Filter instance is returned by getFilter and driven by the search box in
         * onCreateOptionsMenu.
         */
        public final Filter folderFilter = new FilterFragment();

        private class FilterFragment extends Filter {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<String> filteredList = new ArrayList<>();
                if (charSequence == null || charSequence.length() == 0) {
                    filteredList = allFolders;
                } else {
                    String filterPattern = charSequence.toString().toLowerCase().trim();
                    for (String folder : allFolders) {
                        if (folder.toLowerCase().contains(filterPattern)) {
                            filteredList.add(folder);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void publishResults(CharSequence charSequence,
                                       FilterResults filterResults) {
                // After an empty query this is the allFolders list object again, not a copy.
                displayedFolders = (ArrayList) filterResults.values;
                notifyDataSetChanged();
                // Uses the static views from onCreateView: one match or more shows the list, zero
                // matches show emptyView instead.
                if (displayedFolders.size() >= 1) {
                    emptyView.setVisibility(View.GONE);
                    folderRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    folderRecyclerView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Looks up its three TextViews once per inflated item; onBindViewHolder then refills them
         * for each position.
         */
        public class FolderViewHolder extends RecyclerView.ViewHolder {
            public TextView folderName;
            public TextView videoCount;
            public TextView badgeView;

            public FolderViewHolder(View view) {
                super(view);
                this.folderName = (TextView) view.findViewById(R.id.foldername);
                this.videoCount = (TextView) view.findViewById(R.id.noofvideo);
                this.badgeView = (TextView) view.findViewById(R.id.badgeview);
            }
        }
    }

}
