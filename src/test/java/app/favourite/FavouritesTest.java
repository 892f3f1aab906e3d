/*
 * Drives the favourites feature end to end under Robolectric. Each test seeds three videos into a
 * fake media store, reaches a screen the way a user would, and taps hearts, rows, the search box
 * or the sort dialog. It then checks both the rows on screen and the names stored in the Room
 * table. The static helpers all lean on the app's disk executor: onDisk queues work behind what is
 * already there and waits for it, settle alternates that with idling the main looper, and holdDisk
 * blocks the executor so background lookups can be made to finish after rows are drawn. setUp and
 * tearDown reset the ad state and the database singleton so each test starts alike.
 */
package app.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.database.AppExecutors;
import model.VideoItem;
import testsupport.FakeMediaStore;
import testsupport.Screen;

/** Favourites: the heart on video rows, the Room table VIDEO in "favDB", and the Favourites tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void setUp() {
        // Ids 1, 2 and 3 go to b, a and c. By date, newest first, the Videos tab therefore shows
        // c, a, b, which is why row 1 there is a.mp4.
        FakeMediaStore.install();
        // name a<b<c; size b<c<a (c has more digits than b: a text sort would differ); duration a<c<b (00:05, 30:00, 01:05:00: a text sort would differ); date b<a<c
        FakeMediaStore.add("Movies", "b.mp4", 1, 3900000, "1280x720", 300, 1700000100);
        FakeMediaStore.add("Movies", "a.mp4", 2, 5000, "640x480", 5000000, 1700000200);
        FakeMediaStore.add("DCIM", "c.mp4", 3, 1800000, "1920x1080", 2000000, 1700000300);
        // Grants the media permission up front, so no test has to pass through a permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // A count of 1 with no interstitial loaded means a row tap plays directly; tests that want
        // an ad slot set the count to 3 themselves.
        AdState.clickCount = 1;
        InterstitialLoader.interstitialAd = null;
        // Forgetting the singleton makes the next getInstance open the database afresh for this
        // test.
        AppDatabase.instance = null;
    }

    @After
    public void tearDown() {
        // Turns back off the failing-show switch that one test sets.
        com.google.android.gms.ads.interstitial.InterstitialAd.setShowFailsForTests(false);
        // Drains queued disk work before the database is closed, so no queued task runs against a
        // closed instance.
        onDisk(() -> null);
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** Runs c on the app's disk executor after the work already queued there, and waits for it. */
    static <T> T onDisk(Callable<T> c) {
        // A FutureTask carries back both the result and any exception thrown on the disk thread.
        FutureTask<T> task = new FutureTask<>(c);
        AppExecutors.getInstance().diskIO.execute(task);
        try {
            // The ten-second limit makes a stuck executor fail the test instead of hanging it; the
            // timeout and any task exception are rethrown unchecked.
            return task.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the disk work and the main looper run until both are quiet. */
    static void settle() {
        // Three passes allow for disk work that posts to the main thread, which may in turn queue
        // more disk work, as a heart tap does when it stores and then redraws.
        for (int i = 0; i < 3; i++) {
            onDisk(() -> null);
            Screen.idle();
        }
    }

    static void waitFor(BooleanSupplier ok) {
        // Polls up to 500 times, 10 ms apart, idling the main looper on each pass, so it waits
        // about five seconds before the final assert fails. It is used where search filtering
        // delivers its results asynchronously.
        for (int i = 0; i < 500 && !ok.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    static List<String> stored() {
        List<String> names = new ArrayList<>();
        // Reads the table on the disk thread, because Room refuses main-thread queries by default.
        for (VideoItem v : onDisk(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).videoDao().getAllVideos())) names.add(v.name);
        // Sorting by natural order makes the comparisons independent of the table's row order.
        names.sort(null);
        return names;
    }

    static void store(String... names) {
        for (String n : names) {
            // Each name is inserted in its own disk task. A name not in the fake store inserts
            // nothing.
            onDisk(() -> {
                for (Object[] r : FakeMediaStore.rows) {
                    if (!r[2].equals(n)) continue;
                    // Columns are used as url, id, name, then resolution, size and date at indexes
                    // 4 to 6. The duration is always stored as "00:00".
                    VideoItem v = new VideoItem((String) r[0], (Integer) r[1], n, "00:00", (String) r[4], (String) r[5], (String) r[6]);
                    v.favourite = true;
                    AppDatabase.getInstance(RuntimeEnvironment.getApplication()).videoDao().insert(v);
                }
                return null;
            });
        }
    }

    /** Holds the disk executor, as a slow media query would, until the latch is counted down. */
    static CountDownLatch holdDisk() {
        CountDownLatch slow = new CountDownLatch(1);
        // Occupies the single disk task slot until counted down, or for at most ten seconds, so
        // later disk work queues behind it.
        AppExecutors.getInstance().diskIO.execute(() -> {
            try {
                slow.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return slow;
    }

    static void restart() {
        // Drains pending work, then closes and forgets the database, so the next open reads favDB
        // from disk as after an app restart. The database must already be open here, because
        // instance is dereferenced.
        onDisk(() -> null);
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    static boolean heartFilled(View row) {
        ImageView heart = row.findViewById(R.id.ivHeart);
        // Only the filled-heart resource counts as filled; any other drawable reads as empty.
        return Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_filled_grad;
    }

    static MainActivity openVideosTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
        // bottomNavigation is static, so it is reached through the class. settle then waits for
        // the video query and its redraw.
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
        settle();
        return main;
    }

    /** Home -> settings menu -> Favourites, as the user opens the tab. */
    static MainActivity openFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
        main.findViewById(R.id.imgSetting).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The favourites entry must also close the menu, which the next assert checks.
        menu.findViewById(R.id.settings_favourites).performClick();
        assertFalse(menu.isShowing());
        // Advances the main clock by 300 ms, so that any delayed step of opening the tab runs
        // before settle.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertTrue(main.favouriteFragment.isResumed());
        return main;
    }

    static RecyclerView favList() {
        return Screen.layout(FavouriteFragment.recyclerView);
    }

    static List<String> favTitles() {
        return Screen.texts(FavouriteFragment.recyclerView, R.id.video_title);
    }

    static Dialog sortDialog(MainActivity main) {
        // Opens the dialog through the fragment's options item and returns the dialog the fragment
        // keeps.
        main.favouriteFragment.onOptionsItemSelected(new RoboMenuItem(R.id.myDialog));
        return main.favouriteFragment.sortDialog;
    }

    static void sortBy(MainActivity main, int key, int order) {
        Dialog d = sortDialog(main);
        // Key first, then direction, then Done. The assert confirms that Done closes the dialog.
        d.findViewById(key).performClick();
        d.findViewById(order).performClick();
        d.findViewById(R.id.btn_done).performClick();
        assertFalse(d.isShowing());
        Screen.idle();
    }

    @Test
    public void heartOnAVideoRowStoresTheFavouriteAcrossARestartAndUnmarksIt() {
        openVideosTab();
        RecyclerView rv = Screen.layout(VideoFragment.videoRecycler);
        // The heart of a.mp4 is still empty before the tap.
        View row = Screen.row(rv, 1); // newest first: c, a, b
        assertFalse(heartFilled(row));
        row.findViewById(R.id.ivHeart).performClick();
        settle();
        assertTrue(heartFilled(row));
        assertEquals(Arrays.asList("a.mp4"), stored());

        // After a restart, the heart state must come from favDB and not from memory. Row 1 (a.mp4)
        // is filled and row 0 (c.mp4) is not.
        restart();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("favDB").exists());
        openVideosTab();
        rv = Screen.layout(VideoFragment.videoRecycler);
        assertEquals(Arrays.asList("a.mp4"), stored());
        assertTrue(heartFilled(Screen.row(rv, 1)));
        assertFalse(heartFilled(Screen.row(rv, 0)));

        // Tapping the filled heart again unmarks the video and deletes its row, leaving the table
        // empty.
        Screen.row(rv, 1).findViewById(R.id.ivHeart).performClick();
        settle();
        assertFalse(heartFilled(Screen.row(rv, 1)));
        assertEquals(new ArrayList<String>(), stored());
    }

    @Test
    public void heartOnAFolderVideoMarksAndUnmarksIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);
        settle();
        Screen.row(Screen.layout(FolderFragment.folderRecyclerView), 1).performClick(); // Movies
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof FolderVideoFragment);
        RecyclerView rv = Screen.layout(FolderVideoFragment.recyclerView);
        // The row index is looked up by title so the test does not depend on the folder list's
        // order.
        int at = Screen.texts(rv, R.id.video_title).indexOf("b.mp4");
        Screen.row(rv, at).findViewById(R.id.ivHeart).performClick();
        settle();
        assertTrue(heartFilled(Screen.row(rv, at)));
        assertEquals(Arrays.asList("b.mp4"), stored());
        Screen.row(rv, at).findViewById(R.id.ivHeart).performClick();
        settle();
        assertFalse(heartFilled(Screen.row(rv, at)));
        assertEquals(new ArrayList<String>(), stored());
    }

    @Test
    public void heartOnTheMediaListMarksAndUnmarksIt() {
        // started as FolderActivity's row starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.jalvotia.hdvideoplayer.activities.MediaActivity.class);
        // The folder name is the only extra the media list is given here.
        intent.putExtra("foldername", "Movies");
        com.jalvotia.hdvideoplayer.activities.MediaActivity media = Robolectric.buildActivity(com.jalvotia.hdvideoplayer.activities.MediaActivity.class, intent).setup().get();
        settle();
        RecyclerView rv = Screen.layout(media.recyclerView);
        int at = Screen.texts(rv, R.id.video_title).indexOf("a.mp4");
        Screen.row(rv, at).findViewById(R.id.ivHeart).performClick();
        settle();
        assertTrue(heartFilled(Screen.row(rv, at)));
        assertEquals(Arrays.asList("a.mp4"), stored());
        Screen.row(rv, at).findViewById(R.id.ivHeart).performClick();
        settle();
        assertFalse(heartFilled(Screen.row(rv, at)));
        assertEquals(new ArrayList<String>(), stored());
    }

    /** The media list's heart follows the flag even when the disk work ends after the row was redrawn. */
    @Test
    public void heartOnTheMediaListShowsTheNewStateAfterSlowDiskWork() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.jalvotia.hdvideoplayer.activities.MediaActivity.class);
        intent.putExtra("foldername", "Movies");
        com.jalvotia.hdvideoplayer.activities.MediaActivity media = Robolectric.buildActivity(com.jalvotia.hdvideoplayer.activities.MediaActivity.class, intent).setup().get();
        settle();
        RecyclerView rv = Screen.layout(media.recyclerView);
        // Blocks the disk executor so the heart's database work cannot finish before the row is
        // laid out again below.
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1);
        AppExecutors.getInstance().diskIO.execute(() -> {
            try {
                busy.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Screen.row(rv, 0).findViewById(R.id.ivHeart).performClick();
        // Redraws the rows while the write is still pending. Once released, the heart must show
        // the new state and not the state read at redraw time.
        Screen.layout(rv);
        busy.countDown();
        settle();
        assertTrue(heartFilled(Screen.row(rv, 0)));
    }

    /** A tap on a favourite at an ad slot with no ad loaded plays it and moves the count on. */
    @Test
    public void tapAtAnAdSlotWithNoAdMovesTheCountOn() {
        store("a.mp4");
        openFavourites();
        InterstitialLoader.interstitialAd = null;
        // With no ad loaded, a tap at count 3 plays the video and the count still moves on to 4.
        AdState.clickCount = 3;
        Screen.row(favList(), 0).performClick();
        assertEquals(4, AdState.clickCount);
    }

    @Test
    public void favouritesTabListsOnlyTheStoredFavourites() {
        store("a.mp4", "c.mp4");
        openFavourites();
        assertEquals(View.VISIBLE, FavouriteFragment.recyclerView.getVisibility());
        assertEquals(View.GONE, FavouriteFragment.emptyView.getVisibility());
        // The grid is the default layout when no choice has been saved.
        assertTrue(favList().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList("a.mp4", "c.mp4"), favTitles());
        assertTrue(heartFilled(Screen.row(favList(), 0)));
        // The resolution text is the one stored with a.mp4, "640x480".
        assertEquals("640x480", Screen.texts(FavouriteFragment.recyclerView, R.id.video_resolution).get(0));
    }

    /** The Favourite screen lists the stored favourites; a submitted search filters, clearing restores. */
    @Test
    public void favouriteScreenListsTheStoredFavouritesAndSearchesThem() {
        store("a.mp4", "c.mp4");
        com.jalvotia.hdvideoplayer.activities.Favourite f = Robolectric.buildActivity(com.jalvotia.hdvideoplayer.activities.Favourite.class).setup().get();
        settle();
        assertEquals(Arrays.asList("a.mp4", "c.mp4"), Screen.texts(f.recyclerView, R.id.video_title));
        SearchView search = searchIn(f.getWindow().getDecorView());
        search.setIconified(false);
        // Submitting "c." narrows the list to c.mp4. The empty query that follows is not
        // submitted, yet it still restores both rows.
        search.setQuery("c.", true);
        waitFor(() -> Screen.texts(f.recyclerView, R.id.video_title).equals(Arrays.asList("c.mp4")));
        search.setQuery("", false);
        waitFor(() -> Screen.texts(f.recyclerView, R.id.video_title).size() == 2);
    }

    static SearchView searchIn(View v) {
        // Depth-first search of the view tree that returns the first SearchView found, or null
        // when there is none.
        if (v instanceof SearchView) return (SearchView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                SearchView s = searchIn(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    /** Rows bound before the disk thread has read the favourites get their heart once it has. */
    @Test
    public void mediaListFillsTheHeartOfAStoredFavourite() {
        store("a.mp4");
        // The favourite is stored first, so the lookup of a.mp4 is only delayed by the held
        // executor, never missing.
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        AppExecutors.getInstance().diskIO.execute(() -> {
            try {
                hold.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.jalvotia.hdvideoplayer.activities.MediaActivity.class);
        intent.putExtra("foldername", "Movies");
        com.jalvotia.hdvideoplayer.activities.MediaActivity media = Robolectric.buildActivity(com.jalvotia.hdvideoplayer.activities.MediaActivity.class, intent).setup().get();
        Screen.idle();
        int at = Screen.texts(media.recyclerView, R.id.video_title).indexOf("a.mp4");
        // Rows bound while the executor is held show an empty heart, and the same row must fill
        // once the lookup runs.
        assertFalse(heartFilled(Screen.row(media.recyclerView, at)));
        hold.countDown();
        settle();
        assertTrue(heartFilled(Screen.row(media.recyclerView, at)));
    }

    @Test
    public void noFavouriteShowsTheEmptyView() {
        openFavourites();
        assertEquals(View.VISIBLE, FavouriteFragment.emptyView.getVisibility());
        assertEquals(View.GONE, FavouriteFragment.recyclerView.getVisibility());
    }

    @Test
    public void typingInTheFavouritesSearchFiltersByTitleAndClearingRestores() {
        store("a.mp4", "b.mp4", "c.mp4");
        MainActivity main = openFavourites();
        // Creates a row holder before any filtering, so holders from both before and during a
        // search are exercised.
        main.favouriteFragment.adapter.onCreateViewHolder(favList(), 0);
        SearchView search = (SearchView) FavouriteFragment.searchMenuItem.getActionView();
        // typed, not submitted
        search.setQuery("B.", false);
        waitFor(() -> favTitles().equals(Arrays.asList("b.mp4")));
        // a relayout makes a new row holder while the list is narrowed
        main.favouriteFragment.adapter.onCreateViewHolder(favList(), 0);
        search.setQuery("zzz", false);
        // A query that matches nothing switches to the empty view.
        waitFor(() -> FavouriteFragment.emptyView.getVisibility() == View.VISIBLE);
        search.setQuery("", false);
        waitFor(() -> favTitles().size() == 3);
        // a favourite removed with its heart stays gone when the search is cleared again
        Screen.row(favList(), 0).findViewById(R.id.ivHeart).performClick();
        settle();
        search.setQuery("zzz", false);
        waitFor(() -> FavouriteFragment.emptyView.getVisibility() == View.VISIBLE);
        search.setQuery("", false);
        waitFor(() -> favTitles().size() == 2);
    }

    @Test
    public void sortDialogOrdersTheFavouritesByEachKeyBothWays() {
        store("a.mp4", "b.mp4", "c.mp4");
        MainActivity main = openFavourites();
        sortBy(main, R.id.sortName, R.id.sortAscending);
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), favTitles());
        sortBy(main, R.id.sortName, R.id.sortDescending);
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "a.mp4"), favTitles());
        // Sizes b=300, c=2000000, a=5000000 give b, c, a ascending. A text sort would put 2000000
        // before 300.
        sortBy(main, R.id.sortSize, R.id.sortAscending);
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), favTitles());
        sortBy(main, R.id.sortSize, R.id.sortDescending);
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), favTitles());
        // The seeded durations a=5000, c=1800000, b=3900000 give a, c, b ascending.
        sortBy(main, R.id.sortDuration, R.id.sortAscending);
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), favTitles());
        sortBy(main, R.id.sortDuration, R.id.sortDescending);
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), favTitles());
        // the date's "ascending" button reads "newest"
        sortBy(main, R.id.sortDate, R.id.sortAscending);
        assertEquals(Arrays.asList("c.mp4", "a.mp4", "b.mp4"), favTitles());
        sortBy(main, R.id.sortDate, R.id.sortDescending);
        assertEquals(Arrays.asList("b.mp4", "a.mp4", "c.mp4"), favTitles());
        // All three files share one type, so only the row count and the saved option name are
        // checked.
        sortBy(main, R.id.sortType, R.id.sortAscending);
        assertEquals(3, favTitles().size());
        assertEquals("mSortType", main.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mSortOption", null));
    }

    @Test
    public void cancelRestoresTheLayoutAndSortChosenBefore() {
        store("a.mp4", "b.mp4", "c.mp4");
        MainActivity main = openFavourites();
        Dialog d = sortDialog(main);
        // The first pass saves list layout with size descending: a (5000000), c, b.
        d.findViewById(R.id.listView).performClick();
        d.findViewById(R.id.sortSize).performClick();
        d.findViewById(R.id.sortDescending).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        assertFalse(favList().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), favTitles());

        d = sortDialog(main);
        d.findViewById(R.id.gridView).performClick();
        d.findViewById(R.id.sortName).performClick();
        d.findViewById(R.id.sortAscending).performClick();
        // The second pass chooses grid, name and ascending, then cancels. The layout, the order
        // and all three saved preferences must stay as the first pass left them.
        d.findViewById(R.id.btn_no).performClick();
        Screen.idle();
        assertFalse(d.isShowing());
        assertFalse(favList().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), favTitles());
        android.content.SharedPreferences prefs = main.getSharedPreferences("mData", Context.MODE_PRIVATE);
        assertEquals("1", prefs.getString("mFlag", null));
        assertEquals("mSortSize", prefs.getString("mSortOption", null));
        assertEquals("Desc", prefs.getString("mSortAscDesc", null));

        // the dialog opens again on the restored choice
        d = sortDialog(main);
        // The direction label on reopening follows the restored size option.
        assertEquals(main.getString(R.string.order_small), ((TextView) d.findViewById(R.id.txtAsc)).getText().toString());
    }

    @Test
    public void tappingAFavouritePlaysTheFavouritesAtThatPosition() {
        store("a.mp4", "c.mp4");
        MainActivity main = openFavourites();
        Screen.row(favList(), 1).performClick();
        Intent play = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        // pos is the tapped index, and jsondata carries the whole displayed list as Gson JSON, so
        // the player receives both.
        assertEquals(1, play.getIntExtra("pos", -1));
        List<VideoItem> items = new Gson().fromJson(play.getStringExtra("jsondata"), new TypeToken<List<VideoItem>>() {}.getType());
        assertEquals(2, items.size());
        // The fake store builds each url from folder and file name.
        assertTrue(items.get(1).url.endsWith("/DCIM/c.mp4"));
    }

    @Test
    public void heartOnTheFavouritesTabRemovesTheFavourite() {
        store("a.mp4", "c.mp4");
        openFavourites();
        Screen.row(favList(), 0).findViewById(R.id.ivHeart).performClick();
        settle();
        assertEquals(Arrays.asList("c.mp4"), favTitles());
        assertEquals(Arrays.asList("c.mp4"), stored());
        // Removing the last favourite leaves the table empty and brings up the empty view.
        Screen.row(favList(), 0).findViewById(R.id.ivHeart).performClick();
        settle();
        assertEquals(new ArrayList<String>(), stored());
        assertEquals(View.VISIBLE, FavouriteFragment.emptyView.getVisibility());
    }

    @Test
    public void optionsSheetOfAFavouriteActsOnThatVideo() {
        store("a.mp4", "b.mp4", "c.mp4");
        MainActivity main = openFavourites();
        Screen.row(favList(), 1).findViewById(R.id.video_option).performClick();
        Screen.idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet");
        // The details entry of the options sheet must show the tapped video, b.mp4, and must
        // change neither the list nor the table.
        sheet.getView().findViewById(R.id.details).performClick();
        Screen.idle();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("b.mp4", ((TextView) details.findViewById(R.id.tvFileNameDialog)).getText().toString());
        assertEquals(3, favTitles().size());
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), stored());
    }

    @Test
    public void aSlowLoadIsStillSortedAndShowsRowsWithoutDurationUnderOneBanner() {
        // Row 0 of the fake store is b.mp4, the first one added; column 3 is its duration.
        FakeMediaStore.rows.get(0)[3] = null; // b.mp4: no duration
        store("a.mp4", "b.mp4", "c.mp4");
        // Name descending is saved before the activity starts, so the first load must already
        // apply it: c, b, a.
        RuntimeEnvironment.getApplication().getSharedPreferences("mData", Context.MODE_PRIVATE).edit()
                .putString("mSortOption", "mSortName").putString("mSortAscDesc", "Desc").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
        CountDownLatch slow = holdDisk();
        main.findViewById(R.id.imgSetting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.settings_favourites).performClick();
        // Holding the executor through a second of main-thread time makes the list load slowly.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        slow.countDown();
        settle();
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "a.mp4"), favTitles());
        // Row 1 is b.mp4; its duration shows "00:00".
        assertEquals("00:00", Screen.texts(FavouriteFragment.recyclerView, R.id.duration).get(1));
        sortBy(main, R.id.sortName, R.id.sortAscending);
        // Re-sorting must leave a single banner in the ad container, not add another.
        assertEquals(1, FavouriteFragment.adContainer.getChildCount());
    }

    @Test
    public void anInterstitialThatFailsToShowStillSortsAndPlaysTheFavourite() {
        store("a.mp4", "b.mp4", "c.mp4");
        MainActivity main = openFavourites();
        new InterstitialLoader(main).loadInterstitial("test");
        Screen.idle();
        // An interstitial is loaded but fails when shown; count 3 is the ad slot for both the sort
        // and the tap below.
        com.google.android.gms.ads.interstitial.InterstitialAd.setShowFailsForTests(true);
        AdState.clickCount = 3;
        Dialog d = sortDialog(main);
        d.findViewById(R.id.sortName).performClick();
        d.findViewById(R.id.sortDescending).performClick();
        d.findViewById(R.id.btn_done).performClick();
        Screen.idle();
        assertFalse(d.isShowing());
        // A failed ad must leave no dialog showing, and the sort must still be applied.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "a.mp4"), favTitles());

        AdState.clickCount = 3;
        Screen.row(favList(), 1).performClick();
        Screen.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screen.playerStartedAt(main, 1);
        // The player starts at the tapped position and the ad-showing flag ends cleared.
        assertFalse(AdState.adShowing);
    }

    @Test
    public void heartsOfFavouritesFoundInTheBackgroundFillOnceFound() {
        store("a.mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
        // The executor is held while the Videos tab builds its rows, so they are laid out before
        // the favourites are read.
        CountDownLatch slow = holdDisk();
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
        Screen.idle();
        RecyclerView rv = Screen.layout(VideoFragment.videoRecycler);
        slow.countDown();
        settle();
        assertTrue(heartFilled(Screen.row(rv, Screen.texts(rv, R.id.video_title).indexOf("a.mp4"))));

        // a search while the folder's favourites are still being looked up
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);
        settle();
        slow = holdDisk();
        Screen.row(Screen.layout(FolderFragment.folderRecyclerView), 1).performClick(); // Movies
        Screen.idle();
        FolderVideoFragment f = (FolderVideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        // Filters on "b" while the folder's favourite lookup is still held. Clearing the filter
        // later must still show a.mp4's heart filled by that lookup.
        f.adapter.getFilter().filter("b");
        Screen.idle();
        slow.countDown();
        settle();
        f.adapter.getFilter().filter("");
        settle();
        rv = Screen.layout(FolderVideoFragment.recyclerView);
        assertTrue(heartFilled(Screen.row(rv, Screen.texts(rv, R.id.video_title).indexOf("a.mp4"))));
    }
}
