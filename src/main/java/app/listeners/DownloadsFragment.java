/*
 * Builds the Downloads screen. onCreate loads the download history, shares its entries list with
 * every list field, and finds or creates the headless DownloadQueueFragment child whose
 * back-references all point here. onCreateView creates the header buttons and the completed page,
 * then fills a two-page ViewPager with the child's view and that page. onStart reads the child's
 * button and queue, which exist only by then, and refreshes page 0. scanFolder empties the
 * download folder and saves the history.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvotia.hdvideoplayer.R;

import java.io.File;
import java.util.List;

import app.ads.NativeAdLoader;
import app.config.AdState;
import app.listeners2.DialogActionListener;
import app.storage.DownloadHistory;
import app.video.task.DownloadInfo;

/**
 * The Downloads screen MainActivity opens in main_content (tag "Downloads"): a header (back, open
 * folder, delete all), two tabs and a pager with the downloads in progress (the DownloadQueueFragment
 * page) and the completed ones. It is the screen every downloads class names: HomeFragment,
 * MediaListFragment and DownloadedFilesFragment are its parts.
 */
public class DownloadsFragment extends DownloadedFilesFragment {
    /**
     * Tag under which the child is added and later looked up, so a restored screen reuses the
     * restored child instead of adding a second one.
     */
    public static final String SHEET_TAG = "InProgress";

    public Dialog deleteDialog;
    public List<String> selectedItems;
    public Object parentFragment;
    public List<DownloadInfo> activeDownloads;
    public ImageView playButton;
    /**
     * mediaFragment, parentFragment, mediaListFragment and listFragment are all set to this
     * instance in onCreate.
     */
    public Object mediaFragment;
    public DownloadHistory downloadHistory;
    public List<String> completedDownloads;
    public Object mediaListFragment;
    public View adContainer;
    public Activity hostActivity;
    public FrameLayout nativeAdFrame;
    /** Set when the downloads were paused from the list, so the screen showed page 0 again. */
    public boolean resetPending;

    /** Starts the queue again once the storage permission is there. */
    public static class DownloadStartTask extends DownloadResumeListener {
        /**
         * Reads fragment.sheet when constructed, so it must be created after onCreate has set the
         * sheet.
         */
        public DownloadStartTask(DownloadsFragment fragment, Activity activity) {
            super(fragment.sheet, activity);
        }

        public void start(int requestCode) {
            launch(requestCode);
        }
    }

    public DownloadsFragment() {
    }

    public DownloadsFragment mediaSettings() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentFragment = this;
        mediaFragment = this;
        mediaListFragment = this;
        listFragment = this;
        hostActivity = getActivity();
        // context is set in MediaListFragment.onAttach, which the fragment lifecycle runs before
        // onCreate.
        downloadHistory = DownloadHistory.load(context);
        listHelper = downloadHistory;
        // items, selectedItems and completedDownloads all refer to the history's entries list, so
        // a change made through the history is what the adapter counts and binds.
        items = downloadHistory.entries;
        selectedItems = items;
        completedDownloads = items;
        // After recreation the FragmentManager restores the child itself, so it has to be looked
        // up by tag.
        sheet = (DownloadQueueFragment) getChildFragmentManager().findFragmentByTag(SHEET_TAG);
        boolean added = sheet != null;
        if (!added) {
            sheet = new DownloadQueueFragment();
        }
        // The wiring runs for restored children too, because a recreated fragment instance starts
        // without these fields.
        sheet.host = this;
        sheet.downloadsHost = this;
        sheet.mediaListFragment = this;
        sheet.downloadsFragment = this;
        sheet.parentListFragment = this;
        // commitNow adds the child at once, instead of on a later pass.
        if (!added) {
            // Headless: its view becomes page 0 of the pager.
            getChildFragmentManager().beginTransaction().add(sheet, SHEET_TAG).commitNow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.downloads_screen, container, false);
        root.findViewById(R.id.downloads_back).setOnClickListener(new BackOrOpenWebsiteClickListener(this, 0));
        iconView = root.findViewById(R.id.downloads_open_folder);
        iconView.setOnClickListener(new DownloadFolderClickListener(this, 0));
        statusIcon = root.findViewById(R.id.downloads_delete_all);
        statusIcon.setOnClickListener(new DeleteDialogClickListener(this, 0));
        // fab, statusIcon and listActionButton are static and all end up as the delete-all button,
        // which refreshContent shows or hides.
        fab = statusIcon;
        listActionButton = statusIcon;
        root.findViewById(R.id.downloads_tab_progress).setOnClickListener(new AdOrPlayClickListener(this, 0));
        root.findViewById(R.id.downloads_tab_completed).setOnClickListener(new DialogActionListener(this, 2));
        // The underline of each tab; exactly one of them is visible, to mark the selected page.
        contentView = root.findViewById(R.id.downloads_tab_progress_line);
        placeholderView = root.findViewById(R.id.downloads_tab_completed_line);

