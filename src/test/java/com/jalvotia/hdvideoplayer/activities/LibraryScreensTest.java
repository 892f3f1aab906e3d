/*
 * Tests the video library screens, AllVideos, FolderActivity and MediaActivity, against
 * FakeMediaStore. setUp fills the store with three Movies videos whose orders by name, size,
 * duration and date all differ, and grants READ_MEDIA_VIDEO. The helpers open the sort dialog
 * through the options item R.id.myDialog, tap a key, an order and Done, then read the titles from
 * the recycler view. Filtering and swipe-to-favourite finish off the main thread, so the tests
 * poll or queue work behind the disk executor before checking. Ad state is reset before each test
 * and the ad show-failure switch after each.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.database.AppExecutors;
import testsupport.FakeMediaStore;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    @Before
    public void setUp() {
        FakeMediaStore.install();
        // name a<b<c; size b<c<a; duration a<c<b (00:05, 30:00, 01:05:00: a text sort would differ); date b<a<c
        FakeMediaStore.add("Movies", "b.mp4", 1, 3900000, "1280x720", 300, 100);
        FakeMediaStore.add("Movies", "a.mp4", 2, 5000, "640x480", 5000000, 200);
        FakeMediaStore.add("Movies", "c.mp4", 3, 1800000, "1920x1080", 2000000, 300);
        // With the permission granted, the screens query the store rather than asking for access.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // The click count starts at 1 with no interstitial loaded, so no ad is ready for any tap.
        AdState.clickCount = 1;
        InterstitialLoader.interstitialAd = null;
    }

    @After
    public void adsShow() {
        // The show-failure switch is static, so it is turned off again for the tests that follow.
        InterstitialAd.setShowFailsForTests(false);
    }

    /**
     * Gives the titles in the order shown, for example "a.mp4,b.mp4,c.mp4".
     */
    static String titles(RecyclerView rv) {
        return String.join(",", Screen.texts(rv, R.id.video_title));
    }

    static void sort(android.app.Activity a, int key, int order) {
        // Selecting the myDialog item opens the sort dialog, which is then the latest dialog.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(key).performClick();
        d.findViewById(order).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        // Done must close the dialog, or the next sort would tap a stale one.
        assertFalse(d.isShowing());
    }

    @Test
    public void allVideosSortsByNameAndDurationBothWays() {
        AllVideos a = Robolectric.buildActivity(AllVideos.class).setup().get();
        Screen.idle();
        assertTrue(a.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(3, Screen.texts(a.recyclerView, R.id.video_title).size());
        // Duration ascending is a (5000 ms), then c (1800000), then b (3900000), which differs
        // from the name order. This shows the sort uses the numeric durations.
        Object[][] cases = {
                {R.id.sortName, R.id.sortAscending, "a.mp4,b.mp4,c.mp4"},
                {R.id.sortName, R.id.sortDescending, "c.mp4,b.mp4,a.mp4"},
                {R.id.sortDuration, R.id.sortAscending, "a.mp4,c.mp4,b.mp4"},
                {R.id.sortDuration, R.id.sortDescending, "b.mp4,c.mp4,a.mp4"},
        };
        // AllVideos (like MediaActivity) sorts by name and duration only; the other keys keep the order.
        for (Object[] c : cases) {
            sort(a, (Integer) c[0], (Integer) c[1]);
            assertEquals(Arrays.toString(c), c[2], titles(a.recyclerView));
        }
        // Choosing the list view and Done switches the grid to a plain list.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.listView).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        assertFalse(a.recyclerView.getLayoutManager() instanceof GridLayoutManager);
    }

    /** A video with no duration lists as 00:00; the media query's cursor is closed. */
    @Test
    public void allVideosListsAVideoWithoutDurationAndClosesItsQuery() {
        // The fourth row added is d; nulling element 3 of that row removes its duration, and the
        // screen must show 00:00 rather than fail.
        FakeMediaStore.add("Movies", "d.mp4", 4, 0, "640x480", 100, 400);
        FakeMediaStore.rows.get(3)[3] = null;
        AllVideos a = Robolectric.buildActivity(AllVideos.class).setup().get();
        Screen.idle();
        assertEquals("a.mp4,b.mp4,c.mp4,d.mp4", titles(a.recyclerView));
        assertEquals("00:00", Screen.texts(a.recyclerView, R.id.duration).get(3));
        // A non-empty record shows that a query ran, and every cursor it returned has been closed.
        assertFalse(FakeMediaStore.cursors.isEmpty());
        for (android.database.Cursor c : FakeMediaStore.cursors) assertTrue(c.isClosed());
    }

    @Test
    public void allVideosSearchAndSwipeToFavourites() throws Exception {
        AllVideos a = Robolectric.buildActivity(AllVideos.class).setup().get();
        Screen.idle();
        // "c." matches only c.mp4; an empty filter brings all three back.
        a.adapter.getFilter().filter("c.");
        Screen.idle();
        assertEquals("c.mp4", titles(a.recyclerView));
        a.adapter.getFilter().filter("");
        Screen.idle();
        assertEquals(3, Screen.texts(a.recyclerView, R.id.video_title).size());

        // The swipe handler is attached as an item decoration, so it is found among the
        // decorations.
        ItemTouchHelper helper = null;
        for (int i = 0; i < a.recyclerView.getItemDecorationCount(); i++)
            if (a.recyclerView.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) a.recyclerView.getItemDecorationAt(i);
        // The helper keeps its callback in a field that is not public, so reflection reaches it to
        // call onSwiped directly.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        RecyclerView.ViewHolder holder = a.recyclerView.findViewHolderForAdapterPosition(0);
        // The id is read before the swipe, while row 0 is still in the adapter's static list.
        int id = ui.adapter.VideoAdapter.videoList.get(0).id;
        ((ItemTouchHelper.Callback) f.get(helper)).onSwiped(holder, ItemTouchHelper.LEFT);
        // The swipe inserts on the single disk thread; a read queued after it sees the row.
        FutureTask<Boolean> saved = new FutureTask<>(() -> AppDatabase.getInstance(a).videoDao().existsById(id));
        AppExecutors.getInstance().diskIO.execute(saved);
        // The read waits at most ten seconds, so a swipe that never saved fails instead of
        // hanging.
        assertTrue(saved.get(10, TimeUnit.SECONDS));
        // The swipe then reloads the list on the same thread and posts it; let that land here, not in the next test.
        FutureTask<Void> reloaded = new FutureTask<>(() -> null);
        AppExecutors.getInstance().diskIO.execute(reloaded);
        reloaded.get(10, TimeUnit.SECONDS);
        Screen.idle();
    }

    @Test
    public void folderActivityOpensAFolderInMediaActivity() {
        // A second folder, DCIM, gets one video, so the folder list has two entries.
        FakeMediaStore.add("DCIM", "d.mp4", 4, 1000, "640x480", 100, 50);
        FolderActivity f = Robolectric.buildActivity(FolderActivity.class).setup().get();
        Screen.idle();
        // Folders show by name, DCIM before Movies.
        assertEquals(Arrays.asList("DCIM", "Movies"), Screen.texts(f.recyclerView, R.id.foldername));
        // Row 1 is Movies, and its name goes into the started intent as "foldername".
        Screen.row(f.recyclerView, 1).performClick();
        Screen.idle();
        Intent next = Screen.nextStarted(f);
        assertEquals(MediaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Movies", next.getStringExtra("foldername"));

        // MediaActivity is built from the very intent FolderActivity started, so it gets the same
        // extras.
        MediaActivity m = Robolectric.buildActivity(MediaActivity.class, next).setup().get();
        Screen.idle();
        // MediaActivity.onResume shows the folder's videos sorted by MediaStore id (b=1, a=2, c=3).
        assertEquals("b.mp4,a.mp4,c.mp4", titles(m.recyclerView));
        // Name descending gives c, b, a; duration ascending then gives a, c, b, the same orders
        // AllVideos gives.
        sort(m, R.id.sortName, R.id.sortDescending);
        assertEquals("c.mp4,b.mp4,a.mp4", titles(m.recyclerView));
        sort(m, R.id.sortDuration, R.id.sortAscending);
        assertEquals("a.mp4,c.mp4,b.mp4", titles(m.recyclerView));
        m.adapter.getFilter().filter("a.");
        Screen.idle();
        assertEquals("a.mp4", titles(m.recyclerView));
    }

    /** The folder screen's Done at an ad slot: with no ad the count moves on; an ad that fails to show closes both dialogs. */
    @Test
    public void folderDoneGoesOnWhenTheAdIsMissingOrFailsToShow() {
        FolderActivity f = Robolectric.buildActivity(FolderActivity.class).setup().get();
        Screen.idle();
        // A count of 3 puts the next Done at an ad slot; with no ad loaded the count still moves
        // on to 4.
        AdState.clickCount = 3;
        f.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        assertEquals(4, AdState.clickCount);

        // Loads an interstitial with the main ad id so that the next Done finds one ready.
        new InterstitialLoader(f).loadInterstitial(AdState.mainInterstitialAdId);
        Screen.idle();
        AdState.clickCount = 3;
        InterstitialAd.setShowFailsForTests(true);
        f.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
        Dialog folder = ShadowDialog.getLatestDialog();
        folder.findViewById(R.id.btn_done).performClick();
        // Done now shows a loading dialog, which becomes the latest dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        Screen.idle();
        // Once the show fails, the loading and folder dialogs are both closed and no ad counts as
        // showing.
        assertFalse(loading.isShowing());
        assertFalse(folder.isShowing());
        assertFalse(AdState.adShowing);
    }

    /**
     * The folder screen: the saved sort on the next visit, a video added meanwhile shown on return,
     * the search cleared shows all, the back arrow closes the screen while the search box has focus.
     */
    @Test
    public void mediaActivityKeepsItsSortAndSearchAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class).putExtra("foldername", "Movies");
        // A first MediaActivity sets name descending. A second one, built fresh, still shows that
        // order, so the choice is stored beyond the activity.
        sort(Robolectric.buildActivity(MediaActivity.class, intent).setup().get(), R.id.sortName, R.id.sortDescending);
        ActivityController<MediaActivity> c = Robolectric.buildActivity(MediaActivity.class, intent).setup();
        MediaActivity m = c.get();
        Screen.idle();
        assertEquals("c.mp4,b.mp4,a.mp4", titles(m.recyclerView));
        FakeMediaStore.add("Movies", "d.mp4", 4, 1000, "640x480", 100, 50);
        // Running the lifecycle through restart reaches onResume again, which reloads and shows d,
        // placed first under name descending.
        c.pause().stop().restart().start().resume();
        Screen.idle();
        assertEquals("d.mp4,c.mp4,b.mp4,a.mp4", titles(m.recyclerView));

        Toolbar toolbar = m.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // The search view is expanded, then the query is set and submitted.
        search.setIconified(false);
        search.setQuery("b.", true);
        waitFor(() -> titles(m.recyclerView).equals("b.mp4"));
        search.setQuery("", false);
        waitFor(() -> titles(m.recyclerView).equals("d.mp4,c.mp4,b.mp4,a.mp4"));

        View text = search.findViewById(androidx.appcompat.R.id.search_src_text);
        // Focus goes to the search text, so the back arrow is tested while the search box has
        // focus.
        assertTrue(text.requestFocus());
        // Robolectric's activity reports the focus it is given, not the window's.
        Shadows.shadowOf(m).setCurrentFocus(m.getWindow().getDecorView().findFocus());
        // The home arrow finishes the screen even with the search box focused.
        m.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(m.isFinishing());
    }

    /** Runs the main looper until ok holds (the filter works on its own thread). */
    static void waitFor(java.util.function.BooleanSupplier ok) {
        // Tries up to 300 rounds of a 10 ms sleep followed by a main-looper idle, about three
        // seconds. The final assertion fails if the condition never held.
        for (int i = 0; i < 300 && !ok.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }
}
