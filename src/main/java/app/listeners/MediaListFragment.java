package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.R;

import java.io.File;

import app.ads.InterstitialLoader;
import app.config.AdState;

/**
 * The Downloads screen as a pager of two pages: page 0 the downloads in progress (homeView),
 * page 1 the completed ones (resultsView). contentView and placeholderView mark the selected tab.
 */
public abstract class MediaListFragment extends HomeFragment {
    /** The completed list's delete-all button (also HomeFragment.fab and listActionButton). */
    public static ImageView statusIcon;
    /** The open-folder button. */
    public static ImageView iconView;
    public static View listActionButton;

    public Context context;
    public ViewPager pager;
    public View homeView;
    public View resultsView;
    public View currentPage;
    public View currentView;
    public View contentView;
    public View placeholderView;
    public InterstitialLoader interstitialLoader;

    /**
     * The context is kept for the media scan in refreshMedia, and a new interstitial loader is
     * made on each attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        interstitialLoader = new InterstitialLoader(context);
    }

    /** Readies page 0, the downloads in progress. */
    public void loadPage() {
        onDownloadsChanged();
    }

    /** Readies page 1, the completed downloads. */
    public void resetScreen() {
        refreshContent();
    }

    /**
     * Page 0 is refreshed before it is shown; contentView visible and placeholderView gone mark
     * its tab.
     */
    public void showHomeView() {
        loadPage();
        currentPage = homeView;
        pager.setCurrentItem(0);
        contentView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
    }

    /**
     * Page 1 mirrors this: it is refreshed first, and the two markers swap.
     */
    public void showResultsView() {
        resetScreen();
        currentView = resultsView;
        pager.setCurrentItem(1);
        contentView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
    }

    /** The completed list changed: rows, its empty state and its buttons follow. */
    public abstract void refreshContent();

    /** A download finished: the media store learns of the files in the download folder. */
    public void refreshMedia() {
        // The public Downloads folder plus the app_download subfolder.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_download));
        // listFiles gives null when the folder is missing or unreadable; that and an empty folder
        // both skip the scan.
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            String[] paths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                paths[i] = files[i].getAbsolutePath();
            }
            // A null type array lets the scanner take each file's type from its extension.
            MediaScannerConnection.scanFile(context, paths, null, ExternalStorageScanListener.INSTANCE);
        }
    }

    /** The completed list got a new row. */
    public void reloadDownloads() {
        refreshContent();
    }

    /** The queue lost its top row. */
    public void updateViews() {
        onDownloadsChanged();
    }

    /** After the ad on the way to page 0. */
    public static class AdLoadCallback extends FullScreenContentCallback {
        public final MediaListFragment owner;
        public final Dialog dialog;

        public AdLoadCallback(MediaListFragment owner, Dialog dialog) {
            this.owner = owner;
            this.dialog = dialog;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Clears the ad state for the next turn: clickCount restarts at 1 and the spent ad is
            // dropped, so it is not shown again.
            AdState.adShowing = false;
            AdState.clickCount = 1;
            InterstitialLoader.interstitialAd = null;
            if (dialog != null) {
                dialog.dismiss();
            }
            owner.showHomeView();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // A failed show takes the dismissal path, so the loading dialog still closes and page
            // 0 still opens.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.d("TAG", "The ad was shown.");
        }
    }

    /** After the ad on the way to page 1. */
    public static class AdLoadFailedCallback extends FullScreenContentCallback {
        public final MediaListFragment owner;
        public final Dialog dialog;

        public AdLoadFailedCallback(MediaListFragment owner, Dialog dialog) {
            this.owner = owner;
            this.dialog = dialog;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            AdState.adShowing = false;
            AdState.clickCount = 1;
            InterstitialLoader.interstitialAd = null;
            if (dialog != null) {
                dialog.dismiss();
            }
            owner.showResultsView();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // The same as on the way to page 0, ending on page 1.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.d("TAG", "The ad was shown.");
        }
    }
}