        // Not attached here; instantiateItem adds it to the pager as page 1.
        resultsView = inflater.inflate(R.layout.downloads_completed, container, false);
        headerView = resultsView.findViewById(R.id.downloads_completed_header);
        emptyView = resultsView.findViewById(R.id.downloads_completed_empty);
        adContainer = resultsView.findViewById(R.id.downloads_completed_ad);
        nativeAdFrame = resultsView.findViewById(R.id.downloads_completed_native);
        recyclerView = resultsView.findViewById(R.id.downloads_completed_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reads the shared items list on every bind.
        recyclerView.setAdapter(new FilesAdapter());

        pager = root.findViewById(R.id.downloads_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its own view, so a page matches only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pagerView, int position) {
                // A page view can still have a parent from an earlier instantiate, and addView
                // throws IllegalStateException for a child that already has a parent, so it is
                // detached first.
                View page = position == 0 ? progressPage() : resultsView;
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                pagerView.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pagerView, int position, Object object) {
                pagerView.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe changes the tab marks the same way the tab buttons do; for example,
                // position 1 hides contentView and shows placeholderView.
                contentView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                placeholderView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                if (position == 0) {
                    currentPage = homeView;
                } else {
                    currentView = resultsView;
                }
            }
        });

        boolean any = items.size() > 0;
        // The native ad loads only when there is at least one completed download and the user is
        // not premium; with zero items the container is hidden, even for non-premium users.
        if (any && !AdState.isPremium) {
            new NativeAdLoader(hostActivity).loadNativeAd(AdState.mainNativeAdId, nativeAdFrame, true);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // recyclerView is set by now, so this call sets the first empty and header state instead
        // of returning early.
        refreshContent();
        return root;
    }

    /** The in-progress page's view exists from here on. */
    @Override
    public void onStart() {
        super.onStart();
        playButton = sheet.startPauseButton;
        activeDownloads = sheet.items;
        // Also starts progressUpdater, which reposts itself each second while a DownloadManager
        // instance exists.
        onDownloadsChanged();
    }

    /** The in-progress list's view, page 0. */
    public View progressPage() {
        if (sheet.getView() == null) {
            // Runs pending child transactions so the child's view is created before it is read.
            getChildFragmentManager().executePendingTransactions();
        }
        homeView = sheet.getView() != null ? sheet.getView() : sheet.rootView;
        if (homeView == null) {
            // An empty placeholder, so the pager always receives a view for page 0.
            homeView = new FrameLayout(context);
        }
        return homeView;
    }

    public void pauseDownloads() {
        sheet.stopDownloads();
    }

    /** Deletes the downloaded files in the folder and lets the media store know; the list is already empty. */
    public void scanFolder(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only plain files are deleted, and subfolders stay; the media store is told about
                // a file only when its delete succeeds.
                if (file.isFile() && file.delete()) {
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, ExternalStorageScanListener.INSTANCE);
                }
            }
        }
        // Saved even when the folder is missing, in which case listFiles returns null and no files
        // are deleted.
        downloadHistory.save(context);
    }
}
