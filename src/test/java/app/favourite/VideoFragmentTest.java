/*
 * Runs MainActivity's all-videos tab under Robolectric over three fake videos, two in Movies and
 * one in DCIM. It checks the grid, every sort key in both orders, the list-or-grid choice stored
 * in the mData preferences, search, the permission-denied dialog, the play intent and the
 * interstitial shown at ad slots. setUp grants no permission; tests that need videos call grant()
 * before opening the tab, and the rest rely on nothing being loaded. The sort helper opens the
 * dialog, then presses key, order and done in that sequence.
 */
package app.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.ads.InterstitialLoader;
import app.config.AdState;
import model.VideoItem;
import testsupport.FakeMediaStore;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Before
    public void setUp() {
        // c.mp4 is placed in DCIM, so the tab's list mixes two folders.
        FakeMediaStore.install();
        // name a<b<c; size b<c<a; duration a<c<b (00:05, 30:00, 01:05:00: a text sort would differ); date b<a<c
        FakeMediaStore.add("Movies", "b.mp4", 1, 3900000, "1280x720", 300, 100);
        FakeMediaStore.add("Movies", "a.mp4", 2, 5000, "640x480", 5000000, 200);
        FakeMediaStore.add("DCIM", "c.mp4", 3, 1800000, "1920x1080", 2000000, 300);
        // The static tap count and loaded ad are reset because they outlive each test. A count of
        // 1 keeps ordinary taps off the ad slot at 3.
        AdState.clickCount = 1;
        InterstitialLoader.interstitialAd = null;
    }

    @After
    public void tearDown() {
        // Clears the static show-failure switch so one test's failing ads do not carry into the
        // next.
        com.google.android.gms.ads.interstitial.InterstitialAd.setShowFailsForTests(false);
    }

    static void grant() {
        // Granting is left to each test because exactly two tests need the permission missing when
        // the tab opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    }

    static MainActivity openVideosTab() {
        // The activity is set up and idled before the Video item is selected, then idled again so
        // that, with the permission granted, rows are loaded and bound.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
        Screen.idle();
        return main;
    }

    static RecyclerView list() {
        return Screen.layout(VideoFragment.videoRecycler);
    }

    static List<String> titles() {
        return Screen.texts(VideoFragment.videoRecycler, R.id.video_title);
    }

    static Dialog openSortDialog(MainActivity main) {
        // Reaches the sort dialog through the fragment's options item rather than the toolbar, and
        // returns the dialog shown most recently.
        main.videoFragment.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
        return ShadowDialog.getLatestDialog();
    }

    static void sortBy(MainActivity main, int key, int order) {
        Dialog d = openSortDialog(main);
        // Key is clicked before order, and both before done. Done applies the pair and closes the
        // dialog, and the idle lets the list rebind.
        d.findViewById(key).performClick();
        d.findViewById(order).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
    }

    @Test
    public void listShowsEachVideoInAGridNewestFirst() {
        grant();
        openVideosTab();
        RecyclerView rv = list();
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        // By default the tab shows a two-span grid ordered by date, largest first: c 300, a 200, b
        // 100.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("c.mp4", "a.mp4", "b.mp4"), titles());
        View row = Screen.row(rv, 1);
        // Row 1 is a.mp4. Its 5000 ms reads 00:05, and its 5000000 bytes read 5.00MB, which means
        // dividing by 1000 twice; dividing by 1024 twice would give 4.77.
        assertEquals("00:05", Screen.texts(rv, R.id.duration).get(1));
        assertEquals("5.00MB | ", Screen.texts(rv, R.id.video_size).get(1));
        assertEquals("640x480", Screen.texts(rv, R.id.video_resolution).get(1));
        // A thumbnail must be set and the new label hidden on the row. The empty view stays hidden
        // because the list has rows.
        assertNotNull(((ImageView) row.findViewById(R.id.video_thumb)).getDrawable());
        assertEquals(View.GONE, row.findViewById(R.id.newlabel).getVisibility());
        assertEquals(View.GONE, VideoFragment.emptyView.getVisibility());
    }

    @Test
    public void sortDialogOrdersByEachKeyBothWaysAndPersistsInMData() {
        grant();
        MainActivity main = openVideosTab();
        sortBy(main, R.id.sortName, R.id.sortAscending);
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), titles());
        sortBy(main, R.id.sortName, R.id.sortDescending);
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "a.mp4"), titles());
        // Sizes b 300, c 2000000 and a 5000000 give b, c, a ascending and the reverse descending.
        sortBy(main, R.id.sortSize, R.id.sortAscending);
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), titles());
        sortBy(main, R.id.sortSize, R.id.sortDescending);
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), titles());
        sortBy(main, R.id.sortDuration, R.id.sortAscending);
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), titles());
        sortBy(main, R.id.sortDuration, R.id.sortDescending);
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), titles());
        // Against dates b 100, a 200 and c 300, ascending date is expected to list c, a, b, the
        // same as the tab's default, and descending b, a, c.
        sortBy(main, R.id.sortDate, R.id.sortAscending);
        assertEquals(Arrays.asList("c.mp4", "a.mp4", "b.mp4"), titles());
        sortBy(main, R.id.sortDate, R.id.sortDescending);
        assertEquals(Arrays.asList("b.mp4", "a.mp4", "c.mp4"), titles());
        // All three files are mp4, so only the row count is checked. The stored option and order
        // strings are then read back from mData.
        sortBy(main, R.id.sortType, R.id.sortAscending);
        assertEquals(3, titles().size());
        assertEquals("mSortType", main.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mSortOption", null));
        assertEquals("Asc", main.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mSortAscDesc", null));
    }

    @Test
    public void listOrGridChoiceIsKeptAndNoRestoresTheFormerChoice() {
        grant();
        MainActivity main = openVideosTab();
        Dialog d = openSortDialog(main);
        // Choosing list and then done must switch to a linear layout that is not a grid and store
        // mFlag "1" in mData.
        d.findViewById(R.id.listView).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        assertFalse(d.isShowing());
        assertTrue(list().getLayoutManager() instanceof LinearLayoutManager);
        assertFalse(list().getLayoutManager() instanceof GridLayoutManager);
        assertEquals("1", main.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mFlag", null));

        d = openSortDialog(main);
        // Grid and name are picked, but the dialog is dismissed with btn_no, so neither is stored:
        // mFlag stays "1" and mSortOption keeps mSortDate.
        d.findViewById(R.id.gridView).performClick();
        d.findViewById(R.id.sortName).performClick();
        d.findViewById(R.id.btn_no).performClick();
        Screen.idle();
        assertFalse(d.isShowing());
        assertEquals("1", main.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mFlag", null));
        assertEquals("mSortDate", main.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mSortOption", null));

        // a new screen reads the stored layout
        openVideosTab();
        // The cancel must not have undone the stored list choice, so the newly built activity
        // still opens as a list.
        assertTrue(list().getLayoutManager() instanceof LinearLayoutManager && !(list().getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void searchFiltersTitlesAndClearingRestoresAll() {
        grant();
        MainActivity main = openVideosTab();
        // Title search ignores case, so "A." keeps only a.mp4.
        main.videoFragment.adapter.getFilter().filter("A.");
        Screen.idle();
        assertEquals(Arrays.asList("a.mp4"), titles());
        // a relayout makes a new row holder while the list is narrowed
        main.videoFragment.adapter.onCreateViewHolder(list(), 0);
        // A query that matches nothing must show the empty view; clearing it restores all three
        // rows.
        main.videoFragment.adapter.getFilter().filter("zzz");
        Screen.idle();
        assertEquals(View.VISIBLE, VideoFragment.emptyView.getVisibility());
        main.videoFragment.adapter.getFilter().filter("");
        Screen.idle();
        assertEquals(3, titles().size());
    }

    @Test
    public void deniedPermissionOffersSettingsOrCancel() {
        MainActivity main = openVideosTab();
        // Without grant() the tab asks for READ_MEDIA_VIDEO. The recorded request supplies the
        // code and permissions used to answer it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = Shadows.shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, req.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED. A denial must raise an alert whose positive
        // button opens this app's details page in system settings.
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        Screen.idle();
        AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idle();
        Intent settings = Screen.nextStarted(main);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getData().toString());

        // A second denial raises a new alert. Its negative button closes it, finishes the activity
        // and starts an intent for the same component, so the screen restarts.
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        Screen.idle();
        dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        dlg.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screen.idle();
        assertFalse(dlg.isShowing());
        assertTrue(main.isFinishing());
        assertEquals(main.getIntent().getComponent(), Screen.nextStarted(main).getComponent());
    }

    @Test
    public void tapPlaysTheListAtThatPosition() {
        grant();
        MainActivity main = openVideosTab();
        Screen.row(list(), 1).performClick();
        Screen.idle();
        // The play intent carries the whole list, not only the tapped video, as JSON under
        // jsondata. Index 1 is a.mp4, with its path under Movies.
        Intent play = Screen.playerStartedAt(main, 1);
        List<VideoItem> items = new Gson().fromJson(play.getStringExtra("jsondata"), new TypeToken<List<VideoItem>>() {}.getType());
        assertEquals(3, items.size());
        assertEquals("a.mp4", items.get(1).name);
        assertTrue(items.get(1).url.endsWith("/Movies/a.mp4"));
    }

    /** At an ad slot with no ad loaded, a tap on a row and the sort's done both go on and move the count on. */
    @Test
    public void adSlotWithNoAdMovesTheCountOn() {
        grant();
        MainActivity main = openVideosTab();
        InterstitialLoader.interstitialAd = null;
        // At count 3 with no ad loaded, neither a row tap nor the sort's done waits for an ad.
        // Each moves the count to 4 at once; the row tap is checked with no idle in between.
        AdState.clickCount = 3;
        Screen.row(list(), 1).performClick();
        assertEquals(4, AdState.clickCount);
        AdState.clickCount = 3;
        sortBy(main, R.id.sortName, R.id.sortAscending);
        assertEquals(4, AdState.clickCount);
    }

    @Test
    public void everyThirdTapShowsTheInterstitialBeforePlaying() {
        grant();
        MainActivity main = openVideosTab();
        // An interstitial is loaded first under the test ad id, so the slot at count 3 has one to
        // show.
        new InterstitialLoader(main).loadInterstitial("test");
        Screen.idle();
        assertNotNull(InterstitialLoader.interstitialAd);
        AdState.clickCount = 3;
        // At the slot the tap shows a dialog and starts nothing yet. Only after the looper has
        // been drained twice does the player start at position 2, which is b.mp4 in date order.
        Screen.row(list(), 2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, Screen.nextStarted(main));
        Screen.idle();
        Screen.idle();
        Screen.playerStartedAt(main, 2);
    }

    @Test
    public void typingBeforeTheVideosLoadedFiltersNothing() {
        // Typing into the toolbar search before anything has loaded must leave the empty view up
        // rather than fail.
        MainActivity main = openVideosTab(); // permission not granted: nothing loaded
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        search.setQuery("a", false);
        Screen.idle();
        assertEquals(View.VISIBLE, VideoFragment.emptyView.getVisibility());
    }

    @Test
    public void anInterstitialThatFailsToShowStillSortsAndPlays() {
        grant();
        MainActivity main = openVideosTab();
        new InterstitialLoader(main).loadInterstitial("test");
        Screen.idle();
        // Only showing is made to fail, after a real load, so the ad exists at the slot but never
        // appears.
        com.google.android.gms.ads.interstitial.InterstitialAd.setShowFailsForTests(true);
        AdState.clickCount = 3;
        sortBy(main, R.id.sortName, R.id.sortAscending);
        // The sort dialog and the dialog raised for the ad must both be closed, and the name sort
        // must still be applied.
        assertFalse(main.videoFragment.dialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), titles());

        AdState.clickCount = 3;
        // After the ascending name sort, row 2 is c.mp4. The player still starts there, and the
        // ad-showing flag ends false.
        Screen.row(list(), 2).performClick();
        Screen.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screen.playerStartedAt(main, 2);
        assertFalse(AdState.adShowing);
    }

    @Test
    public void aVideoWithoutDurationSortsAsTheShortest() {
        // Index 3 of the first fake row holds b.mp4's duration. With it cleared, b must sort
        // before a (5000 ms) and c (1800000 ms).
        FakeMediaStore.rows.get(0)[3] = null; // b.mp4
        grant();
        MainActivity main = openVideosTab();
        sortBy(main, R.id.sortDuration, R.id.sortAscending);
        assertEquals(Arrays.asList("b.mp4", "a.mp4", "c.mp4"), titles());
    }
}
