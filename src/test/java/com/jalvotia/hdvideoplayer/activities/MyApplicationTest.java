package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.config.AdState;

/**
 * Process start: the application instance, the download-service intent, and the app-open ad that
 * AppOpenManager shows when the app comes back to the foreground (the lifecycle-process ON_START that
 * the manifest's ProcessLifecycleOwnerInitializer sets up), never over the splash.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (no other test class names this package): the process lifecycle is one static
// per class loader, and activities that other test classes leave started would keep it "started".
@Config(instrumentedPackages = "com.jalvotia.hdvideoplayer.ads")
public class MyApplicationTest {

    /**
     * setNoFillForTests is static and the test sets it to true, so it is put back here even when
     * an assertion fails first.
     */
    @After
    public void close() {
        InterstitialAd.setNoFillForTests(false);
    }

    @Test
    public void processStartSetsUpAndShowsTheAppOpenAdOnReturnButNotOverTheSplash() throws Exception {
        // animation frames run as the clock goes, as on a device (see SplashScreenActivityTest)
        ShadowChoreographer.setPaused(true);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // This must run before any activity starts. Without the lifecycle-process initializer, no
        // process ON_START reaches AppOpenManager, so no app-open ad would ever load or show.
        installManifestProviders(app);
        assertSame(app, MyApplication.instance);
        assertEquals(DownloadManager.class.getName(), app.downloadIntent.getComponent().getClassName());

        // the splash, with no interstitial so it stays up; the app-open ad loads 3 s after the first start
        InterstitialAd.setNoFillForTests(true);
        AdState.isPremium = false;
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // 4000 ms passes the 3 s delay after the first start, so the app-open ad is loaded before
        // the user leaves.
        idle(4000);
        // the user leaves and comes back during the splash: an ad is ready, but none goes over the splash
        backgroundAndReturn(splash);
        assertTrue(logged("Will show ad."));
        // The check passes when there is no dialog at all, or one that is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // the splash goes on to IAP_Activity, as the system would start it
        idle(13000);
        // By now about 18000 ms have passed since launch (4000 + 1000 in backgroundAndReturn +
        // 13000). That is past the point where the splash countdown starts IAP_Activity without an
        // interstitial.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(IAP_Activity.class.getName(), next.getComponent().getClassName());
        // The splash is paused, IAP_Activity is set up, and only then is the splash stopped. This
        // way the process never has zero started activities and is not counted as going to the
        // background.
        splash.pause();
        ActivityController<IAP_Activity> iap = Robolectric.buildActivity(IAP_Activity.class, next).setup();
        splash.stop().destroy();
        idle(1000);

        // back to the foreground on IAP_Activity: the loading dialog goes up and the cached ad shows
        backgroundAndReturn(iap);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(loading.isShowing());
        assertEquals(app.getString(R.string.loading_ad), textOf(loading));
        idle(100);
        assertFalse("the ad was shown and dismissed", loading.isShowing());
        assertFalse(AdState.appOpenShowing);
        iap.pause().stop().destroy();
    }

    // The system creates the manifest's content providers as the process starts (the lifecycle-process
    // initializer among them); Robolectric leaves that to the test.
    private static void installManifestProviders(Context context) throws Exception {
        // Without GET_PROVIDERS, info.providers is null and the loop would throw.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private static void backgroundAndReturn(ActivityController<?> controller) {
        controller.pause().stop();
        // 1000 ms is more than the 700 ms delay, so the return counts as a fresh process start.
        idle(1000); // the process counts as stopped 700 ms after its last activity stops
        controller.restart().resume();
    }

    /**
     * Only an exact message under the tag "AppOpenManager" counts.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private static String textOf(Dialog dialog) {
        // This depends on the loading dialog's layout: the text is the second child of the content
        // view's first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(1)).getText().toString();
    }

    private static void idle(long millis) {
        // in 10 ms steps: with the choreographer paused, a frame that posted work waits for (layout,
        // dialogs) comes only when the clock moves, so each step is a frame
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
