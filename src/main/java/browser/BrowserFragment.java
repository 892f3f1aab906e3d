package browser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.MyApplication;

import app.video.download.VideoFragment;

/**
 * The headless browser manager MainActivity adds under the tag "BM". It opens one browser window
 * (a VideoFragment) in R.id.main_content and passes the home screen's requests on to it.
 * While the window or an overlay holds main_content it is MyApplication's mainHelper, which
 * MainActivity's back key completes (closes the window) before it returns home.
 */
public class BrowserFragment extends Fragment implements MainActivity.CompletionCallback {
    public static final String WINDOW_TAG = "BrowserWindow";

    public VideoFragment window;
    /** A page asked for before this fragment was attached. */
    public String pendingUrl;

    public BrowserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks up a window left by an earlier instance, for example after the activity is
        // recreated.
        window = (VideoFragment) getParentFragmentManager().findFragmentByTag(WINDOW_TAG);
        if (pendingUrl != null) {
            // Opened after this transaction has run, since a window can't be added in the middle of it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Checked again, since loadUrl or resetPage may have run before this post.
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
        // getParentFragmentManager throws before attach, so the caller keeps the url for later.
        if (!isAdded()) {
            return null;
        }
        FragmentManager manager = getParentFragmentManager();
        // A window removed elsewhere is replaced, not reused.
        if (window == null || !window.isAdded()) {
            window = new VideoFragment();
            // commitNow attaches the window before loadUrl or prepareVideoFetch is called on it.
            manager.beginTransaction().add(R.id.main_content, window, WINDOW_TAG).commitNow();
        } else if (window.isHidden()) {
            manager.beginTransaction().show(window).commitNow();
        }
        if (window.getView() != null) {
            // The view itself is made visible too, in case it was hidden apart from the fragment.
            window.getView().setVisibility(View.VISIBLE);
        }
        window.resume();
        // Registers for the back key each time the window is opened.
        MyApplication.instance.mainHelper = this;
        return window;
    }

    public void loadUrl(String url) {
        VideoFragment w = openWindow();
        if (w == null) {
            // Only the latest url is kept; onCreate loads it once attached.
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
        // Cleared only if it is still this, so another helper set since then is kept.
        if (MyApplication.instance.mainHelper == this) {
            MyApplication.instance.mainHelper = null;
        }
    }

    @Override
    public void onComplete() {
        resetPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (MyApplication.instance.mainHelper == this) {
            MyApplication.instance.mainHelper = null;
        }
    }

    public void pauseBrowser() {
        if (window != null) {
            window.pause();
        }
    }

    public void hideBrowser() {
        // Stays the helper while hidden, so the back key still completes it.
        MyApplication.instance.mainHelper = this;
        if (window != null && window.isAdded()) {
            getParentFragmentManager().beginTransaction().hide(window).commitNow();
        }
    }

    /** Back inside the page history of the window; true when the page went back. */
    public boolean handleBackPress() {
        // False with no window or no earlier page.
        return window != null && window.goBack();
    }
}
