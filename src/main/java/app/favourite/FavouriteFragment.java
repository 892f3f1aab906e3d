/*
 * Shows the device's videos that the app database marks as favourite, with search, a sort and
 * layout dialog, and a banner row. onViewCreated sets up the views, puts a new empty list in the
 * static videoList, and queues work on AppExecutors' diskIO. addVideoToListFav queries MediaStore
 * and keeps only the favourite rows, and the last queued task runs applySort on the main thread.
 * applySort reads the sort and layout choices from the "mData" preferences, sorts videoList in
 * place and builds a new FavouriteAdapter. onResume and onStop hide and restore MainActivity's
 * shared bottom navigation, and the options menu opens the sort dialog, whose close icon re-runs
 * applySort.
 */
package app.favourite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import app.ads.InterstitialLoader;
import app.database.AppExecutors;
import app.databinding.FavouriteBinding;
import app.listeners.DialogClickListener;
import app.listeners2.PlayerOrNameSortClickListener;
import app.listeners2.ToggleOrSortClickListener;

import ui.adapter.AscendingClickListener;
import ui.adapter.FavouriteAdapter;
import ui.adapter.DescendingClickListener;

import app.config.AdState;
import androidx.core.content.ContextCompat;
import model.VideoItem;
import app.ui.MediaLibrary;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Views come through FavouriteBinding, but several are also copied into public static fields.
 * Those fields outlive this instance and are overwritten each time a new view is created or
 * updateEmptyState runs.
 */
@SuppressLint("CutPasteId")
public class FavouriteFragment extends Fragment {

    /**
     * Assigned from the binding in onViewCreated, so it always refers to the most recently created
     * fragment view.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView emptyView;
    /**
     * Assigned from the binding in onViewCreated, next to emptyView.
     */
    public static RecyclerView recyclerView;
    /**
     * Both items are assigned in onCreateOptionsMenu and stay null until the menu is inflated,
     * which is why every visibility toggle checks them for null first.
     */
    @SuppressLint("StaticFieldLeak")
    public static MenuItem searchMenuItem, sortMenuItem;
    /**
     * Re-read from rootView (id llFav) in the non-empty branch of the empty-state methods, and
     * hidden there when AdState.isPremium is set.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout favLayout;
    /**
     * Looked up from rootView (id adaptive_fav). The child-count check in the posted runnable
     * keeps it to at most one AdView.
     */
    @SuppressLint("StaticFieldLeak")
    public static FrameLayout adContainer;
    /**
     * Set in onViewCreated before any diskIO task is queued, so addVideoToListFav can query
     * videoDao for each row.
     */
    public AppDatabase database;

