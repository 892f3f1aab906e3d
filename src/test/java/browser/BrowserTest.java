/*
 * Drives the in-app browser: BrowserFragment, found by the tag "BM", and the VideoFragment window
 * it opens in main_content for each search. The WebView fetches nothing, so the tests call its
 * WebViewClient's onPageFinished and onLoadResource by hand and fill its back history through the
 * shadow. The tests check the pages recorded in the history database (read by lastVisited), the
 * found-videos list with its rename, play and download buttons, and that two videos of one page
 * download into separate files. openPage grants video access, starts the home screen and opens a
 * LinksServer page in the window.
 */
package browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HomeScreen.idle;
import static testsupport.HomeScreen.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.storage.VideoDownloadBuilder;
import app.video.download.VideoFragment;
import history.HistoryDbHelper;
import linksserver.LinksServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.HomeScreen;

/** The in-app browser (BrowserFragment "BM" and its window); the WebView itself loads nothing here. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * The download queue and DownloadManager's listeners are static, so leftovers from an earlier
     * test are cleared.
     */
    @Before
    public void emptyQueue() {
        VideoDownloadBuilder.load(RuntimeEnvironment.getApplication()).downloads.clear();
        DownloadManager.downloadListener = null;
        DownloadManager.queueListener = null;
    }

    static String lastVisited(MainActivity a) {
        // Newest row first ("time DESC"), read as "title|link"; null when the table is empty.
        try (Cursor c = new HistoryDbHelper(a).database.query("visited_pages", new String[]{"title", "link"},
                null, null, null, null, "time DESC")) {
            return c.moveToFirst() ? c.getString(0) + "|" + c.getString(1) : null;
        }
    }

    @Test
    public void loadsGoesBackResetsAndWritesHistory() {
        MainActivity a = HomeScreen.start();
        BrowserFragment bm = (BrowserFragment) a.getSupportFragmentManager().findFragmentByTag("BM");
        assertNotNull(bm);
        a.searchEditText.setText("http://127.0.0.1:9/first.html");
        a.findViewById(R.id.btnsearch).performClick();
        // Runs the looper so the window's fragment is added before it is read.
        idle(1);
        VideoFragment w = bm.window;
        assertTrue(w.isAdded());
        assertEquals(a.findViewById(R.id.main_content), w.getView().getParent());
        assertEquals("http://127.0.0.1:9/first.html", shadowOf(w.webView).getLastLoadedUrl());
        // A search writes a history row straight away, with the URL as both the title and the
        // link.
        assertEquals("http://127.0.0.1:9/first.html|http://127.0.0.1:9/first.html", lastVisited(a));

        // The page finishes: its title goes into the history.
        WebViewClient client = shadowOf(w.webView).getWebViewClient();
        // loadUrl only records the URL; the finish the engine would report is sent by hand on the
        // next line.
        w.webView.loadUrl("http://127.0.0.1:9/second.html");
        client.onPageFinished(w.webView, "http://127.0.0.1:9/second.html");
        // The expected title is the WebView's title, or the URL when it has none.
        String title = w.webView.getTitle() == null || w.webView.getTitle().isEmpty() ? "http://127.0.0.1:9/second.html" : w.webView.getTitle();
        assertEquals(title + "|http://127.0.0.1:9/second.html", lastVisited(a));
        assertEquals("http://127.0.0.1:9/second.html", w.url);

        // Back goes back inside the page history (which the WebView engine keeps; here it is given).
        assertFalse(bm.handleBackPress());
        // Two entries give the WebView a page to go back to.
        shadowOf(w.webView).pushEntryToHistory("http://127.0.0.1:9/first.html");
        shadowOf(w.webView).pushEntryToHistory("http://127.0.0.1:9/second.html");
        assertTrue(bm.handleBackPress());
        // One handled back press makes exactly one goBack call.
        assertEquals(1, shadowOf(w.webView).getGoBackInvocations());

        // Home resets the page: the window goes, the next page opens in a fresh one.
        a.findViewById(R.id.btn_home).performClick();
        idle(1);
        // Home removes the window, and with no window back is not handled.
        assertNull(bm.window);
        assertFalse(w.isAdded());
        assertFalse(bm.handleBackPress());
    }

    /** The home screen, with video access granted, opens a page of the links server in the browser window. */
    static VideoFragment openPage(String path) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity a = HomeScreen.start();
        // The path has no leading slash and is appended to baseUrl() as it is; the tests pass
        // "page/index.html".
        a.searchEditText.setText(LinksServer.baseUrl() + path);
        a.findViewById(R.id.btnsearch).performClick();
        idle(1);
        return a.bookmarkFragment.window;
    }

    @Test
    public void detectedVideosRenamePlayAndDownload() throws Exception {
        LinksServer.start(0);
        String clip = LinksServer.serve("/page/clip.mp4", new byte[5000], "video/mp4");
        Application app = RuntimeEnvironment.getApplication();
        VideoFragment w = openPage("page/index.html");
        WebViewClient client = shadowOf(w.webView).getWebViewClient();
        // A stylesheet and then an mp4 are reported; only the mp4 ends up in the list (one item,
        // checked below).
        client.onLoadResource(w.webView, LinksServer.baseUrl() + "page/style.css");
        client.onLoadResource(w.webView, clip);
        assertTrue(waitFor(() -> w.foundVideosContainer.getVisibility() == View.VISIBLE));
        idle(1);
        RecyclerView list = w.getView().findViewById(R.id.browser_found_list);
        assertEquals(1, w.videoList.items.size());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        // The row's name is the page title, or app_name when the WebView has none.
        String title = w.webView.getTitle() != null ? w.webView.getTitle() : app.getString(R.string.app_name);
        assertEquals(title, ((TextView) row.findViewById(R.id.videoFoundName)).getText().toString());
        // The size shown is the served length, 5000 bytes, in the platform's short format.
        assertEquals(android.text.format.Formatter.formatShortFileSize(app, 5000),
                ((TextView) row.findViewById(R.id.videoFoundSize)).getText().toString());

        // Rename: the typed name plus the time.
        row.findViewById(R.id.videoFoundRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etDialogName)).setText("holiday");
        // After confirming, the name becomes the typed text plus an 8-digit and a 6-digit time
        // part, as the regex below requires.
        rename.findViewById(R.id.tvConfirm).performClick();
        idle(1);
        assertFalse(rename.isShowing());
        assertTrue(w.videoList.items.get(0).name, w.videoList.items.get(0).name.matches("holiday_\\d{8}_\\d{6}"));

        // Play inline.
        row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.videoFoundPlay).performClick();
        assertEquals(View.VISIBLE, w.playerContainer.getVisibility());
        assertEquals(clip, String.valueOf(shadowOf(w.videoView).getVideoURIString()));

        // Download: queued under the new name, the service started, the list closes.
        shadowOf(app).clearStartedServices();
        row.findViewById(R.id.videoFoundDownload).performClick();
        idle(1);
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(DownloadManager.class.getName(), service.getComponent().getClassName());
        assertEquals(clip, service.getStringExtra("link"));
        // The download's name is the renamed item's name with another time suffix added.
        assertTrue(service.getStringExtra("name"), service.getStringExtra("name").matches(w.videoList.items.get(0).name + "_\\d{8}_\\d{6}"));
        assertEquals("5000", service.getStringExtra("size"));
        assertEquals("mp4", service.getStringExtra("type"));
        assertEquals(clip, VideoDownloadBuilder.load(app).getTop().link);
        // Starting the download closes the found-videos list.
        assertEquals(View.GONE, w.foundVideosContainer.getVisibility());
    }

    /** Two videos of one page carry its title: each is downloaded into a file of its own, with its own bytes. */
    @Test
    public void twoVideosOfOnePageDownloadIntoFilesOfTheirOwn() throws Exception {
        LinksServer.start(0);
        // Each file gets its own size and fill byte, so the files can be sorted by length and
        // matched to their source by content.
        byte[] small = new byte[3000];
        byte[] big = new byte[9000];
        Arrays.fill(small, (byte) 1);
        Arrays.fill(big, (byte) 2);
        String smallUrl = LinksServer.serve("/two/small.mp4", small, "video/mp4");
        String bigUrl = LinksServer.serve("/two/big.mp4", big, "video/mp4");
        Application app = RuntimeEnvironment.getApplication();
        VideoFragment w = openPage("two/index.html");
        WebViewClient client = shadowOf(w.webView).getWebViewClient();
        client.onLoadResource(w.webView, smallUrl);
        client.onLoadResource(w.webView, bigUrl);
        assertTrue(waitFor(() -> w.videoList.items.size() == 2));
        // Both items carry the page title, so only the time suffix can tell their file names
        // apart.
        assertEquals(w.videoList.items.get(0).name, w.videoList.items.get(1).name);
        for (String url : new String[]{smallUrl, bigUrl}) {
            // the list shows again as the page loads the video
            client.onLoadResource(w.webView, url);
            assertTrue(waitFor(() -> w.foundVideosContainer.getVisibility() == View.VISIBLE));
            idle(1);
            RecyclerView list = w.getView().findViewById(R.id.browser_found_list);
            // Clicks position 0 when the first item's link is this URL, otherwise position 1.
            list.getLayoutManager().findViewByPosition(url.equals(w.videoList.items.get(0).link) ? 0 : 1).findViewById(R.id.videoFoundDownload).performClick();
            idle(1);
            // The started service is only recorded, so it is built and run here on the recorded
            // intent.
            Robolectric.buildService(DownloadManager.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            assertTrue(waitFor(() -> VideoDownloadBuilder.load(app).getTop() == null));
            // One second of wall time passes before the next download, so its time suffix differs
            // from this one's and the two files do not take the same name.
            Thread.sleep(1000);
        }
        // (the title here is the page's address, whose slashes make folders)
        List<Path> files;
        // The whole Downloads tree is walked, since the page address in the name creates nested
        // folders.
        try (Stream<Path> walk = Files.walk(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toPath())) {
            // Sorted by length, so the 3000-byte file comes first and the 9000-byte one second.
            files = walk.filter(Files::isRegularFile).sorted(Comparator.comparing(f -> f.toFile().length())).collect(Collectors.toList());
        }
        // Exactly two files: neither download overwrote the other.
        assertEquals(2, files.size());
        assertArrayEquals(small, Files.readAllBytes(files.get(0)));
        assertArrayEquals(big, Files.readAllBytes(files.get(1)));
    }
}
