package com.jalvotia.hdvideoplayer.activities;

import static com.jalvotia.hdvideoplayer.activities.HomeTestSupport.idle;
import static com.jalvotia.hdvideoplayer.activities.HomeTestSupport.shownWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import androidx.core.view.GravityCompat;
import app.ads.InterstitialLoader;
import app.config.AdState;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalvotia.hdvideoplayer.R;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8, job 1 (home start, tabs, drawer, native ad), job 4 (update/review) and job 5 (connectivity). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityHomeTest {
    @Before
    public void setUp() {
        HomeTestSupport.resetStatics();
    }

    @After
    public void tearDown() {
        InterstitialAd.setShowFailsForTests(false);
        InterstitialAd.setNoFillForTests(false);
    }

    @Test
    public void homeStartShowsTheDisclaimerOnceAndAsksForNotifications() {
        MainActivity a = HomeTestSupport.start().get();
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertEquals(R.id.url, MainActivity.bottomNavigation.getSelectedItemId());
        // consent asked in main, the native ad block filled
        assertTrue(a.consentManager.consentInfo.canRequestAds());
        assertTrue(a.nativeAdAdvance.getChildCount() > 0);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        Dialog disclaimer = shownWith(R.id.btncontinue);
        assertNotNull("disclaimer shown on first start", disclaimer);
        disclaimer.findViewById(R.id.btncontinue).performClick();
        idle(1);
        assertFalse(disclaimer.isShowing());
        assertEquals("ok", a.getSharedPreferences("disclaimer", Context.MODE_PRIVATE).getString("chk_disc", null));

        ShadowDialog.reset();
        HomeTestSupport.start();
        assertNull("disclaimer not shown again", shownWith(R.id.btncontinue));
    }

    @Test
    public void tabsShowTheirScreens() {
        HomeTestSupport.acceptDisclaimer();
        MainActivity a = HomeTestSupport.start().get();
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
        idle(2);
        assertNotNull(a.fragmentManager.findFragmentByTag("video"));
        assertEquals(View.VISIBLE, a.fragmentContainer.getVisibility());
        assertEquals(View.GONE, a.homeLayout.getVisibility());

        MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);
        idle(2);
        assertNotNull(a.fragmentManager.findFragmentByTag("folder"));

        MainActivity.bottomNavigation.setSelectedItemId(R.id.download);
        idle(2);
        assertNotNull(a.fragmentManager.findFragmentByTag("Downloads"));
        assertEquals(View.VISIBLE, a.mainContent.getVisibility());
        assertEquals(View.GONE, a.loadingLayout.getVisibility());

        MainActivity.bottomNavigation.setSelectedItemId(R.id.url);
        idle(1);
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertEquals(View.GONE, a.fragmentContainer.getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void everyThirdTabClickShowsAnInterstitial() {
        HomeTestSupport.acceptDisclaimer();
        MainActivity a = HomeTestSupport.start().get();
        int[] tabs = {R.id.Video, R.id.Folder, R.id.Video, R.id.Folder, R.id.Video, R.id.Folder};
        int ads = 0;
        for (int i = 0; i < tabs.length; i++) {
            ShadowDialog.reset();
            MainActivity.bottomNavigation.setSelectedItemId(tabs[i]);
            boolean ad = shownWith(R.id.loadingtext) != null;
            idle(3);
            assertEquals("click " + (i + 1), i % 3 == 2, ad);
            if (ad) {
                ads++;
            }
            assertNotNull(a.fragmentManager.findFragmentByTag(tabs[i] == R.id.Video ? "video" : "folder"));
            assertEquals(View.VISIBLE, a.fragmentContainer.getVisibility());
        }
        assertEquals(2, ads);
    }

    @Test
    public void aFailedInterstitialStillOpensTheFolderTab() {
        InterstitialAd.setShowFailsForTests(true);
        HomeTestSupport.acceptDisclaimer();
        MainActivity a = HomeTestSupport.start().get();
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);
        idle(2);
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
        idle(2);
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);
        Dialog loading = shownWith(R.id.loadingtext);
        assertNotNull(loading);
        idle(3);
        assertFalse(loading.isShowing());
        assertEquals(a.folderFragment, a.fragmentManager.findFragmentById(R.id.flFragment));
        assertFalse(AdState.adShowing);
    }

    @Test
    public void anAdSlotWithNoAdLoadedStillMovesTheCountOn() {
        InterstitialAd.setNoFillForTests(true);
        HomeTestSupport.acceptDisclaimer();
        MainActivity a = HomeTestSupport.start().get();
        int[] tabs = {R.id.Folder, R.id.Video, R.id.download};
        for (int tab : tabs) {
            AdState.clickCount = 3;
            AdState.skipNextAd = false;
            MainActivity.bottomNavigation.setSelectedItemId(tab);
            idle(2);
            assertEquals(4, AdState.clickCount);
        }
        AdState.clickCount = 3;
        a.searchEditText.setText("127.0.0.1:9/clip");
        a.findViewById(R.id.btnsearch).performClick();
        idle(1);
        assertEquals(4, AdState.clickCount);
    }

    @Test
    public void drawerItemsSelectTheirTabsAndHomeTogglesTheDrawer() {
        HomeTestSupport.acceptDisclaimer();
        MainActivity a = HomeTestSupport.start().get();
        // the toolbar's home button is the drawer toggle's
        assertTrue(a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home)));
        idle(1);

        a.navigationView.getMenu().performIdentifierAction(R.id.nav_video, 0);
        idle(2);
        assertEquals(R.id.Video, MainActivity.bottomNavigation.getSelectedItemId());
        assertNotNull(a.fragmentManager.findFragmentByTag("video"));
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));

        a.navigationView.getMenu().performIdentifierAction(R.id.nav_folder, 0);
        idle(2);
        assertNotNull(a.fragmentManager.findFragmentByTag("folder"));
        a.navigationView.getMenu().performIdentifierAction(R.id.nav_url, 0);
        idle(1);
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
    }

    @Test
    public void premiumUserGetsNoNativeAd() {
        HomeTestSupport.acceptDisclaimer();
        AdState.isPremium = true;
        MainActivity a = HomeTestSupport.start().get();
        assertEquals(View.GONE, a.findViewById(R.id.roo).getVisibility());
        assertEquals(0, a.nativeAdAdvance.getChildCount());
    }

    @Test
    public void updateAndReviewReachNoStoreAndNothingCrashes() {
        HomeTestSupport.acceptDisclaimer();
        ActivityController<MainActivity> c = HomeTestSupport.start();
        MainActivity a = c.get();
        idle(3);
        assertEquals(0, a.updateManager.state);
        assertNull(a.reviewInfo);
        a.onActivityResult(a.updateManager.REQ_CODE_VERSION_UPDATE, android.app.Activity.RESULT_CANCELED, null);
        c.pause().resume();
        idle(2);
        c.pause().stop().destroy();
        idle(1);
    }

    @Test
    public void unreachableCheckServerDoesNotCloseTheHome() throws Exception {
        HomeTestSupport.acceptDisclaimer();
        MainActivity a = HomeTestSupport.start().get();
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        new app.ui2.ConnectivityChecker(a).new ConnectivityCheckTask().execute("http://127.0.0.1:" + port + "/check.html");
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void reachableCheckServerKeepsTheHome() throws Exception {
        HomeTestSupport.acceptDisclaimer();
        MainActivity a = HomeTestSupport.start().get();
        String base = linksserver.LinksServer.start(0);
        new app.ui2.ConnectivityChecker(a).new ConnectivityCheckTask().execute(base + "check.html");
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertFalse(a.isFinishing());
    }
}