    /**
     * Requested on devices below Android 13 (TIRAMISU).
     */
    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Requested on Android 13 (TIRAMISU) and above.
     */
    public static String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_VIDEO
    };


    /**
     * Created only inside the runnable posted to adContainer, and only when the container has no
     * child yet.
     */
    public AdView adView;

    /**
     * Filled by loadVideos with every MediaStore video, whether or not it is a favourite.
     */
    public ArrayList<VideoItem> loadedVideos;

    /**
     * Has no methods. applySort casts callback straight to FavouriteAdapter.
     */
    public interface SortCallback {
    }

    public Context context;
    /**
     * 1 means a linear list and 2 means a two-column grid. applySort sets it from the "mFlag"
     * preference and passes it to the adapter.
     */
    public int layoutType = 1;
    /**
     * This class never assigns it. While it is null, applySort skips the direct update of an
     * existing adapter.
     */
    public SortCallback callback;
    /**
     * A new Dialog is built on every sort-menu tap, and dismissAndReload dismisses whichever one
     * was built last.
     */
    public Dialog sortDialog;
    /**
     * The "mData" preferences, set in onViewCreated. onOptionsItemSelected takes its editor from
     * here, so the menu must not run before the view is created.
     */
    public SharedPreferences prefs;
    public androidx.appcompat.app.ActionBar actionBar;
    public FavouriteBinding binding;
    public View rootView;
    /**
     * Static; onViewCreated puts a new empty list here. Background loaders and applySort work
     * on whichever list is current at the time they run.
     */
    public static ArrayList<VideoItem> videoList;
    /**
     * Cast in onAttach, so a host that is not a MainActivity throws ClassCastException there.
     */
    public MainActivity activity;

    /**
     * Stores both the context and the MainActivity cast of it; every later lifecycle method and
     * loader goes through these fields.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (MainActivity) context;

    }

    /**
     * Keeps the search and sort items in static fields so the empty-state methods can hide them
     * while videoList is empty.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.top_menu, menu);
        searchMenuItem = menu.findItem(R.id.app_bar_search);
        sortMenuItem = menu.findItem(R.id.myDialog);
        // The action view of app_bar_search must be an androidx SearchView, or this cast throws.
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_media_file));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering runs on every text change once applySort has built the adapter.
                if (adapter != null) adapter.videoFilter.filter(query);
                // Returning false leaves the SearchView's own handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting adds nothing, because onQueryTextChange has already filtered on each
                // keystroke.
                return false;
            }
        });
    }

    /**
     * setHasOptionsMenu(true) is what makes the fragment receive onCreateOptionsMenu and
     * onOptionsItemSelected. The root view is kept in rootView for the findViewById calls in the
     * empty-state methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Set the fragment layout
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        binding = FavouriteBinding.bind(view);
        rootView = binding.getRoot();
        return binding.getRoot();
    }

    /**
     * Only calls super and clears none of the static view fields. They are replaced the next time
     * onViewCreated or updateEmptyState runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Hides the shared bottom navigation while this screen shows; onStop shows it again.
        super.onResume();
        MainActivity.bottomNavigation.setVisibility(View.GONE);
        // videoList was created in onViewCreated, which always precedes onResume, so it is
        // non-null here. It may still be empty while the diskIO loaders run, so the empty view can
        // show until their posted updates arrive.
        updateEmptyState();
        actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.favourites_title);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The language comes from the "preferences" file, key "Language", with "English" as
            // the default. The match uses contains, so a value such as "Arabic (Egypt)" also
            // selects ic_back_opt, and every other value gets the standard arrow.
            SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            String currentLang = preferences.getString("Language", "English");

            if (currentLang.contains("Hebrew") || currentLang.contains("Persian") || currentLang.contains("Arabic")) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_opt);

            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the flag is cleared here. The view itself is hidden in onResume.
        MainActivity.bottomNavigationShown = false;
    }

    /**
     * Undoes what onStart and onResume set, restoring both the navigation's visibility and
     * MainActivity.bottomNavigationShown.
     */
    @Override
    public void onStop() {
        super.onStop();
        MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
        MainActivity.bottomNavigationShown = true;
    }

    /**
     * Created in onViewCreated. It must exist before any banner runnable posted by the empty-state
     * methods runs, because those runnables call loadAdaptiveBanner on it.
     */
    public InterstitialLoader bannerLoader;

    /**
     * The order matters here: the action bar, banner loader, preferences and database come first,
     * then the views and a fresh videoList, and only then are the diskIO tasks queued. Those tasks
     * read database and videoList, and they end with the task that posts applySort.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        actionBar = activity.getSupportActionBar();

        // Same action bar setup as onResume, also done here so the title and back icon are set when
        // the view is created.
        if (actionBar != null) {
            actionBar.setTitle(R.string.favourites_title);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            String currentLang = preferences.getString("Language", "English");
            if (currentLang.contains("Hebrew") || currentLang.contains("Persian") || currentLang.contains("Arabic")) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_opt);
            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
            }

        }

        // Must be created before anything below can reach updateEmptyState, since the banner
        // runnable uses it.
        bannerLoader = new InterstitialLoader(context);

        prefs = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        database = AppDatabase.getInstance(activity.getApplicationContext());

        //Initiate the layout manager
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);

        //Initiate views
        emptyView = binding.emptyView;
        recyclerView = binding.recyclerView;
        // Replacing the static list means a list left over from an earlier fragment view is
        // dropped, and every loader queued below adds to this new one.
        videoList = new ArrayList<>();
        ArrayList<VideoItem> favouriteVideos = new ArrayList<>();
        loadedVideos = new ArrayList<>();

        // Runs off the main thread because it queries the ContentResolver and makes one database
        // call per video.
        AppExecutors.getInstance().diskIO.execute(() -> {
            addVideoToListFav();
        });


        String permission;
        // Only one permission is checked: READ_MEDIA_VIDEO on API 33 and up,
        // WRITE_EXTERNAL_STORAGE below it. For example, on API 33 the check is for
        // READ_MEDIA_VIDEO and the request uses mediaPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        // requestPermissions returns at once and shows its prompt later, so the loaders already
        // queued do not wait for the user's answer.
        requestPermission(permission, 100);

        AppExecutors.getInstance().diskIO.execute(() -> {
            displayVideoFiles();
        });

        // loadVideos runs on the main thread. Any exception it throws is logged under the tag
        // "FavouriteFragment" and otherwise ignored, so the tasks after it are still queued.
        try {
            loadVideos();
        } catch (Exception e) {
            Log.d("FavouriteFragment", "onViewCreated: " + e);
        }

        // Hops back to the main thread because views may only be touched there. It is queued after
        // addVideoToListFav, so it sees the list that task filled.
        AppExecutors.getInstance().diskIO.execute(() -> {
            activity.runOnUiThread(this::updateEmptyStateAndLog);
        });

        AppExecutors.getInstance().diskIO.execute(() -> {
            showFolder();
        });
        // Queued on the same single-thread executor after the loaders above, so the sort and the
        // adapter run on the main looper once videoList is filled.
        AppExecutors.getInstance().diskIO.execute(() -> activity.runOnUiThread(this::applySort));
    }

    /**
     * Checks the single permission it is given, but asks for the whole array that matches the SDK
     * level. Any result other than PERMISSION_DENIED skips the request.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void requestPermission(String permission, int requestCode) {
        // The request is made only when the permission is denied. Any other result skips it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
            //If permission is denied, request permission
            androidx.core.app.ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions, requestCode);
        }
    }

    /**
     * Null until the first applySort, which is why the search listener checks it. Each applySort
     * replaces it with a new instance.
     */
    public FavouriteAdapter adapter;

    /**
     * Queries all external videos sorted by display name, builds a VideoItem for each row, and
     * keeps only those whose id videoDao reports as favourite. Those it flags with favourite =
     * true and appends to the static videoList. It runs on diskIO, so the final view update is
     * posted to the main thread.
     */
    @SuppressLint("Recycle")
    private void addVideoToListFav() {
        //Uri to a storage
        Uri collection;
        //check version greater api 29
        // or less
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        //projection
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };


        // Case-insensitive ascending order, so "apple.mp4" comes before "Banana.mp4". This is the
        // order applySort starts from, and it stays when no sort option is stored.
        String sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " COLLATE NOCASE ASC";

        Cursor cursor = activity.getApplicationContext().getContentResolver().query(collection, projection, null, null, sortOrder);

        //cache column indices
        assert cursor != null;
        // getColumnIndexOrThrow throws IllegalArgumentException for a column that is not in the
        // projection, so each column read below must also be listed above.
        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        int resolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);
        int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
        while (cursor.moveToNext()) {
            //Get values of columns for a given video
            String data = cursor.getString(pathColumn);
            int id = cursor.getInt(idColumn);
            String title = cursor.getString(nameColumn);
            String duration = cursor.getString(durationColumn);
            String resolution = cursor.getString(resolutionColumn);
            String size = cursor.getString(sizeColumn);
            String dateAdded = cursor.getString(dateColumn);

            //stores column values in a local object
            //that represents the media file
            VideoItem video = new VideoItem(data, id, title, MediaLibrary.formatDuration(cursor.getLong(durationColumn)), resolution, size, dateAdded);
            // Only the videos marked as favourite in the database belong on this tab.
            if (database.videoDao().isFavourite(id)) {
                video.favourite = true;
                videoList.add(video);
            }
        }
        // Posted because this method runs on a diskIO thread and views may only be changed on the
        // main thread.
        activity.runOnUiThread(this::updateEmptyState);
    }


    /**
     * Toggles list, empty view, ad row and the two menu items by whether videoList is empty. The
     * menu items may still be null before onCreateOptionsMenu has inflated the menu, hence the
     * checks.
     */
    public void updateEmptyState() {
        if (videoList.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.favLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(false);
            }
            if (sortMenuItem != null) {
                sortMenuItem.setVisible(false);
            }
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(true);
            }
            if (sortMenuItem != null) {
                sortMenuItem.setVisible(true);
            }
            binding.favLayout.setVisibility(View.VISIBLE);
            // Initialize ad views
            favLayout = rootView.findViewById(R.id.llFav);
            adContainer = rootView.findViewById(R.id.adaptive_fav);
            // AdView creation is posted to adContainer so it runs after the container is attached;
            // a container that already holds its banner keeps it. With ads disabled, the whole
            // favLayout row is hidden instead.
            if (!AdState.isPremium) {

                adContainer.post(() -> {
                    if (adContainer.getChildCount() > 0) return;
                    adView = new AdView(context);
                    adContainer.addView(adView);
                    bannerLoader.loadAdaptiveBanner(adView, adContainer, R.id.adaptive_fav);
                });
            } else {
                // In the premium case no AdView is created, so adContainer stays empty.
                favLayout.setVisibility(View.GONE);
            }
        }
    }

    void showFolder() {
    }


    /**
     * Performs the same visibility toggling as updateEmptyState and also logs "View Disabled" or
     * "View Enabled" under the tag "testingCallback". It is posted from a diskIO task queued after
     * addVideoToListFav, so it reflects the filled list.
     */
    void updateEmptyStateAndLog() {
        if (videoList.isEmpty()) {
            Log.d("testingCallback", "View Disabled");
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.favLayout.setVisibility(View.GONE);
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(false);
            }
            if (sortMenuItem != null) {
                sortMenuItem.setVisible(false);
            }
        } else {
            Log.d("testingCallback", "View Enabled");
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(true);
            }
            if (sortMenuItem != null) {
                sortMenuItem.setVisible(true);
            }
            binding.favLayout.setVisibility(View.VISIBLE);
            // Initialize ad views
            favLayout = rootView.findViewById(R.id.llFav);
            adContainer = rootView.findViewById(R.id.adaptive_fav);
            if (!AdState.isPremium) {
                adContainer.post(() -> {
                    // The child check keeps one banner even though this method, updateEmptyState
                    // and applySort can each post a runnable for the same container.
                    if (adContainer.getChildCount() > 0) return;
                    adView = new AdView(context);
                    adContainer.addView(adView);
                    bannerLoader.loadAdaptiveBanner(adView, adContainer, R.id.adaptive_fav);
                });
            } else {
                favLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Handles only R.id.myDialog, building a fresh dialog that cannot be cancelled by back or
     * outside taps, so it closes only through its own controls. It returns false for every item,
     * including myDialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.myDialog) {
            sortDialog = new Dialog(activity, R.style.DialogStyle);
            sortDialog.setContentView(R.layout.layout_custom_dialog);
            sortDialog.getWindow().setBackgroundDrawableResource(R.drawable.roundbg);
            sortDialog.setCancelable(false);

            TextView tvLayout = sortDialog.findViewById(R.id.tv_layout);
            TextView tvSort = sortDialog.findViewById(R.id.tv_sort);

            tvLayout.setTextColor(ContextCompat.getColor(activity, R.color.gray5));
            tvSort.setTextColor(ContextCompat.getColor(activity, R.color.gray5));


            // Find Views in the Dialog
            ImageView btnCancel = sortDialog.findViewById(R.id.btn_close);
            TextView txtAsc = sortDialog.findViewById(R.id.txtAsc);
            TextView txtDesc = sortDialog.findViewById(R.id.txtDesc);
            LinearLayout ivList = sortDialog.findViewById(R.id.listView);
            LinearLayout ivGrid = sortDialog.findViewById(R.id.gridView);
            LinearLayout ivSize = sortDialog.findViewById(R.id.sortSize);
            LinearLayout ivDuration = sortDialog.findViewById(R.id.sortDuration);
            LinearLayout ivTitle = sortDialog.findViewById(R.id.sortName);
            LinearLayout ivDate = sortDialog.findViewById(R.id.sortDate);
            LinearLayout ivType = sortDialog.findViewById(R.id.sortType);
            LinearLayout ivAsc = sortDialog.findViewById(R.id.sortAscending);
            LinearLayout ivDesc = sortDialog.findViewById(R.id.sortDescending);
            TextView tvDone = sortDialog.findViewById(R.id.btn_done);
            TextView tvCancel = sortDialog.findViewById(R.id.btn_no);


            // The three mColor* values are captured when the dialog opens and handed to the
            // listener on btn_no. Changes the other listeners make later do not alter this
            // snapshot.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
            String selectedLayout = sharedPreferences.getString("mColorLayout", "ivGrid"); // ivList or ivGrid
            String selectedSort = sharedPreferences.getString("mColorSortOption", "ivTitle"); // Default to ivTitle
            String selectedOrder = sharedPreferences.getString("mColorAscDesc", "ivAsc"); // Default to ivAsc

            // A single editor from prefs is shared by every option listener, so their edits go to
            // the same "mData" file that applySort reads.
            SharedPreferences.Editor editor = prefs.edit();

            // The three highlight methods read the stored choices before any listener is attached,
            // so the dialog first shows what is currently saved.
            updateLayoutHighlight(sortDialog);
            updateSortHighlight(sortDialog);
            updateAscDescHighlight(sortDialog);


            // The close icon dismisses the dialog and calls applySort, which sorts by whatever the
            // preferences hold at that moment.
            btnCancel.setOnClickListener(v -> dismissAndReload());
            ivList.setOnClickListener(new ListLayoutClickListener(this, editor));
            ivGrid.setOnClickListener(new GridLayoutTextClickListener(this, editor));
            ivSize.setOnClickListener(new SizeSortClickListener(this, editor, txtAsc, txtDesc));
            ivDuration.setOnClickListener(new ToggleOrSortClickListener(this, editor, txtAsc, txtDesc, 1));
            ivTitle.setOnClickListener(new PlayerOrNameSortClickListener(this, editor, txtAsc, txtDesc, 1));
            ivDate.setOnClickListener(new DateSortClickListener(this, editor, txtAsc, txtDesc));
            ivType.setOnClickListener(new TypeSortClickListener(this, editor, txtAsc, txtDesc));
            ivAsc.setOnClickListener(new AscendingClickListener(this, editor, 1));
            ivDesc.setOnClickListener(new DescendingClickListener(this, editor, 1));
            tvDone.setOnClickListener(new DialogClickListener(this, 3));
            tvCancel.setOnClickListener(new SortSettingsClickListener(this, editor, selectedLayout, selectedSort, selectedOrder));

            sortDialog.show();
        }
        return false;
    }


    /**
     * Colours the chosen layout orange and the other gray, using "mColorLayout" with "ivGrid" as
     * the default. A value that is neither "ivList" nor "ivGrid" leaves the colours as the layout
     * defines them. applySort reads the separate key "mFlag", so the highlight and the applied
     * layout agree only when both keys are written.
     */
    public void updateLayoutHighlight(Dialog dialog) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String selectedLayout = sharedPreferences.getString("mColorLayout", "ivGrid");

        ImageView ivList = dialog.findViewById(R.id.ivList);
        ImageView ivGrid = dialog.findViewById(R.id.ivGrid);
        TextView txtList = dialog.findViewById(R.id.txtList);
        TextView txtGrid = dialog.findViewById(R.id.txtGrid);

        if (selectedLayout.equals("ivList")) {
            ivList.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            txtList.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            ivGrid.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
            txtGrid.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        } else if (selectedLayout.equals("ivGrid")) {
            ivGrid.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            txtGrid.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            ivList.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
            txtList.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        }
    }

    /**
     * Colours the option stored in "mColorSortOption" (default "ivTitle") orange and the other
     * four gray, then relabels the two order buttons for that option. For example, "ivSize" gives
     * order_small and order_large, and "ivDate" gives order_newest and order_oldest.
     */
    public void updateSortHighlight(Dialog dialog) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String selectedSort = sharedPreferences.getString("mColorSortOption", "ivTitle");

        TextView txtAsc = dialog.findViewById(R.id.txtAsc);
        TextView txtDesc = dialog.findViewById(R.id.txtDesc);
        ImageView ivSize = dialog.findViewById(R.id.ivSize);
        ImageView ivDuration = dialog.findViewById(R.id.ivDuration);
        ImageView ivTitle = dialog.findViewById(R.id.ivTitle);
        ImageView ivDate = dialog.findViewById(R.id.ivDate);
        ImageView ivType = dialog.findViewById(R.id.ivType);
        TextView txtSize = dialog.findViewById(R.id.txtSize);
        TextView txtDuration = dialog.findViewById(R.id.txtDuration);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDate = dialog.findViewById(R.id.txtDate);
        TextView txtType = dialog.findViewById(R.id.txtType);
        String textSort1 = "";
        String textSort2 = "";

        switch (selectedSort) {
            case "ivSize":
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                textSort1 = getString(R.string.order_small);
                textSort2 = getString(R.string.order_large);
                break;

            case "ivDuration":
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                textSort1 = getString(R.string.order_short);
                textSort2 = getString(R.string.order_long);
                break;

            case "ivTitle":
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                textSort1 = getString(R.string.order_a_z);
                textSort2 = getString(R.string.order_z_a);
                break;

            case "ivDate":
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                textSort1 = getString(R.string.order_newest);
                textSort2 = getString(R.string.order_oldest);
                break;

            case "ivType":
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                // "ivType" updates the colours but returns before the labels are set, so txtAsc
                // and txtDesc keep their current text.
                return;

            default:
                // An unrecognised value changes neither the colours nor the labels.
                return;
        }

        txtAsc.setText(textSort1);
        txtDesc.setText(textSort2);
    }

    /**
     * First resets both buttons to gray with the asc_desc_btn background, then marks the one
     * stored in "mColorAscDesc" (default "ivAsc") with an orange icon, white text and the green
     * background. Any other value leaves both buttons in the reset state.
     */
    public void updateAscDescHighlight(Dialog dialog) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String selectedOrder = sharedPreferences.getString("mColorAscDesc", "ivAsc");

        ImageView ivAsc = dialog.findViewById(R.id.ivAsc);
        ImageView ivDesc = dialog.findViewById(R.id.ivDesc);
        TextView txtAsc = dialog.findViewById(R.id.txtAsc);
        TextView txtDesc = dialog.findViewById(R.id.txtDesc);
        LinearLayout sortAsc = dialog.findViewById(R.id.sortAscending);
        LinearLayout sortDesc = dialog.findViewById(R.id.sortDescending);

        // Reset previous selections
        ivAsc.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
        txtAsc.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        ivDesc.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
        txtDesc.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        sortAsc.setBackgroundResource(R.drawable.asc_desc_btn);
        sortDesc.setBackgroundResource(R.drawable.asc_desc_btn);

        if (selectedOrder.equals("ivAsc")) {
            ivAsc.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            txtAsc.setTextColor(ContextCompat.getColor(activity, R.color.white));
            sortAsc.setBackgroundResource(R.drawable.asc_desc_btn_green);
        } else if (selectedOrder.equals("ivDesc")) {
            ivDesc.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            txtDesc.setTextColor(ContextCompat.getColor(activity, R.color.white));
            sortDesc.setBackgroundResource(R.drawable.asc_desc_btn_green);
        }
    }


    // Close dialog and apply sorting
    public final void dismissAndReload() {
        sortDialog.dismiss();
        applySort();
    }


    /**
     * Sorts videoList in place using "mSortOption" and "mSortAscDesc", then installs a new layout
     * manager from "mFlag" and a new FavouriteAdapter. For example, "mSortDate" with an empty
     * order value takes the non-"Desc" branch and so lists the newest first.
     */
    public final void applySort() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String layoutType = sharedPreferences.getString("mFlag", "");
        // The empty state is refreshed before sorting.
        updateEmptyState();
        SharedPreferences sharedPreferences2 = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String sortBy = sharedPreferences2.getString("mSortOption", "");
        String sortOrder = sharedPreferences2.getString("mSortAscDesc", "");

        // Determine sorting logic
        switch (sortBy) {
            case "mSortDate":
                // Ascending lists the newest first
                if (!sortOrder.equals("Desc")) {
                    videoList.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR).reversed());
                } else {
                    // Only the exact string "Desc" reaches this branch; any other value, including
                    // the empty default, takes the reversed order above.
                    videoList.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR));
                }
                break;

            case "mSortName":
                if (sortOrder.equals("Desc")) {
                    // The name key is a String compared with CASE_INSENSITIVE_ORDER, so "b.mp4"
                    // and "B.mp4" compare as equal.
                    videoList.sort(Comparator.comparing(SizeComparatorProvider.FIRST_SELECTOR, String.CASE_INSENSITIVE_ORDER).reversed());
                } else {
                    videoList.sort(Comparator.comparing(SizeComparatorProvider.FIRST_SELECTOR, String.CASE_INSENSITIVE_ORDER));
                }
                break;

            case "mSortSize":
                if (sortOrder.equals("Desc")) {
                    // The two directions use different key selectors: SECOND_SELECTOR reversed for
                    // "Desc" and THIRD_SELECTOR for everything else.
                    videoList.sort(Comparator.comparing(SizeComparatorProvider.SECOND_SELECTOR).reversed());
                } else {
                    videoList.sort(Comparator.comparing(SizeComparatorProvider.THIRD_SELECTOR));
                }
                break;

            case "mSortDuration":
                if (sortOrder.equals("Desc")) {
                    videoList.sort(Comparator.comparing(TitleExtractor.SECOND).reversed());
                } else {
                    videoList.sort(Comparator.comparing(TitleExtractor.SECOND));
                }
                break;

            // An empty or unknown sort option leaves videoList in its current order.
            default:
                break;
        }


        // callback is cast without a type check, so any non-null value that is not a
        // FavouriteAdapter throws ClassCastException here.
        if (callback != null) {
            //Update the video fetched data list and refresh its rows
            FavouriteAdapter favouriteAdapter = (FavouriteAdapter) callback;
            favouriteAdapter.videos = videoList;
            favouriteAdapter.notifyItemRangeChanged(0, videoList.size());
        }

        // Update the layout
        LinearLayoutManager linearLayoutManager;
        GridLayoutManager gridLayoutManager;

        // Only "1" selects the list. The empty default, like any other value, gives a two-column
        // grid.
        if (layoutType.equals("1")) {
            this.layoutType = 1;
            linearLayoutManager = new LinearLayoutManager(activity);

            binding.recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            this.layoutType = 2;
            gridLayoutManager = new GridLayoutManager(activity, 2);

            binding.recyclerView.setLayoutManager(gridLayoutManager);
        }
        Log.d("size", "size: " + videoList.size());
        // A new adapter is built on every call with the current list and layout type. The earlier
        // adapter, and the filter the search box used, are dropped when it is replaced.
        adapter = new FavouriteAdapter(context, this, videoList, this.layoutType, activity);

        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * Runs the same MediaStore query as addVideoToListFav, without the favourite check, and
     * appends every row to loadedVideos. It runs on the main thread from onViewCreated, and any
     * exception thrown here reaches the catch there.
     */
    @SuppressLint("Recycle")
    public final void loadVideos() {
        Uri videosCollection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videosCollection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            videosCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };

        String sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " COLLATE NOCASE ASC";

        // The cursor is used directly, so a failed query surfaces as an exception in
        // onViewCreated's catch rather than here.
        Cursor cursor = activity.getApplicationContext().getContentResolver().query(videosCollection, projection, null, null, sortOrder);

        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        int resolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);
        int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
        int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

        while (cursor.moveToNext()) {
            String data = cursor.getString(pathColumn);
            int id = cursor.getInt(idColumn);
            String title = cursor.getString(nameColumn);
            String duration = cursor.getString(durationColumn);
            String resolution = cursor.getString(resolutionColumn);
            String size = cursor.getString(sizeColumn);
            String dateAdded = cursor.getString(dateColumn);
            String bucketName = cursor.getString(bucketNameColumn);

            Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);

            // Built the same way as in addVideoToListFav, but favourite is never set on these
            // items.
            VideoItem video = new VideoItem(data, id, title, MediaLibrary.formatDuration(cursor.getLong(durationColumn)), resolution, size, dateAdded);
            loadedVideos.add(video);
        }
    }

    private void displayVideoFiles() {
    }

}
