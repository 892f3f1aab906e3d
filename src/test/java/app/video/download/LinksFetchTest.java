/*
 * Enters the URL of a page served by LinksServer in the home screen's search box, waits for the
 * "video found" dialog, and follows its Download button to the DownloadManager service and the
 * file it writes. HomeScreen.start builds MainActivity, and the tests assert on
 * HomeScreen.waitFor's result before reading a dialog or toast. The download queue and
 * DownloadManager's listeners are static, so emptyQueue clears them before each test. adDue and
 * the forced failure of InterstitialAd.show put clicks on ad slots so the tests can check that an
 * ad, a failed ad or a missing ad does not block the search or the download.
 */
package app.video.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HomeScreen.idle;
import static testsupport.HomeScreen.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.storage.DownloadHistory;
import app.storage.VideoDownloadBuilder;
import linksserver.LinksServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HomeScreen;

/** A Facebook link through the links server -> "video found" dialog -> download. */
@RunWith(RobolectricTestRunner.class)
public class LinksFetchTest {

    /** The queue is one object per process; each test starts as a fresh process. */
    @Before
    public void emptyQueue() {
        // The queue object is loaded from the app and shared across tests, so entries left by an
        // earlier test are removed.
        VideoDownloadBuilder.load(RuntimeEnvironment.getApplication()).downloads.clear();
        // Static listeners set by an earlier test are dropped as well.
        DownloadManager.downloadListener = null;
        DownloadManager.queueListener = null;
    }

    @After
    public void tearDown() {
        // Only failedInterstitialStillSearchesAndDownloads turns the forced show failure on; this
        // turns it off again so later tests see normal shows.
        InterstitialAd.setShowFailsForTests(false);
    }

    /** The next click is a third one, with an interstitial loaded. */
    private static void adDue(MainActivity a) {
        // At count 3 the next click lands on an ad slot;
        // foundVideoDownloadWithNoAdLoadedMovesTheCountOn shows such a click moving it to 4.
        AdState.clickCount = 3;
        new InterstitialLoader(a).loadInterstitial("test-interstitial");
        // Lets the loader's posted work run on the main looper before the click that should use
        // the ad.
        idle(1);
    }

