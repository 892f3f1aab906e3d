/*
 * Drives MainActivity's folder tab under Robolectric against a fake media store that holds three
 * Movies videos and one DCIM video. It checks the folder grid, the list-or-grid dialog, folder
 * search, the per-folder video list and that list's sort dialog. The static helpers open the tab,
 * open a dialog through its options item and enter the Movies folder. Tests call them in that
 * order, because Movies can only be tapped once the tab has laid out its folder list. Ad behaviour
 * is steered through the static tap count and interstitial slot that setUp resets.
 */
package app.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.AllVideos;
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
import testsupport.FakeMediaStore;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {

    @Before
    public void setUp() {
        // The store is installed before any rows are added. The permission is granted so the tab
        // has something to load when it opens.
        FakeMediaStore.install();
        // in Movies: name a<b<c; size b<c<a; duration a<c<b (00:05, 30:00, 01:05:00: a text sort would differ); date b<a<c
        FakeMediaStore.add("Movies", "b.mp4", 1, 3900000, "1280x720", 300, 100);
        // The numbers after the name follow the comment above: the second is the duration in
        // milliseconds (5000 here, shown as 00:05), followed by resolution, size and date.
        FakeMediaStore.add("Movies", "a.mp4", 2, 5000, "640x480", 5000000, 200);
        FakeMediaStore.add("Movies", "c.mp4", 3, 1800000, "1920x1080", 2000000, 300);
        // DCIM gets a single video, so its folder count of 1 can be told apart from the 3 in
        // Movies.
        FakeMediaStore.add("DCIM", "d.mp4", 4, 1000, "640x480", 100, 50);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // Tap count and loaded interstitial are static and outlive a test. Each test therefore
        // starts with the count at 1 and no ad, and tests that need an ad slot set the count to 3
        // themselves.
        AdState.clickCount = 1;
        InterstitialLoader.interstitialAd = null;
    }

    @After
    public void tearDown() {
        // The show-failure switch on the ad class is also static. Turning it off after each test
        // keeps one test's failing ads out of the next.
        com.google.android.gms.ads.interstitial.InterstitialAd.setShowFailsForTests(false);
    }

    static MainActivity openFoldersTab() {
        // setup() takes the activity through create, start and resume. Each idle drains queued
        // main-looper work so the views exist before the next step reads them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
        // Selecting the Folder item through the static bottom navigation shows the folder
        // fragment. The idle after it lets loading and binding finish before callers read the
        // list.
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);
        Screen.idle();
        return main;
    }

    static Dialog folderDialog(MainActivity main) {
        // Sends the fragment the same options item a toolbar tap would, then returns the dialog
        // Robolectric recorded as shown most recently.
        main.folderFragment.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void foldersShowTheirVideoCountsInAGrid() {
        openFoldersTab();
        RecyclerView rv = Screen.layout(FolderFragment.folderRecyclerView);
        // Folders appear in a three-span grid. DCIM is displayed as Dcim and listed first, and the
        // counts 1 and 3 match the rows added in setUp.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Dcim", "Movies"), Screen.texts(rv, R.id.foldername));
        assertEquals(Arrays.asList("1 videos", "3 videos"), Screen.texts(rv, R.id.noofvideo));
    }

    @Test
    public void listChoiceIsStoredInMFolderDataAndSearchFilters() {
        MainActivity main = openFoldersTab();
        Dialog d = folderDialog(main);
        // Choosing list and then done must close the dialog, replace the grid with a non-grid
        // layout and store mFlag "1" in the mFolderData preferences.
        d.findViewById(R.id.listView).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        assertFalse(d.isShowing());
        RecyclerView rv = Screen.layout(FolderFragment.folderRecyclerView);
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("1", main.getSharedPreferences("mFolderData", Context.MODE_PRIVATE).getString("mFlag", null));
        assertEquals(Arrays.asList("Dcim", "Movies"), Screen.texts(rv, R.id.foldername));

        // Folder search ignores case, so "mov" keeps Movies; an empty query brings both folders
        // back.
        main.folderFragment.folderAdapter.getFilter().filter("mov");
        Screen.idle();
        assertEquals(Arrays.asList("Movies"), Screen.texts(rv, R.id.foldername));
        main.folderFragment.folderAdapter.getFilter().filter("");
        Screen.idle();
        assertEquals(2, Screen.texts(rv, R.id.foldername).size());
    }

    @Test
    public void allVideosChoiceOpensAllVideos() {
        MainActivity main = openFoldersTab();
        Dialog d = folderDialog(main);
        // The file-view choice leaves the folder tab, and the next activity started must be
        // AllVideos.
        d.findViewById(R.id.fileView).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        Intent next = Screen.nextStarted(main);
        assertEquals(AllVideos.class.getName(), next.getComponent().getClassName());
    }

    static FolderVideoFragment openMovies(MainActivity main) {
        // Row 1 is Movies, because Dcim is listed at row 0.
        RecyclerView rv = Screen.layout(FolderFragment.folderRecyclerView);
        Screen.row(rv, 1).performClick();
        Screen.idle();
        // The folder's video list replaces the tab inside flFragment; any other fragment there
        // fails the test before the cast.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        assertTrue(f instanceof FolderVideoFragment);
        return (FolderVideoFragment) f;
    }

    static List<String> folderTitles() {
        // Reads titles from the static recycler of whichever folder video fragment is current.
        return Screen.texts(FolderVideoFragment.recyclerView, R.id.video_title);
    }

    @Test
    public void openingAFolderListsItsVideosAndSearchesThem() {
        MainActivity main = openFoldersTab();
        FolderVideoFragment f = openMovies(main);
        // The opened fragment records the folder name and lists only the three Movies videos,
        // which its adapter then filters by title.
        assertEquals("Movies", f.folderName);
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), folderTitles());
        f.adapter.getFilter().filter("b");
        Screen.idle();
        assertEquals(Arrays.asList("b.mp4"), folderTitles());
        f.adapter.getFilter().filter("");
        Screen.idle();
        assertEquals(3, folderTitles().size());
    }

    @Test
    public void folderVideosSortByEachKeyBothWays() {
        MainActivity main = openFoldersTab();
        FolderVideoFragment f = openMovies(main);
        // Each case holds the sort key, the order and the expected titles. With durations a 5000,
        // c 1800000 and b 3900000 ms, ascending duration must give a, c, b; a text sort of 00:05,
        // 01:05:00 and 30:00 would put b before c instead.
        Object[][] cases = {
                {R.id.sortName, R.id.sortAscending, "a.mp4,b.mp4,c.mp4"},
                {R.id.sortName, R.id.sortDescending, "c.mp4,b.mp4,a.mp4"},
                {R.id.sortSize, R.id.sortAscending, "b.mp4,c.mp4,a.mp4"},
                {R.id.sortSize, R.id.sortDescending, "a.mp4,c.mp4,b.mp4"},
                {R.id.sortDuration, R.id.sortAscending, "a.mp4,c.mp4,b.mp4"},
                {R.id.sortDuration, R.id.sortDescending, "b.mp4,c.mp4,a.mp4"},
                {R.id.sortDate, R.id.sortAscending, "c.mp4,a.mp4,b.mp4"},
                {R.id.sortDate, R.id.sortDescending, "b.mp4,a.mp4,c.mp4"},
        };
        // Each pass opens a new dialog, picks the key before the order, confirms, and checks that
        // the dialog closed and the titles match. The assertion message names the failing case.
        for (Object[] c : cases) {
            f.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById((Integer) c[0]).performClick();
            d.findViewById((Integer) c[1]).performClick();
            d.findViewById(R.id.btn_done).performClick();
            Screen.idle();
            assertFalse(d.isShowing());
            assertEquals(Arrays.toString(c), c[2], String.join(",", folderTitles()));
        }
        // a search keeps the chosen order
        f.adapter.getFilter().filter("");
        Screen.idle();
        assertEquals("b.mp4,a.mp4,c.mp4", String.join(",", folderTitles()));
    }

    @Test
    public void typingBeforeTheFoldersLoadedFiltersNothing() {
        // With the permission denied nothing loads and the adapter stays null. Typing a query must
        // then neither fail nor create the adapter.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity main = openFoldersTab();
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        search.setQuery("mov", false);
        Screen.idle();
        assertEquals(null, main.folderFragment.folderAdapter);
    }

    @Test
    public void tapsWithNoAdLoadedGoOnToLoadOne() {
        MainActivity main = openFoldersTab();
        // At count 3 with no ad loaded, the first open of Movies goes on without an ad and moves
        // the count on. The second open, after going back, is the tap that leaves an interstitial
        // loaded.
        AdState.clickCount = 3;
        openMovies(main);
        // Going back restores the folder grid, so Movies can be opened a second time.
        main.getSupportFragmentManager().popBackStackImmediate();
        Screen.idle();
        FolderVideoFragment f = openMovies(main);
        assertNotNull(InterstitialLoader.interstitialAd);

        // the same for the folder's sort dialog
        InterstitialLoader.interstitialAd = null;
        // The ad is dropped and the count reset so the sort dialog's done button repeats the same
        // two steps: one tap at the slot, then one that loads.
        AdState.clickCount = 3;
        for (int i = 0; i < 2; i++) {
            f.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
            Screen.idle();
        }
        assertNotNull(InterstitialLoader.interstitialAd);
    }

    @Test
    public void interstitialsThatFailToShowStillCloseTheirDialogsAndGoOn() {
        MainActivity main = openFoldersTab();
        // A real interstitial is loaded before the show-failure switch is set, so an ad exists at
        // the slot but only showing it fails.
        new InterstitialLoader(main).loadInterstitial("test");
        Screen.idle();
        com.google.android.gms.ads.interstitial.InterstitialAd.setShowFailsForTests(true);
        AdState.clickCount = 3;
        Dialog d = folderDialog(main);
        d.findViewById(R.id.listView).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        // Both the view dialog and the dialog raised for the ad must be closed, and the list
        // layout must still be applied.
        assertFalse(d.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Screen.layout(FolderFragment.folderRecyclerView).getLayoutManager() instanceof GridLayoutManager);

        // The count is set back to 3 before each action, so every step lands on an ad slot whose
        // show fails.
        AdState.clickCount = 3;
        FolderVideoFragment f = openMovies(main);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AdState.clickCount = 3;
        f.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.sortName).performClick();
        sort.findViewById(R.id.sortDescending).performClick();
        sort.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        assertFalse(sort.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The sort still applies after the failed show: name descending gives c, b, a.
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "a.mp4"), folderTitles());

        AdState.clickCount = 3;
        // After the descending name sort, row 1 is b.mp4. The player must still start at position
        // 1, and the ad-showing flag must end false.
        Screen.row(Screen.layout(FolderVideoFragment.recyclerView), 1).performClick();
        Screen.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screen.playerStartedAt(main, 1);
        assertFalse(AdState.adShowing);
    }

    @Test
    public void anEmptyLibraryLeavesNoCursorOpen() {
        // With every fake row removed the queries return nothing. At least one cursor must still
        // have been opened, and each one must end closed.
        FakeMediaStore.rows.clear();
        openFoldersTab();
        assertFalse(FakeMediaStore.cursors.isEmpty());
        for (android.database.Cursor c : FakeMediaStore.cursors) {
            assertTrue(c.isClosed());
        }
    }
}
