package browser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvotia.hdvideoplayer.R;

import app.video.download.VideoFragment;

/**
 * The headless browser manager MainActivity adds under the tag "BM". It opens one browser window
 * (a VideoFragment) in R.id.main_content and passes the home screen's requests on to it.
 */
public class BrowserFragment extends Fragment {
    public static final String WINDOW_TAG = "BrowserWindow";

    public VideoFragment window;
    /** A page asked for before this fragment was attached. */
    public String pendingUrl;

    public BrowserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = (VideoFragment) getParentFragmentManager().findFragmentByTag(WINDOW_TAG);
        if (pendingUrl != null) {
            // Opened after this transaction has run, since a window can't be added in the middle of it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (pendingUrl != null) {
                        String url = pendingUrl;
                        pendingUrl = null;
                        loadUrl(url);
                    }
                }
            });
        }
    }

    /** The window, opened in main_content when there is none. Null while this is not attached. */
    public VideoFragment openWindow() {
        if (!isAdded()) {
            return null;
        }
        FragmentManager manager = getParentFragmentManager();
        if (window == null || !window.isAdded()) {
            window = new VideoFragment();
            manager.beginTransaction().add(R.id.main_content, window, WINDOW_TAG).commitNow();
        } else if (window.isHidden()) {
            manager.beginTransaction().show(window).commitNow();
        }
        if (window.getView() != null) {
            window.getView().setVisibility(View.VISIBLE);
        }
        window.resume();
        return window;
    }

    public void loadUrl(String url) {
        VideoFragment w = openWindow();
        if (w == null) {
            pendingUrl = url;
            return;
        }
        w.loadUrl(url);
    }

    public void prepareVideoFetch() {
        VideoFragment w = openWindow();
        if (w != null) {
            w.prepareVideoFetch();
        }
    }

    /** Closes the window, so the next page opens in a fresh one. */
    public void resetPage() {
        pendingUrl = null;
        if (window != null && window.isAdded()) {
            getParentFragmentManager().beginTransaction().remove(window).commitNow();
        }
        window = null;
    }

    public void pauseBrowser() {
        if (window != null) {
            window.pause();
        }
    }

    public void hideBrowser() {
        if (window != null && window.isAdded()) {
            getParentFragmentManager().beginTransaction().hide(window).commitNow();
        }
    }

    /** Back inside the page history of the window; true when the page went back. */
    public boolean handleBackPress() {
        return window != null && window.goBack();
    }
}
