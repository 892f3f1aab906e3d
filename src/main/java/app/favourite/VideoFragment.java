/*
 * Shows the device's videos from MediaStore in a RecyclerView as a one-column list or a two-column
 * grid, with a search filter and a sort dialog. onAttach stores the context, onCreateView checks
 * the required views and registers the permission launcher, and onViewCreated wires the recycler
 * and empty view around an empty list. onResume then checks the video permission and calls
 * loadVideos, which builds VideoItems and hands them to sortVideos. sortVideos orders the list
 * from the "mData" preferences, picks the layout and builds a fresh adapter. The options-menu sort
 * dialog paints its buttons from stored keys and passes clicks to listener objects that receive
 * this fragment.
 */
package app.favourite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import java.util.ArrayList;
import java.util.Comparator;

import ui.adapter.VideoAdapter;
import callbacks.PermissionResultCallback;
import app.databinding.SortDialogBinding;
import listeners.VideoGridClickListener;
import app.listeners2.ExtractorFunction;
import app.listeners2.MultiActionClickListener;
import app.listeners2.PlayerOrDateSortClickListener;
import app.listeners2.SortOrderClickListener;
import app.listeners2.SourceTabClick;
import model.VideoItem;
import app.ui.MediaLibrary;

public class VideoFragment extends androidx.fragment.app.Fragment {
    /**
     * Filled by loadVideos, sorted in place by sortVideos and given to each new adapter; it is
     * null until onViewCreated, and an empty list is what makes onResume load.
     */
    public ArrayList<VideoItem> videoList;
    public MediaMetadataRetriever retriever;
    /**
     * Static, so every instance shares this view and the last onViewCreated to run owns it;
     * updateEmptyState and sortVideos both depend on it being set.
     */
    public static RecyclerView videoRecycler;
    public static TextView emptyView;
    public View rootView;
    /**
     * 1 means a LinearLayoutManager and 2 a two-column GridLayoutManager; sortVideos sets it from
     * "mFlag" and passes it to VideoAdapter.
     */
    public int layoutMode = 1;
    public MainActivity activity;
    /**
     * Holds the attach context from onAttach until onViewCreated swaps in the application context,
     * which is what the adapter and file-size formatting then receive.
     */
    public Context context;
    /**
     * Rebuilt on every sortVideos call and null before the first, which is why the search listener
     * checks it.
     */
    public VideoAdapter adapter;
    /**
     * The sort dialog built in onOptionsItemSelected; dismissDialogAndSort requires it to be
     * non-null.
     */
    public Dialog dialog;
    public AlertDialog sortDialog;
    /**
     * Inflated anew each time the sort dialog opens; the update*Buttons and updateSortOptions
     * methods read it, so they only work after onOptionsItemSelected has set it.
     */
    public SortDialogBinding binding;
    /**
     * The "mData" preferences; the editor handed to the dialog listeners comes from this instance.
     */
    public SharedPreferences prefs;
    public ActivityResultLauncher<String> permissionLauncher;
    public FrameLayout bannerContainer;

