/*
 * Exercises the Downloads screen opened from MainActivity. It covers the in-progress page fed by
 * the stored download queue, the completed page fed by the stored history and the files on disk,
 * the ad slot on the in-progress tab, and a full download through the DownloadManager service
 * served by LinksServer. Queue, history and files are written before HomeScreen.start, so the
 * screen finds them when it opens. Before each test the queue, the static DownloadManager
 * listeners and the public directory are reset; after it, the ad switches are.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HomeScreen.idle;
import static testsupport.HomeScreen.waitFor;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.HomeScreen;

/** The Downloads screen, its in-progress page and its completed page. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {

    /** The queue is one object per process; each test starts as a fresh process. */
    @Before
    public void emptyQueue() {
        // Clearing the loaded queue and both static listeners stops a download or callback left by
        // an earlier test from reaching this one.
        VideoDownloadBuilder.load(RuntimeEnvironment.getApplication()).downloads.clear();
        DownloadManager.downloadListener = null;
        DownloadManager.queueListener = null;
        // as on a device, the public folders lie under the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void adsWork() {
        // Both ad switches are static. Resetting them keeps forced show failures and no-fill from
        // leaking into later tests.
        InterstitialAd.setShowFailsForTests(false);
        InterstitialAd.setNoFillForTests(false);
    }

    /**
     * Creates a zero-filled file of the given length, overwriting any file of that name, so the
     * screens have a real size to read.
     */
    static File write(File dir, String name, int length) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[length]);
        }
        return f;
    }

    static DownloadsFragment openDownloads(MainActivity a) {
        // Taps the download entry, idles, and looks up the fragment by its Downloads tag. It must
        // exist and be attached before callers read its views.
        a.findViewById(R.id.download).performClick();
        idle(3);
        DownloadsFragment screen = (DownloadsFragment) a.getSupportFragmentManager().findFragmentByTag("Downloads");
        assertNotNull(screen);
        assertTrue(screen.isAdded());
        return screen;
    }

    @Test
    public void inProgressPageShowsStartsPausesAndDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // The file and queue entry are set up before the activity starts, because the screen reads
        // both when it opens.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + app.getString(R.string.app_download));
        dir.mkdirs();
        // 2500 bytes on disk against a declared size of 10000 gives 2500 / 10000 = 25 percent. The
        // row must therefore show progress 25 and text ending in 25.00%.
        write(dir, "part.mp4", 2500);
        VideoDownloadBuilder queue = VideoDownloadBuilder.load(app);
        queue.add("10000", "mp4", "http://127.0.0.1:9/part.mp4", "part", "http://127.0.0.1:9/", false, "127.0.0.1");
        queue.save(app);

        MainActivity a = HomeScreen.start();
        DownloadsFragment screen = openDownloads(a);
        ViewPager pager = screen.pager;
        // The pager holds two pages, in-progress at 0 and completed at 1, and opens on
        // in-progress.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_content).getVisibility());

        RecyclerView list = screen.sheet.recyclerView;
        assertTrue(list.isAttachedToWindow());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals("part", ((TextView) row.findViewById(R.id.downloadVideoName)).getText().toString());
        assertEquals(25, ((ProgressBar) row.findViewById(R.id.downloadProgressBar)).getProgress());
        assertTrue(((TextView) row.findViewById(R.id.downloadProgressText)).getText().toString().endsWith("25.00%"));

        // Start: the service is started on the top of the queue.
        shadowOf(app).clearStartedServices();
        // Start hands the head of the queue to the service as name and size extras. Clearing the
        // started services first makes it the only one recorded.
        a.findViewById(R.id.downloadsStartPauseButton).performClick();
        idle(1);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("part", started.getStringExtra("name"));
        assertEquals("10000", started.getStringExtra("size"));

        // Pause while the service runs.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Listing DownloadManager as a running service makes the same button pause instead of
        // start, and makes a row's delete refuse. Each case shows its own toast.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, DownloadManager.class);
        shadowOf(am).setServices(Collections.singletonList(running));
        ShadowToast.reset();
        a.findViewById(R.id.downloadsStartPauseButton).performClick();
        idle(1);
        assertEquals(app.getString(R.string.downloading_paused), ShadowToast.getTextOfLatestToast());
        // A row can't be deleted while downloading.
        row.findViewById(R.id.btndeleteprogress).performClick();
        assertEquals(app.getString(R.string.please_pause_the_downloading), ShadowToast.getTextOfLatestToast());
        // The running list is emptied again so the next delete tap is allowed.
        shadowOf(am).setServices(Collections.emptyList());

        // Delete the row: the queue is empty and the page shows its empty state; nothing is restarted.
        shadowOf(app).clearStartedServices();
        // Delete asks for confirmation. After tvDelete, the stored queue, the adapter and the page
        // all become empty, and no service is started.
        row.findViewById(R.id.btndeleteprogress).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tvDelete).performClick();
        idle(1);
        assertFalse(ask.isShowing());
        assertEquals(0, VideoDownloadBuilder.load(app).downloads.size());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.sheet.emptyLayout.getVisibility());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void completedPageOpensFolderDeletesOneAndAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + app.getString(R.string.app_download));
        dir.mkdirs();
        File one = write(dir, "one.mp4", 100);
        File two = write(dir, "two.mp4", 200);
        // History lists two.mp4 before one.mp4, and the completed page keeps that order, so its
        // first row is two.mp4.
        DownloadHistory history = DownloadHistory.load(app);
        history.entries.add("two.mp4");
        history.entries.add("one.mp4");
        history.save(app);

        MainActivity a = HomeScreen.start();
        DownloadsFragment screen = openDownloads(a);
        // Tapping the completed tab moves the pager to page 1, whose list has one row per history
        // entry.
        screen.getView().findViewById(R.id.downloads_tab_completed).performClick();
        idle(3);
        assertEquals(1, screen.pager.getCurrentItem());
        RecyclerView list = screen.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("two.mp4", ((TextView) first.findViewById(R.id.downloads_completed_name)).getText().toString());

        // Open folder sends ACTION_GET_CONTENT with a content URI from the app's .provider
        // authority, pointing at the app download folder under Download.
        screen.getView().findViewById(R.id.downloads_open_folder).performClick();
        Intent folder = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, folder.getAction());
        assertEquals(a.getPackageName() + ".provider", folder.getData().getAuthority());
        assertTrue(folder.getData().getPath().endsWith("/Download/" + app.getString(R.string.app_download)));

        // Delete one row through its menu.
        first.findViewById(R.id.downloads_completed_menu).performClick();
        // Deleting through a row's menu removes the file from disk as well as its history entry,
        // leaving only one.mp4.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        idle(1);
        assertFalse(two.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Collections.singletonList("one.mp4"), DownloadHistory.load(app).entries);

        // Delete all.
        screen.getView().findViewById(R.id.downloads_delete_all).performClick();
        // Delete all removes every file and history entry and shows the page's empty view.
        Dialog all = ShadowDialog.getLatestDialog();
        all.findViewById(R.id.tvDelete).performClick();
        idle(1);
        assertFalse(one.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(DownloadHistory.load(app).entries.isEmpty());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }

    /** Every third tab tap is an ad slot: with no ad, an ad that fails to show or one gone by then, page 0 opens. */
    @Test
    public void progressTabOpensWhenTheAdIsMissingFailsOrIsGone() {
        MainActivity a = HomeScreen.start();
        DownloadsFragment screen = openDownloads(a);
        View progress = screen.getView().findViewById(R.id.downloads_tab_progress);
        InterstitialLoader.interstitialAd = null;
        AdState.clickCount = 3;
        // 3: no ad yet, 4: preloads one, 5, 6: it fails to show
        for (int i = 0; i < 3; i++) {
            progress.performClick();
            idle(1);
        }
        assertNotNull(InterstitialLoader.interstitialAd);
        // The pager is moved to page 1 so a return to page 0 can be seen. Even with the show
        // forced to fail, the loading dialog must close and page 0 must open.
        InterstitialAd.setShowFailsForTests(true);
        screen.pager.setCurrentItem(1);
        progress.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(2);
        assertFalse(loading.isShowing());
        assertEquals(0, screen.pager.getCurrentItem());

        // An ad loaded at the slot, but a preload that gets no fill clears it before it shows.
        InterstitialAd.setShowFailsForTests(false);
        // This load succeeds, putting an ad in place for the slot at count 3.
        new InterstitialLoader(a).loadInterstitial(AdState.mainInterstitialAdId);
        idle(1);
        AdState.clickCount = 3;
        InterstitialAd.setNoFillForTests(true);
        // The second load runs with no fill set and clears the loaded ad before the tab tap can
        // show it. The tap must still close its loading dialog and open page 0.
        new InterstitialLoader(a).loadInterstitial(AdState.mainInterstitialAdId);
        screen.pager.setCurrentItem(1);
        progress.performClick();
        loading = ShadowDialog.getLatestDialog();
        idle(2);
        assertFalse(loading.isShowing());
        assertEquals(0, screen.pager.getCurrentItem());
    }

    /** A download that ends while the screen is open moves from the in-progress page to the completed page. */
    @Test
    public void finishedDownloadMovesToCompletedPage() throws Exception {
        LinksServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // serve returns the URL of a 60000-byte video/mp4 body, which the queued download then
        // fetches.
        String url = LinksServer.serve("/dl/movie.mp4", new byte[60000], "video/mp4");
        VideoDownloadBuilder queue = VideoDownloadBuilder.load(app);
        queue.add("60000", "mp4", url, "movie", null, false, null);
        queue.save(app);
        MainActivity a = HomeScreen.start();
        DownloadsFragment screen = openDownloads(a);
        a.findViewById(R.id.downloadsStartPauseButton).performClick();
        idle(1);
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric does not run a started service on its own. The recorded intent is used to
        // create DownloadManager and deliver its start command directly.
        Robolectric.buildService(DownloadManager.class, started).create().startCommand(0, 1);
        // Completion is detected by the in-progress items emptying. The idle after it lets both
        // pages rebind before they are checked.
        assertTrue(waitFor(() -> screen.sheet.items.isEmpty()));
        idle(1);
        // All 60000 bytes arrive as movie.mp4 in the app download folder. The row leaves the
        // in-progress page, which shows its empty layout, and movie.mp4 heads both the history and
        // the completed list.
        assertEquals(60000, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/"
                + app.getString(R.string.app_download)), "movie.mp4").length());
        assertEquals(0, screen.sheet.recyclerView.getAdapter().getItemCount());
        assertEquals("movie.mp4", DownloadHistory.load(app).entries.get(0));
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.sheet.emptyLayout.getVisibility());
    }
}