    @Test
    public void facebookLinkIsFoundAndDownloaded() throws Exception {
        LinksServer.start(0);
        byte[] sd = new byte[40000];
        // 3 * 1048576 / 2 = 1572864 bytes, which the dialog shows as "1.50 MB" (1572864 / 1048576
        // = 1.5, printed with two decimals).
        byte[] hd = new byte[3 * 1048576 / 2];
        for (int i = 0; i < hd.length; i++) {
            // A repeating non-zero pattern, so the byte comparison at the end catches shifted or
            // mixed-up bytes, which an all-zero file would not.
            hd[i] = (byte) (i * 7);
        }
        LinksServer.serve("/fb/sd.mp4", sd, "video/mp4");
        // serve returns the full URL, which the service intent's "link" extra must match.
        String hdUrl = LinksServer.serve("/fb/hd.mp4", hd, "video/mp4");
        // The page has a title, a video tag pointing at the small file and a source tag pointing
        // at the big one; the dialog is expected to show the title and the big file's size, and
        // the download to use the big file's link.
        String page = LinksServer.serve("/facebook/watch.html", ("<title>Beach day</title>"
                + "<video src='/fb/sd.mp4'></video><source src='/fb/hd.mp4'>").getBytes(StandardCharsets.UTF_8), "text/html");
        Application app = RuntimeEnvironment.getApplication();
        // Video media access is granted before the home screen starts; the download path is
        // exercised only with this permission held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);

        MainActivity a = HomeScreen.start();
        // The page's own URL is what gets typed into the search box.
        a.searchEditText.setText(page);
        a.findViewById(R.id.btnsearch).performClick();
        // The check on videoFoundName tells the "video found" dialog apart from any other dialog
        // that might be showing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.videoFoundName) != null));
        Dialog found = ShadowDialog.getLatestDialog();
        assertEquals("Beach day", ((TextView) found.findViewById(R.id.videoFoundName)).getText().toString());
        assertEquals("1.50 MB", ((TextView) found.findViewById(R.id.videoFoundSize)).getText().toString());

        // Download: the hd link is queued and the download service is started on it.
        found.findViewById(R.id.ll_download_vid).performClick();
        assertTrue(waitFor(() -> !found.isShowing()));
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(DownloadManager.class.getName(), service.getComponent().getClassName());
        assertEquals(hdUrl, service.getStringExtra("link"));
        assertEquals("mp4", service.getStringExtra("type"));
        // The size extra is the byte count as text, here "1572864".
        assertEquals(String.valueOf(hd.length), service.getStringExtra("size"));
        // Only the "Beach day_" prefix is checked, since the rest of the name varies from run to
        // run.
        assertTrue(service.getStringExtra("name"), service.getStringExtra("name").startsWith("Beach day_"));
        assertEquals("Downloading Start...", ShadowToast.getTextOfLatestToast());

        // Robolectric records a started service without running it, so the service is built and
        // given the intent here.
        Robolectric.buildService(DownloadManager.class, service).create().startCommand(0, 1);
        // The queue's top becomes null once the download has left the queue.
        assertTrue(waitFor(() -> VideoDownloadBuilder.load(app).getTop() == null));
        // The file lands in the public Downloads folder, in a subfolder named by the app_download
        // string, under the name extra plus ".mp4".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/"
                + app.getString(R.string.app_download)), service.getStringExtra("name") + ".mp4");
        assertArrayEquals(hd, Files.readAllBytes(file.toPath()));
        // The finished download is recorded in the history by its file name.
        assertEquals(file.getName(), DownloadHistory.load(app).entries.get(0));
    }

    /** A link the server finds no video in: the invalid-URL toast and no dialog. */
    @Test
    public void pageWithoutVideoGivesInvalidUrlToast() throws Exception {
        LinksServer.start(0);
        // A page with a title but no video, so the search finds nothing to offer.
        String page = LinksServer.serve("/facebook/empty.html", "<title>x</title>".getBytes(StandardCharsets.UTF_8), "text/html");
        MainActivity a = HomeScreen.start();
        // Clears earlier toasts so the wait below is met only by a toast from this search.
        ShadowToast.reset();
        a.searchEditText.setText(page);
        a.findViewById(R.id.btnsearch).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        // Runs the looper once more so the loading layout has been hidden by the time it is
        // checked.
        idle(1);
        assertEquals(a.getString(R.string.url_is_not_valid), ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, a.loadingLayout.getVisibility());
    }

    /** An interstitial that fails to show still lets the search and the download (Instagram in the browser, then Facebook) go on. */
    @Test
    public void failedInterstitialStillSearchesAndDownloads() throws Exception {
        // Every interstitial show fails from here until tearDown.
        InterstitialAd.setShowFailsForTests(true);
        LinksServer.start(0);
        LinksServer.serve("/fb/v.mp4", new byte[40000], "video/mp4");
        byte[] html = "<title>Clip</title><video src='/fb/v.mp4'></video>".getBytes(StandardCharsets.UTF_8);
        String facebook = LinksServer.serve("/facebook/clip.html", html, "text/html");
        // The same HTML served under an instagram.com path; as the loop shows, this path opens in
        // the browser window, whose download button then opens the dialog.
        String instagram = LinksServer.serve("/instagram.com/p/2.html", html, "text/html");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity a = HomeScreen.start();

        for (String page : new String[]{instagram, facebook}) {
            // Home is pressed before each page so the second search does not start from the first
            // page's browser window.
            a.findViewById(R.id.btn_home).performClick();
            adDue(a);
            a.searchEditText.setText(page);
            a.findViewById(R.id.btnsearch).performClick();
            if (page.equals(instagram)) {
                // the browser window arms its download button, which opens the dialog
                assertTrue(waitFor(() -> a.bookmarkFragment.window != null && a.bookmarkFragment.window.downloadDialog != null));
                a.bookmarkFragment.window.downloadButton.performClick();
            }
            assertTrue(page, waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.videoFoundName) != null));
            Dialog found = ShadowDialog.getLatestDialog();
            adDue(a);
            found.findViewById(R.id.ll_download_vid).performClick();
            assertTrue(page, waitFor(() -> !found.isShowing()));
            assertNotNull(page, shadowOf(app).getNextStartedService());
            // A failed show leaves no ad marked as showing.
            assertFalse(AdState.adShowing);
        }
    }

    /** The found video's Download at an ad slot with no ad loaded moves the count on. */
    @Test
    public void foundVideoDownloadWithNoAdLoadedMovesTheCountOn() throws Exception {
        LinksServer.start(0);
        LinksServer.serve("/fb/v.mp4", new byte[40000], "video/mp4");
        String instagram = LinksServer.serve("/instagram.com/p/2.html",
                "<title>Clip</title><video src='/fb/v.mp4'></video>".getBytes(StandardCharsets.UTF_8), "text/html");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity a = HomeScreen.start();
        a.searchEditText.setText(instagram);
        a.findViewById(R.id.btnsearch).performClick();
        assertTrue(waitFor(() -> a.bookmarkFragment.window != null && a.bookmarkFragment.window.downloadDialog != null));
        a.bookmarkFragment.window.downloadButton.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.videoFoundName) != null));
        // An ad slot with no interstitial loaded: the click must still count.
        AdState.clickCount = 3;
        InterstitialLoader.interstitialAd = null;
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_download_vid).performClick();
        assertEquals(4, AdState.clickCount);
    }
}