    public VideoFragment() {
        this.retriever = new MediaMetadataRetriever();
        this.layoutMode = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // Fail like generated view binding when a required child view is missing
        int missingId = R.id.empty_view;
        // missingId tracks the first absent view, e.g. with empty_view present but video_recycler
        // absent it becomes video_recycler, so the exception names that id.
        if (ViewBindings.findChildViewById(view, R.id.empty_view) != null) {
            missingId = R.id.video_recycler;
            if (ViewBindings.findChildViewById(view, R.id.video_recycler) != null) {
                // The layout's root must be a RelativeLayout, or this cast throws.
                rootView = (RelativeLayout) view;
                // context must already hold the hosting MainActivity, which onAttach stores; any other
                // host fails this cast.
                activity = (MainActivity) context;
                new AdRequest.Builder().build();
                bannerContainer = rootView.findViewById(R.id.admob_adaptive_banner);
                // registerForActivityResult has to be called before the fragment is started, which
                // onCreateView satisfies; the granted or denied result goes to
                // PermissionResultCallback with this fragment.
                permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(com.google.android.material.R.attr.colorSecondary, typedValue, true);
                // Without this the options menu callbacks below are never invoked, so neither
                // search nor the sort dialog would appear.
                setHasOptionsMenu(true);
                return rootView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.top_menu, menu);
        // The app_bar_search item must declare an androidx SearchView as its action view, or this
        // cast fails.
        SearchView searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        searchView.setQueryHint(getString(R.string.search_media_file));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every text change once sortVideos has built the adapter.
                if (adapter != null) adapter.videoFilter.filter(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra because filtering already happened on each
                // keystroke.
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // activity was set in onCreateView, which runs before this callback.
        ActionBar appCompatActionBar = this.activity.getSupportActionBar();
        if (appCompatActionBar != null) {
            appCompatActionBar.setTitle(getString(R.string.videos_title));
            appCompatActionBar.setDisplayHomeAsUpEnabled(false);
        }

        prefs = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        // From here on context is the application context, not the activity.
        this.context = this.activity.getApplicationContext();
        AppDatabase.getInstance(this.activity.getApplicationContext());

        // Assigns the shared static views from this fragment's view.
        videoRecycler = rootView.findViewById(R.id.video_recycler);
        emptyView = rootView.findViewById(R.id.empty_view);

        // A plain list until the first sortVideos call replaces the layout manager from the stored
        // preference.
        videoRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        videoRecycler.setHasFixedSize(true);

        // Starts empty so that onResume triggers the first load.
        this.videoList = new ArrayList<>();
        this.retriever.extractMetadata(0);
    }

    public final void loadVideos() {
        // From Android Q the external volume URI is requested by name; older versions use the
        // fixed constant.
        Uri videoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Video.Media.getContentUri("external") :
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{"_data", "_id", "_display_name", "duration", "resolution", "_size", MediaStore.Video.Media.DATE_ADDED, "bucket_display_name"};
        // Rows come back sorted by display name, case-insensitive; this order survives only when
        // sortVideos meets an unrecognised sort option.
        Cursor cursor = this.activity.getApplicationContext().getContentResolver().query(videoUri, projection, null, null, "_display_name COLLATE NOCASE ASC");
        // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is absent
        // from the result.
        int pathColumn = cursor.getColumnIndexOrThrow("_data");
        int idColumn = cursor.getColumnIndexOrThrow("_id");
        int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
        int durationColumn = cursor.getColumnIndexOrThrow("duration");
        int resolutionColumn = cursor.getColumnIndexOrThrow("resolution");
        int sizeColumn = cursor.getColumnIndexOrThrow("_size");
        int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
        int bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name");

        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            int id = cursor.getInt(idColumn);
            String name = cursor.getString(nameColumn);
            // Duration and size are read as strings and parsed below, so a null or non-numeric
            // value is possible.
            String durationStr = cursor.getString(durationColumn);
            String resolution = cursor.getString(resolutionColumn);
            String sizeStr = cursor.getString(sizeColumn);
            String dateAdded = cursor.getString(dateColumn);
            cursor.getString(bucketColumn);
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (long) id);
            String thumbnail = "";
            try {
                // thumbnail receives the formatted duration; if parsing throws, it stays "" and
                // the item is still added with that empty value.
                thumbnail = MediaLibrary.formatDuration(Long.parseLong(durationStr));
                Formatter.formatFileSize(context, Long.parseLong(sizeStr));
            } catch (Exception e) {
                Log.d("crashes", "fetchVideoFromGallery: ");
            }

            Log.d("Checkingdate", "fetchVideoFromGallery: " + dateAdded);
            // The size is stored as the raw byte-count string and the date-added as the raw column
            // string.
            VideoItem videoModel = new VideoItem(path, id, name, thumbnail, resolution, sizeStr, dateAdded);
            // Appends without clearing, so calling this on a non-empty list would repeat every
            // video; onResume only triggers it while the list is empty.
            this.videoList.add(videoModel);
        }
        // Sorting and adapter creation happen once, after all rows are read.
        sortVideos();
        cursor.close();
    }

    /**
     * Chosen once at class load: Android 13 and later ask for READ_MEDIA_VIDEO, earlier versions
     * for WRITE_EXTERNAL_STORAGE.
     */
    private static final String VIDEO_PERMISSION = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ? Manifest.permission.READ_MEDIA_VIDEO
            : Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the list is still empty, so this shows the empty view until loading
        // finishes.
        this.updateEmptyState();

