/*
 * Drives MainActivity's back key through each way out of the home screen under Robolectric: the
 * exit sheet with its rate, close and exit buttons; back from a tab, an open page or downloads;
 * and the dialog shown when a download service is running. Each test starts an activity through
 * HomeTestSupport, presses back, runs the main looper with idle, then looks up the shown dialog by
 * one of its button ids and clicks it. Results are read from isFinishing, from the next started
 * activity recorded by the shadow, and from static fields.
 */
package com.jalvotia.hdvideoplayer.activities;

import static com.jalvotia.hdvideoplayer.activities.HomeTestSupport.idle;
import static com.jalvotia.hdvideoplayer.activities.HomeTestSupport.shownWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rate, the exit sheet, the running-download exit dialog and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExitTest {
    @Before
    public void setUp() {
        // Static state such as MainActivity.bottomNavigation is read across tests, so it is
        // cleared before each one.
        HomeTestSupport.resetStatics();
        // The disclaimer is accepted beforehand so that the first-start disclaimer dialog is not
        // among the dialogs the lookups below search.
        HomeTestSupport.acceptDisclaimer();
    }

    @Test
    public void exitSheetRateCloseAndExit() {
        MainActivity a = HomeTestSupport.start().get();
        // On the url tab with no page open, back shows the exit sheet instead of finishing.
        a.onBackPressed();
        idle(1);
        Dialog sheet = shownWith(R.id.btnexit);
        assertNotNull("exit sheet", sheet);
        sheet.findViewById(R.id.btnrate).performClick();
        // Rate is checked through the next started activity: a VIEW intent to the store page built
        // from the package name.
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), store.getDataString());
        // Close dismisses the sheet but keeps the activity, so a second back can open a new sheet.
        sheet.findViewById(R.id.close_exit).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        idle(1);
        // The sheet is looked up again because the first one was dismissed by close.
        shownWith(R.id.btnexit).findViewById(R.id.btnexit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backFromATabReturnsToTheUrlTab() {
        MainActivity a = HomeTestSupport.start().get();
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
        idle(2);
        // Back from a tab other than url selects the url tab and shows the home layout without
        // opening the exit sheet.
        a.onBackPressed();
        idle(1);
        assertEquals(R.id.url, MainActivity.bottomNavigation.getSelectedItemId());
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertEquals(View.GONE, a.fragmentContainer.getVisibility());
        assertNull(shownWith(R.id.btnexit));
        assertFalse(a.isFinishing());
    }

    @Test
    public void backFromAnOpenPageClosesItAndReturnsHome() {
        MainActivity a = HomeTestSupport.start().get();
        // A loopback address, so opening the page needs no network.
        a.searchEditText.setText("http://127.0.0.1:9/page.html");
        a.searchButton.performClick();
        idle(2);
        assertEquals(View.VISIBLE, a.mainContent.getVisibility());
        a.onBackPressed();
        idle(1);
        // Back from an open page finishes this activity, starts a new MainActivity and drops
        // MyApplication's mainHelper.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(MyApplication.instance.mainHelper);
    }

    @Test
    public void backFromDownloadsReturnsHome() {
        MainActivity a = HomeTestSupport.start().get();
        MainActivity.bottomNavigation.setSelectedItemId(R.id.download);
        idle(2);
        // The downloads fragment is tagged "Downloads", with a capital D, unlike "video" and
        // "folder".
        assertNotNull(a.fragmentManager.findFragmentByTag("Downloads"));
        a.onBackPressed();
        idle(1);
        // Back from downloads takes the same finish-and-restart path as back from an open page.
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void runningDownloadAsksBeforeLeaving() {
        // Registers DownloadManager as a running service with the shadow ActivityManager, so a
        // check of running services finds it.
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(RuntimeEnvironment.getApplication(), DownloadManager.class);
        shadowOf(am).setServices(Collections.singletonList(info));
        // a root launch (an intent with an action), as from a shared link
        MainActivity a = HomeTestSupport.start(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // Each back on this root launch shows the same three-button dialog; each button is tried
        // in turn, and each dialog is looked up by its own button.
        a.onBackPressed();
        idle(1);
        Dialog ask = shownWith(R.id.btncontinueoutside);
        assertNotNull("running-download exit dialog", ask);
        ask.findViewById(R.id.btncontinueoutside).performClick();
        assertFalse(ask.isShowing());
        a.onBackPressed();
        idle(1);
        ask = shownWith(R.id.closedialog);
        // Close dismisses the dialog and leaves the activity running.
        ask.findViewById(R.id.closedialog).performClick();
        assertFalse(ask.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        idle(1);
        // Only the exit button finishes the activity.
        shownWith(R.id.btnexitoutside).findViewById(R.id.btnexitoutside).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rootLaunchWithNoDownloadLeavesOnBack() {
        // Without a running download service, back on a root launch finishes at once, before any
        // idle and without a dialog.
        MainActivity a = HomeTestSupport.start(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
