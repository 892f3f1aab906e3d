/*
 * Runs one browser window. Its WebView sends finished pages to history and video resources it
 * loads to a found-videos list, and a download button is armed by a links-server answer. loadUrl
 * sends a page to the links server only after prepareVideoFetch, and the answer goes to
 * VideoInfoCallback. A chosen link passes through queueDownload into the shared queue and the
 * download service. Pause, resume and back presses are passed on to the WebView.
 */
package app.video.download;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalvotia.hdvideoplayer.Api.ApiClient;
import com.jalvotia.hdvideoplayer.Api.Fbapi;
import com.jalvotia.hdvideoplayer.Api.Resp;
import com.jalvotia.hdvideoplayer.Downloader.browsing_feature.TouchableWebView;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.MyApplication;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.storage.VideoDownloadBuilder;
import app.video.task.DownloadInfo;
import history.HistoryDbHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One browser window, shown in MainActivity's main_content by the BrowserFragment: the web page,
 * the download button armed by a links-server fetch with its "video found" dialog, the list of
 * videos the page loads, and an inline player. Visited pages go into the history.
 */
public class VideoFragment extends Fragment implements VideoListController.DownloadListener {
    /**
     * Set in onAttach and used for the API client, dialogs and toasts.
     */
    public Context context;
    public Dialog downloadDialog;
    public TextView sizeView;
    public TextView nameView;
    public View closeView;
    public View downloadLayout;
    /** The page content, shown again when the "video found" dialog is closed. */
    public View loadingView;
    public String quality;
    public ImageView downloadButton;
    public View downloadProgress;
    public View playerContainer;
    public VideoView videoView;
    public TouchableWebView webView;
    public LinearLayout foundVideosContainer;
    public FragmentVideoListController videoList;
    public HistoryDbHelper history;
    /** The page this window shows. */
    public String url;
    /** Set by prepareVideoFetch: the next page loaded is also sent to the links server. */
    public boolean fetchPending;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        history = new HistoryDbHelper(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.browser_window, container, false);
        loadingView = root.findViewById(R.id.browser_content);
        downloadButton = root.findViewById(R.id.browser_download_button);
        downloadProgress = root.findViewById(R.id.browser_download_progress);
        playerContainer = root.findViewById(R.id.browser_player_container);
        videoView = root.findViewById(R.id.browser_video_view);
        foundVideosContainer = root.findViewById(R.id.browser_found_videos);
        webView = root.findViewById(R.id.browser_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // The finished page replaces url, so later downloads and found videos are tied to
                // where redirects and taps ended up.
                url = pageUrl;
                String title = view.getTitle();
                // An empty or missing title falls back to the URL as the history label.
                history.addPage(title != null && !title.isEmpty() ? title : pageUrl, pageUrl);
            }