        // A non-empty list is not reloaded on later resumes, so videos added meanwhile are not
        // picked up; with no videos on the device the query repeats on every resume.
        if (videoList.isEmpty()) {
            checkPermissionAndLoad(VIDEO_PERMISSION);
        }
    }

    public final void checkPermissionAndLoad(String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this.activity, permission) == 0) {
            // ✅ Permission granted, close dialog if open
            if (this.sortDialog != null) {
                this.sortDialog.dismiss();
            }
            loadVideos();
        } else {
            // Loading then depends on the launcher's callback, since this branch does not call
            // loadVideos.
            permissionLauncher.launch(permission);
        }
    }


    public void updateLayoutButtons() {
        // Defaults to "ivGrid"; any value other than "ivList" or "ivGrid" leaves both buttons'
        // colours as they were.
        String flayoutColor = activity.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mColorLayout", "ivGrid");
        if (flayoutColor.equals("ivList")) {
            binding.listIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            binding.listLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            binding.gridIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
            binding.gridLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        } else if (flayoutColor.equals("ivGrid")) {
            binding.gridIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            binding.gridLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            binding.listIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
            binding.listLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        }
    }

    @SuppressLint({"ResourceType"})
    public void updateSortOptions(Dialog dialog) {
        // Defaults to "ivDate"; the chosen option turns orange and the other four gray, and an
        // unknown value changes nothing.
        String sortColor = activity.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mColorSortOption", "ivDate");
        TextView ascLabel = dialog.findViewById(R.id.txtAsc);
        TextView descLabel = dialog.findViewById(R.id.txtDesc);

        // Each case also relabels the two order texts to match the sort key, e.g. "ivSize" shows
        // small and large.
        switch (sortColor) {
            case "ivTitle":
                binding.titleIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.titleLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.sizeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.sizeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.durationIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.durationLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.dateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.dateLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.typeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.typeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ascLabel.setText(getString(R.string.order_a_z));
                descLabel.setText(getString(R.string.order_z_a));
                break;
            case "ivDate":
                binding.dateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.dateLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.sizeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.sizeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.durationIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.durationLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.titleIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.titleLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.typeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.typeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ascLabel.setText(getString(R.string.order_newest));
                descLabel.setText(getString(R.string.order_oldest));
                break;
            case "ivSize":
                binding.sizeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.sizeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.durationIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.durationLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.titleIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.titleLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.dateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.dateLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.typeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.typeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ascLabel.setText(getString(R.string.order_small));
                descLabel.setText(getString(R.string.order_large));
                break;
            // The type case leaves the order labels with whatever text they already had.
            case "ivType":
                binding.typeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.typeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.sizeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.sizeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.durationIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.durationLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.titleIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.titleLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.dateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.dateLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                break;
            case "ivDuration":
                binding.durationIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.durationLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                binding.sizeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.sizeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.titleIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.titleLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.dateIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.dateLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                binding.typeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                binding.typeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ascLabel.setText(getString(R.string.order_short));
                descLabel.setText(getString(R.string.order_long));
                break;
        }
    }

    public final void sortVideos() {
        // Any "mFlag" other than "1", including the empty default, gives the two-column grid.
        String layoutOption = activity.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mFlag", "");
        SharedPreferences prefs = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String sortOption = prefs.getString("mSortOption", "mSortDate");
        // An empty or missing value counts as not "Desc", so each sort below takes its non-Desc
        // branch.
        String sortOrder = prefs.getString("mSortAscDesc", "");
        switch (sortOption) {
            case "mSortDate":
                // Date sorting is reversed in the non-Desc branch, so that default puts the
                // largest date key first, matching the "newest" label.
                if (!sortOrder.equals("Desc")) {
                    try {
                        videoList.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR).reversed());
                    } catch (Exception e) {
                        // If the first attempt throws, the sort is retried with nulls placed last;
                        // because the whole comparator is then reversed, null dates end up first.
                        videoList.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR, Comparator.nullsLast(Comparator.naturalOrder())).reversed());
                    }
                } else {
                    try {
                        videoList.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR));
                    } catch (Exception e) {
                        // In the Desc branch the retry keeps null dates at the end.
                        videoList.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR, Comparator.nullsLast(Comparator.naturalOrder())));
                    }
                }
                break;
            case "mSortName":
                // Unlike date, the name sort reverses only for "Desc", so the default is A to Z.
                if (sortOrder.equals("Desc")) {
                    videoList.sort(Comparator.comparing(TitleExtractor.FIRST, String.CASE_INSENSITIVE_ORDER).reversed());
                } else {
                    videoList.sort(Comparator.comparing(TitleExtractor.FIRST, String.CASE_INSENSITIVE_ORDER));
                }
                break;
            case "mSortSize":
                if (!sortOrder.equals("Desc")) {
                    // Size and duration sort ascending by default and reverse only for "Desc".
                    videoList.sort(Comparator.comparing(ExtractorFunction.sizeExtractor));
                } else {
                    videoList.sort(Comparator.comparing(ExtractorFunction.sizeExtractor).reversed());
                }
                break;
            case "mSortDuration":
                if (!sortOrder.equals("Desc")) {
                    videoList.sort(Comparator.comparing(TitleExtractor.SECOND));
                } else {
                    videoList.sort(Comparator.comparing(TitleExtractor.SECOND).reversed());
                }
                break;
            // Any other sort value leaves the list in its current order.
            default:
                break;
        }

        RecyclerView.LayoutManager layoutManager;
        if (layoutOption.equals("1")) {
            this.layoutMode = 1;
            layoutManager = new LinearLayoutManager(activity);
        } else {
            this.layoutMode = 2;
            layoutManager = new GridLayoutManager(activity, 2);
        }

        // A new layout manager and adapter are created on every call, so the list is redrawn from
        // its start.
        videoRecycler.setLayoutManager(layoutManager);
        // Runs before the adapter is set so the empty view reflects the list just sorted.
        this.updateEmptyState();
        this.adapter = new VideoAdapter(this.context, this.videoList, this.layoutMode, this.activity);
        videoRecycler.setAdapter(this.adapter);
    }

    public void updateAscDescButtons() {
        // Both order buttons are reset to gray and plain first, then only "ivAsc" or "ivDesc" is
        // highlighted; any other value leaves both plain.
        String ascDescColor = activity.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mColorAscDesc", "ivAsc");
        binding.ascIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
        binding.ascLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        binding.descIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
        binding.descLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        binding.sortAscending.setBackgroundResource(R.drawable.asc_desc_btn);
        binding.sortDescending.setBackgroundResource(R.drawable.asc_desc_btn);

        if (ascDescColor.equals("ivAsc")) {
            binding.ascIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            binding.ascLabel.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.sortAscending.setBackgroundResource(R.drawable.asc_desc_btn_green);
        } else if (ascDescColor.equals("ivDesc")) {
            binding.descIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            binding.descLabel.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.sortDescending.setBackgroundResource(R.drawable.asc_desc_btn_green);
        }
    }

    public void updateEmptyState() {
        // Needs videoList and both static views to be set, so it can only run after onViewCreated.
        if (videoList.isEmpty()) {
            videoRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            videoRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.myDialog) {
            // A fresh dialog and binding are made on each tap, replacing the fields the listeners
            // and update methods read.
            dialog = new Dialog(this.activity, R.style.DialogStyle);
            binding = SortDialogBinding.inflate(LayoutInflater.from(getContext()));
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.roundbg);
            dialog.setContentView(binding.rootLayout);
            // Back presses and outside taps cannot close it; only its buttons can.
            dialog.setCancelable(false);

            SortDialogBinding sortDialogBinding = binding;
            TextView ascLabel = sortDialogBinding.ascLabel;
            TextView descLabel = sortDialogBinding.descLabel;
            // These highlight keys are read before any click, so the no-button listener receives
            // the values as they were when the dialog opened.
            SharedPreferences prefs = activity.getSharedPreferences("mData",
                    Context.MODE_PRIVATE);
            String flayoutcolor = prefs.getString("mColorLayout", "ivGrid");
            String sortcolor = prefs.getString("mColorSortOption", "ivDate");
            String ascDesccolor = prefs.getString("mColorAscDesc", "ivAsc");

            // One editor from this.prefs is shared by every listener below.
            SharedPreferences.Editor editor = this.prefs.edit();
            // Paints all three button groups from stored preferences before the dialog is shown.
            updateLayoutButtons();
            updateSortOptions(dialog);
            updateAscDescButtons();

            // Each listener receives this fragment; the numeric arguments are passed as given to
            // those listener classes.
            binding.closeButton.setOnClickListener(new SourceTabClick(this, 1));
            binding.listView.setOnClickListener(new ListLayoutClick(this, editor));
            binding.gridView.setOnClickListener(new VideoGridClickListener(this, editor, 1));
            binding.sortSize.setOnClickListener(new SortSizeListener(this, editor, ascLabel, descLabel));
            binding.sortDuration.setOnClickListener(new SortDurationListener(this, editor, ascLabel, descLabel));
            binding.sortName.setOnClickListener(new SortTitleListener(this, editor, ascLabel, descLabel));
            binding.sortDate.setOnClickListener(new PlayerOrDateSortClickListener(this, editor, ascLabel, descLabel, 1));
            binding.sortType.setOnClickListener(new TypeSortClick(this, editor, ascLabel, descLabel));
            binding.sortAscending.setOnClickListener(new SortOrderClick(this, editor));
            binding.sortDescending.setOnClickListener(new SortOrderClickListener(this, editor, 1));
            binding.doneButton.setOnClickListener(new MultiActionClickListener(this, 2));
            binding.noButton.setOnClickListener(new SortSettingsListener(this, flayoutcolor, sortcolor, ascDesccolor));
            dialog.show();
        }
        // Returning false lets other handlers still process the item.
        return false;
    }

    /**
     * Closes the sort dialog and re-sorts the already loaded list with the current preferences,
     * without querying MediaStore again; dialog must be non-null.
     */
    public final void dismissDialogAndSort() {
        dialog.dismiss();
        sortVideos();
    }
}
