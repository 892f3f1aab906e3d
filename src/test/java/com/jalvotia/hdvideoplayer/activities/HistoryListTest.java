/*
 * Drives the home screen's history list. Visits are written straight into HistoryDbHelper, then
 * MainActivity is started through HomeScreen.start(). The helpers read a row's title and subtitle,
 * open a row's popup menu and tap an item by id, and count rows in the visited_pages table with
 * raw SQL. Each step can therefore compare what the list shows with what the table holds. After
 * each tap, idle advances the main looper so that clicks, popups and list reloads have run before
 * the checks.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HomeScreen.idle;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;

import history.HistoryDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.HomeScreen;

/** The history list on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {

    /**
     * The 5 ms pause keeps successive visits apart in time, because the tests check the
     * newest-first order of rows that are added one right after another.
     */
    static void visit(HistoryDbHelper db, String title, String link) throws InterruptedException {
        db.addPage(title, link);
        Thread.sleep(5);
    }

    static String rowText(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out, so only positions already
        // on screen are asked for; here there are at most three.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.row_history_title)).getText() + "|"
                + ((TextView) row.findViewById(R.id.row_history_subtitle)).getText();
    }

    /** Opens a row's menu and taps one of its items in the popup that shows. */
    static void menuItem(RecyclerView list, int position, int itemId) {
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.row_history_menu).performClick();
        idle(1);
        // The popup is not reachable from the row, so it is taken from the application shadow as
        // the popup window shown most recently.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's layout nesting is not fixed, so its content is searched for the list that
        // holds the menu entries.
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Each adapter entry is a MenuItem and is matched by id rather than by position, so
            // the menu order does not matter.
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // Passes the child view, position and adapter id, as a real tap on the list would.
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                idle(1);
                return;
            }
        }
        // Fails the test when the popup lacks the item, instead of passing silently without a tap.
        throw new AssertionError("no menu item " + itemId);
    }

    /**
     * Searches depth first and returns the first ListView found, the view itself included. It
     * returns null when no descendant is a ListView.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int rows(HistoryDbHelper db) {
        // COUNT(*) always yields exactly one row, so moveToFirst then column 0 gives the count;
        // try-with-resources closes the cursor.
        try (Cursor c = db.database.rawQuery("SELECT COUNT(*) FROM visited_pages", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Rows newest first; a page visited again moves to the top, once. */
    @Test
    public void rowsAreNewestFirst() throws Exception {
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        visit(db, "A", "http://127.0.0.1:9/a");
        visit(db, "B", "http://127.0.0.1:9/b");
        visit(db, "C", "http://127.0.0.1:9/c");
        // A second visit to the same link under a new title leaves three rows, not four, and that
        // row moves to the top carrying the new title.
        visit(db, "A again", "http://127.0.0.1:9/a");
        MainActivity a = HomeScreen.start();
        RecyclerView list = a.findViewById(R.id.rvRecentList);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("A again|http://127.0.0.1:9/a", rowText(list, 0));
        assertEquals("C|http://127.0.0.1:9/c", rowText(list, 1));
        assertEquals("B|http://127.0.0.1:9/b", rowText(list, 2));
        // With rows present, the empty-list hint is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tvhinthistory).getVisibility());
    }

    @Test
    public void tapMenuAndClear() throws Exception {
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        // B is visited before A, so the list shows A at position 0 and B at position 1.
        visit(db, "B", "http://127.0.0.1:9/b");
        visit(db, "A", "http://127.0.0.1:9/a");
        MainActivity a = HomeScreen.start();
        RecyclerView list = a.findViewById(R.id.rvRecentList);

        // Tap opens the page in the browser.
        list.getLayoutManager().findViewByPosition(1).performClick();
        idle(1);
        // Position 1 is B: tapping the row loads its link into the browser window and shows the
        // main content.
        assertEquals("http://127.0.0.1:9/b", a.bookmarkFragment.window.url);
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_content).getVisibility());
        // Going home brings the list back on screen for the menu taps that follow.
        a.findViewById(R.id.btn_home).performClick();
        idle(1);

        // Row menu: copy, open, delete.
        menuItem(list, 0, R.id.history_copy);
        // Copy put the link of row 0, which is A, on the clipboard as plain text.
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:9/a", cm.getPrimaryClip().getItemAt(0).getText().toString());
        menuItem(list, 0, R.id.history_open);
        idle(1);
        assertEquals("http://127.0.0.1:9/a", a.bookmarkFragment.window.url);
        a.findViewById(R.id.btn_home).performClick();
        idle(1);
        // The count is taken right before the delete, so the check measures only that delete and
        // not any visits recorded by opening pages above.
        int before = rows(db);
        // Position 1 is B; after the delete both the table and the activity's list lose exactly
        // that entry.
        menuItem(list, 1, R.id.history_delete);
        idle(1);
        assertEquals(before - 1, rows(db));
        assertEquals(a.historyItems.size(), list.getAdapter().getItemCount());
        assertTrue(a.historyItems.stream().noneMatch(h -> h.link.equals("http://127.0.0.1:9/b")));

        // Clear: the table and the list are empty and the hint shows.
        a.findViewById(R.id.btn_delete_history).performClick();
        idle(1);
        // Clear empties the table, not only the list on screen.
        assertEquals(0, rows(db));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvhinthistory).getVisibility());
    }
}