            @Override
            public void onLoadResource(WebView view, String resourceUrl) {
                // Called for every resource the page requests; checkVideo keeps only video file
                // paths.
                checkVideo(resourceUrl);
            }
        });
        // Stays disabled until a links-server answer arms it.
        downloadButton.setEnabled(false);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a dialog has been built for the current page.
                if (downloadDialog != null) {
                    downloadDialog.show();
                }
            }
        });
        playerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the player area stops playback and hides the player.
                videoView.stopPlayback();
                playerContainer.setVisibility(View.GONE);
            }
        });
        RecyclerView foundList = root.findViewById(R.id.browser_found_list);
        videoList = new FragmentVideoListController(this, requireActivity(), foundList, foundVideosContainer);
        // A page set by loadUrl before the view existed is loaded now.
        if (url != null) {
            webView.loadUrl(url);
        }
        return root;
    }

    public void loadUrl(String pageUrl) {
        url = pageUrl;
        // Recorded with the URL as its label; onPageFinished calls addPage again with the page
        // title once the page has loaded.
        history.addPage(pageUrl, pageUrl);
        if (webView != null) {
            webView.loadUrl(pageUrl);
        }
        // The flag is consumed once, so only the first load after prepareVideoFetch is sent to the
        // links server.
        if (fetchPending) {
            fetchPending = false;
            fetchLinks(pageUrl);
        }
    }

    /** Readies the window for a links-server fetch: the download button waits for its answer. */
    public void prepareVideoFetch() {
        fetchPending = true;
        // The previous page's dialog is dropped so the button shows nothing stale, and the spinner
        // stays up until fetchLinks answers.
        downloadDialog = null;
        if (downloadButton != null) {
            downloadButton.setEnabled(false);
            downloadProgress.setVisibility(View.VISIBLE);
        }
    }

    /** Asks the links server for the videos of the page; the answer arms the download button. */
    public void fetchLinks(String pageUrl) {
        Fbapi api = ApiClient.getFbapi(context);
        JsonObject json = new JsonObject();
        json.addProperty("url", pageUrl);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Call<Resp> call;
        if (pageUrl.contains("instagram")) {
            call = api.getInstaLinks(body);
        } else if (pageUrl.contains("threads")) {
            call = api.getThreadsLinks(body);
        } else if (pageUrl.contains("pinterest") || pageUrl.contains("pin.it")) {
            call = api.getPinterestLinks(body);
        } else {
            call = api.getAllLinks(body);
        }
        final VideoInfoCallback callback = new VideoInfoCallback(this);
        call.enqueue(new Callback<Resp>() {
            @Override
            public void onResponse(Call<Resp> call, Response<Resp> response) {
                // Loading indicators are hidden even if the fragment has left; the answer itself
                // is passed on only while the fragment is still added.
                hideActivityLoading();
                if (isAdded()) {
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<Resp> call, Throwable t) {
                hideActivityLoading();
                if (isAdded()) {
                    callback.onFailure(call, t);
                }
            }
        });
    }

    public void hideActivityLoading() {
        // The activity-wide loading layout exists only on MainActivity, so other hosts skip it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).loadingLayout.setVisibility(View.GONE);
        }
        if (downloadProgress != null) {
            downloadProgress.setVisibility(View.GONE);
        }
    }

    /** A resource the page loads that is a video file joins the found-videos list. */
    public void checkVideo(final String resourceUrl) {
        // Only the path is tested, so a query does not hide the extension. For example,
        // ".../clip.MP4?t=1" has the path ".../clip.MP4", which matches after lowercasing and
        // gives the type "mp4".
        final String path = Uri.parse(resourceUrl).getPath();
        if (path == null || !path.toLowerCase(Locale.ROOT).matches(".*\\.(mp4|webm|3gp|mkv)$")) {
            return;
        }
        final String type = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // The page and title are captured now because the window may move on before the size
        // request ends.
        final String page = url;
        final String title = webView != null && webView.getTitle() != null ? webView.getTitle() : getString(R.string.app_name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String size = null;
                try {
                    // A HEAD request fetches only headers. A zero, negative (unknown) or failed
                    // length leaves size null.
                    HttpURLConnection connection = (HttpURLConnection) new URL(resourceUrl).openConnection();
                    connection.setRequestMethod("HEAD");
                    long length = connection.getContentLengthLong();
                    connection.disconnect();
                    if (length > 0) {
                        size = String.valueOf(length);
                    }
                } catch (Exception ignored) {
                }
                final String foundSize = size;
                // The list and the views are touched only on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The website passed is the host of the page, or of the video itself when
                        // no page is known.
                        videoList.addItem(foundSize, type, resourceUrl, title, page, false, Uri.parse(page != null ? page : resourceUrl).getHost(), false, "ok");
                        foundVideosContainer.setVisibility(View.VISIBLE);
                        foundVideosContainer.setClickable(true);
                    }
                });
            }
        }).start();
    }

    /** Queues the link, starts the download and closes the "video found" dialog. */
    public void startDownload(String sizeBytes, String type, String link, String title) {
        // The page recorded is this window's current url.
        queueDownload(context, url, sizeBytes, type, link, title);
        onDownloadStarted();
    }

    /**
     * Queues the link found on pageUrl and starts the DownloadManager on the top of the queue. The
     * file name is the title (cut to 80 characters, without path characters) plus the time.
     */
    public static void queueDownload(Context context, String pageUrl, String sizeBytes, String type, String link, String title) {
        String base = title != null ? title : context.getString(R.string.app_name);
        // Path characters, reserved file-name characters and newlines become underscores, so
        // "a/b:c" becomes "a_b_c". The 80-character cut and the "_yyyyMMdd_HHmmss" time suffix
        // come after.
        base = base.replaceAll("[\\\\/:*?\"<>|\\n]", "_").trim();
        if (base.length() > 80) {
            base = base.substring(0, 80);
        }
        String name = base + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // This is the same process-wide queue the service reads, and it is written to its file
        // before the service is started.
        VideoDownloadBuilder queue = VideoDownloadBuilder.load(context);
        queue.add(sizeBytes, type, link, name, pageUrl, false, pageUrl != null ? Uri.parse(pageUrl).getHost() : null);
        queue.save(context);
        // The intent carries the queue's first item, which is the new link only when the queue was
        // empty before.
        DownloadInfo info = queue.getTop();
        // One shared intent is reused, so each call overwrites every extra.
        Intent downloadIntent = MyApplication.instance.downloadIntent;
        downloadIntent.putExtra("link", info.link);
        downloadIntent.putExtra("name", info.name);
        downloadIntent.putExtra("type", info.type);
        downloadIntent.putExtra("size", info.size);
        downloadIntent.putExtra("page", info.page);
        downloadIntent.putExtra("chunked", info.chunked);
        downloadIntent.putExtra("website", info.website);
        MyApplication.instance.startService(downloadIntent);
    }

    /** Closes the "video found" dialog and tells the user the download has begun. */
    public void onDownloadStarted() {
        // The isShowing check skips dismissing a dialog that was never shown or is already closed.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        Toast.makeText(context, "Downloading Start...", Toast.LENGTH_SHORT).show();
    }

    /** A row of the found-videos list was queued: the list is done with. */
    public void onDownloadAdded() {
        foundVideosContainer.setVisibility(View.GONE);
    }

    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
        // Only a playing video is paused, and resume does not restart it.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // True tells the caller the back press was used for web history; false leaves the
            // press to the caller.
            return true;
        }
        return false;
    }
}
