/*
 * Starts SplashScreenActivity with a launcher intent under a paused choreographer, then moves the
 * main-looper clock in 10 ms steps to reach fixed times: the interstitial loaded by 500 ms, the
 * loading dialog about 5 s after Continue appears, and IAP_Activity with key "splash" about 1 s
 * later. Every test resets the process-wide statics before it runs and again after it ends: ad
 * flags, the loader's ad, the fake no-fill switch and the fake billing store. Permission results
 * reach the activity through onRequestPermissionsResult with code 1337, and the toast, alert or
 * started intent that follows is checked. next() removes each started intent it returns, so a null
 * from it proves that nothing else started.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalvotia.hdvideoplayer.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.InterstitialLoader;
import app.config.AdState;

/**
 * The splash: consent, ads start, remote config, premium restore, the interstitial countdown and the
 * storage/video permission (request 1337), driven as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * Every permission request and result in these tests names only this permission.
     */
    private static final String VIDEO = Manifest.permission.READ_MEDIA_VIDEO;

    /**
     * Set by launch() and torn down in close(); it stays null in a test that never launches.
     */
    private ActivityController<SplashScreenActivity> controller;
    private SplashScreenActivity splash;

    @Before
    public void freshProcess() {
        // animation frames run as the clock goes, as on a device (by default Robolectric runs the
        // splash's 9.5 s progress animation at once and moves the clock past every countdown with it)
        ShadowChoreographer.setPaused(true);
        // statics outlive a test in the sandbox: start each one as a fresh process would
        AdState.isPremium = false;
        AdState.adShowing = false;
        AdState.appOpenShowing = false;
        InterstitialLoader.interstitialAd = null;
        InterstitialAd.setNoFillForTests(false);
        BillingClient.resetForTests();
    }

    @After
    public void close() {
        InterstitialAd.setNoFillForTests(false);
        BillingClient.resetForTests();
        // The premium test destroys its first splash itself; by then controller holds the second
        // one, which is the one torn down here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void splashAutoContinuesThroughTheInterstitialToIapActivity() {
        launch();
        // Half a second gives the fake ad load time to finish, so the loader already holds an ad.
        idle(500);
        // the ad-unit id reached the loader from res/xml/remote_config_defaults
        assertEquals("ca-app-pub-3940256099942544/1033173712", InterstitialLoader.interstitialAd.getAdUnitId());
        // the ad is in: the progress bar gives way to Continue
        assertEquals(View.GONE, splash.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_cont).getVisibility());
        // Timeline from launch: Continue at 500 ms, app name by 1500, nothing at 4500, loading
        // dialog at 5500, IAP_Activity at 6500.
        idle(1000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.app_name).getVisibility());
        idle(3000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(next());

        // 5 s after Continue appeared: the loading dialog, then the ad 1 s later
        idle(1000);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull("the loading dialog goes up before the ad", loading);
        assertTrue(loading.isShowing());
        assertNull(next());

        idle(1000);
        // The ad is shown and dismissed within this second; only then is IAP_Activity started, the
        // splash finished and the loader's ad cleared.
        assertIapFromSplash(next());
        assertFalse(loading.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(InterstitialLoader.interstitialAd);
    }

    @Test
    public void continueShowsTheAdAtOnceAndDropsTheAutoContinue() {
        launch();
        idle(1500);
        splash.findViewById(R.id.tv_cont).performClick();
        // Continue puts up the loading dialog at once instead of waiting for the countdown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1200);
        // 1200 ms covers the 1 s between the loading dialog and the ad.
        assertIapFromSplash(next());
        // At 1500 + 1200 + 8000 = 10700 ms the clock is well past the 5500 ms auto-continue, so a
        // null here shows that timer was dropped.
        idle(8000);
        assertNull("only one IAP_Activity", next());
    }

    @Test
    public void withoutAnInterstitialTheCountdownEndsInIapActivity() {
        // With no fill, no ad ever arrives, so Continue never replaces the progress bar.
        InterstitialAd.setNoFillForTests(true);
        launch();
        // Brackets the no-ad end: nothing started at 15000 ms, IAP_Activity by 16500 ms.
        idle(15000);
        assertNull(next());
        assertEquals(View.GONE, splash.findViewById(R.id.tv_cont).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animation_view).getVisibility());
        idle(1500);
        assertIapFromSplash(next());
        // Null means no dialog of any kind was created during this test.
        assertNull("no ad, no loading dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void premiumUserSkipsAdsAndGoesToMainActivity() {
        // The purchase is placed in the fake billing store before launch, so the restore query
        // finds it on the first start.
        BillingClient.addPurchaseForTests("hd_player_monthly", BillingClient.ProductType.SUBS, "token-1");

        // first start after the purchase: the restore finds it, stores it and restarts into MainActivity
        launch();
        idle(500);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.getSharedPreferences("InAppPurchase", 0).getBoolean("isPremiumPurchased", false));
        controller.pause().stop().destroy();

        // later starts: no ad, no countdown; MainActivity after 2 s
        InterstitialLoader.interstitialAd = null;
        launch();
        // Nothing at 1900 ms and MainActivity by 2200 ms brackets the 2 s premium delay.
        idle(1900);
        assertNull(next());
        idle(300);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull("no interstitial is loaded for a premium user", InterstitialLoader.interstitialAd);
        assertEquals(View.GONE, splash.findViewById(R.id.tv_cont).getVisibility());
        // Another 20 s with no start shows that no countdown or ad path runs for a premium user.
        idle(20000);
        assertNull(next());
    }

    @Test
    public void grantedPermissionGoesOnToIapActivityOnce() {
        InterstitialAd.setNoFillForTests(true);
        launch();
        idle(500);
        // The grant is made in the shadow first, so a later permission check agrees with the
        // result delivered next.
        shadowOf(splash.getApplication()).grantPermissions(VIDEO);
        splash.onRequestPermissionsResult(1337, new String[]{VIDEO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        // 500 + 16500 = 17000 ms passes the no-ad countdown's end; the second wait shows the grant
        // did not start a second countdown.
        idle(16500);
        assertIapFromSplash(next());
        idle(16500);
        assertNull("the countdown runs once", next());
    }

    @Test
    public void deniedWithRationaleAsksAgainOrExits() {
        launch();
        idle(500);
        // With a rationale to show, a denial leads to the ask-again dialog rather than the
        // settings one.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(VIDEO, true);

        deny();
        assertEquals(splash.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = latestAlert(R.string.permission_denied_desc);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Allow
        idle(100);
        assertFalse(dialog.isShowing());
        assertRequestedAgain();
        assertFalse(splash.isFinishing());

        // A second denial with a rationale brings up the same kind of dialog again; its Exit
        // button finishes the splash.
        deny();
        latestAlert(R.string.permission_denied_desc).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Exit
        idle(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedForGoodSendsToSettingsOrExits() {
        launch();
        idle(500);

        // the first denial without a rationale is remembered and the permission asked for again
        deny();
        // The first denial without a rationale shows no dialog at all; it only requests the
        // permission again.
        assertNull(ShadowDialog.getLatestDialog());
        assertRequestedAgain();

        // from then on: denied for good
        deny();
        // The second denial without a rationale counts as permanent and offers the app's settings
        // page instead.
        AlertDialog dialog = latestAlert(R.string.permission_denied_settings_desc);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Settings
        idle(100);
        Intent settings = next();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent targets this app through a package: URI, so the details page opens
        // on it.
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());

        // The settings dialog comes back on every later permanent denial, and its Exit button
        // finishes the splash.
        deny();
        latestAlert(R.string.permission_denied_settings_desc).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Exit
        idle(100);
        assertTrue(splash.isFinishing());
    }

    private void launch() {
        // The launcher intent matches how the system starts the splash from the home screen.
        controller = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        splash = controller.get();
    }

    private void deny() {
        splash.onRequestPermissionsResult(1337, new String[]{VIDEO}, new int[]{PackageManager.PERMISSION_DENIED});
    }

    private AlertDialog latestAlert(int message) {
        // The cast fails if the latest dialog is not an androidx AlertDialog, such as the plain
        // loading dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    private void assertRequestedAgain() {
        // Robolectric records a re-request as a started activity with this action, so it is taken
        // off the queue here too before the shadow's last request is checked.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1337, request.requestCode);
        assertEquals(VIDEO, request.requestedPermissions[0]);
    }

    private void assertIapFromSplash(Intent intent) {
        assertNotNull(intent);
        assertEquals(IAP_Activity.class.getName(), intent.getComponent().getClassName());
        // The "splash" key tells IAP_Activity it was opened from the splash.
        assertEquals("splash", intent.getStringExtra("key"));
    }

    private Intent next() {
        // Each call removes and returns the oldest started intent not yet taken, or null if there
        // is none.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // in 10 ms steps: with the choreographer paused, a frame that posted work waits for (layout,
        // dialogs) comes only when the clock moves, so each step is a frame
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
