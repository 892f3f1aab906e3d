/*
 * Drives the onboarding screen under Robolectric, started with the "splash" key, and checks how
 * Next, Skip, the close X and Back move through the four slides, write the "chkonboard" flag in
 * the "onboard" preferences and open MainActivity. The tests share static ad state (AdState,
 * InterstitialLoader.interstitialAd and the fake ad's show-failure switch), so setUp and tearDown
 * reset it around each test. Main-looper time moves on only when idle() is called. nextStarted()
 * reads and removes the next queued start, so each check sees only the starts made since the
 * previous one.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialLoader;
import app.config.AdState;

/** Onboarding as the language choice opens it (key "splash"): slides, dots, Next / Get started, Skip, X, Back. */
@RunWith(RobolectricTestRunner.class)
public class TeutorialScreenTest {

    @Before
    public void setUp() {
        // AdState and the loaded ad are static and outlive a test in the same JVM; clearing them
        // here keeps a premium flag, a showing ad or an ad loaded by an earlier test from changing
        // which path Skip and Get started take.
        AdState.isPremium = false;
        AdState.adShowing = false;
        InterstitialLoader.interstitialAd = null;
    }

    @After
    public void tearDown() {
        // aFailedInterstitialStillOpensMain turns show failures on; switching them off after every
        // test keeps later tests from seeing failed shows.
        InterstitialAd.setShowFailsForTests(false);
    }

    private static TeutorialScreen start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeutorialScreen.class);
        intent.putExtra("key", "splash");
        // setup() runs create, start and resume, so the screen is fully shown before the test
        // touches its views.
        return Robolectric.buildActivity(TeutorialScreen.class, intent).setup().get();
    }

    private static void idle(long ms) {
        // Posted and delayed tasks run only when the main looper's clock is moved on, so page
        // changes and ad callbacks need this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean onboarded(TeutorialScreen screen) {
        // Mode 0 is MODE_PRIVATE; false comes back until the screen has written the flag.
        return screen.getSharedPreferences("onboard", 0).getBoolean("chkonboard", false);
    }

    private static void loadInterstitial(TeutorialScreen screen) {
        // The loader fills the static InterstitialLoader.interstitialAd; 10 ms of looper time is
        // enough here for the load callback, and the assert stops the test at once if it was not.
        new InterstitialLoader(screen).loadInterstitial("test-interstitial");
        idle(10);
        assertNotNull(InterstitialLoader.interstitialAd);
    }

    private static String nextStarted(TeutorialScreen screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following start, or null when none is queued.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void nextWalksTheFourSlidesAndGetStartedOpensMain() {
        TeutorialScreen screen = start();
        idle(100);
        assertEquals(4, screen.binding.slidesPager.getAdapter().getItemCount());
        // the worm dots follow the pager
        assertNotNull(screen.binding.dotsIndicator.getPager());
        assertEquals(4, screen.binding.dotsIndicator.getPager().getCount());
        assertEquals(View.INVISIBLE, screen.binding.skipButton.getVisibility());

        // Pages 1 to 3: each Next press moves one slide and must neither save the flag nor start
        // anything; 500 ms lets the page change finish.
        for (int page = 1; page <= 3; page++) {
            screen.binding.next.performClick();
            idle(500);
            assertEquals(page, screen.binding.slidesPager.getCurrentItem());
            assertEquals(page, screen.binding.dotsIndicator.getPager().getCurrentItem());
            assertFalse(onboarded(screen));
            assertNull(nextStarted(screen));
        }
        // On the last slide the button text turns to Get started, and Skip is hidden again as on
        // the first slide.
        assertEquals(screen.getString(R.string.get_started), screen.binding.next.getText().toString());
        assertEquals(View.INVISIBLE, screen.binding.skipButton.getVisibility());

        // With no interstitial loaded, the press saves the flag and starts MainActivity at once,
        // with no looper time in between.
        screen.binding.next.performClick();
        assertTrue(onboarded(screen));
        assertEquals(MainActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void middleSlidesSayNextAndShowSkip() {
        TeutorialScreen screen = start();
        // Passing false jumps without the slide animation, so 100 ms of looper time is enough for
        // the page callbacks.
        screen.binding.slidesPager.setCurrentItem(1, false);
        idle(100);
        assertEquals(screen.getString(R.string.next), screen.binding.next.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.skipButton.getVisibility());
        assertTrue(screen.binding.skipButton.isClickable());
    }

    @Test
    public void skipSavesTheFlagAndGoesOnThroughALoadedInterstitial() {
        TeutorialScreen screen = start();
        loadInterstitial(screen);
        screen.binding.slidesPager.setCurrentItem(1, false);
        idle(100);

        screen.binding.skipButton.performClick();
        assertTrue(onboarded(screen));
        // With an ad loaded, Skip saves the flag first but holds back the start of MainActivity
        // while the ad's dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(screen));

        // 1.5 s lets the ad dialog close; the start follows it, and the static ad is cleared so it
        // is not shown a second time.
        idle(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
        assertNull(InterstitialLoader.interstitialAd);
    }

    @Test
    public void getStartedWithALoadedInterstitialShowsItFirst() {
        TeutorialScreen screen = start();
        loadInterstitial(screen);
        screen.binding.slidesPager.setCurrentItem(3, false);
        idle(100);

        screen.binding.next.performClick();
        assertTrue(onboarded(screen));
        assertNull(nextStarted(screen));

        idle(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
        assertFalse(AdState.adShowing);
    }

    @Test
    public void closeXMovesOnLikeNext() {
        TeutorialScreen screen = start();
        // The X on the first slide advances to slide 1 like Next and does not save the flag.
        screen.binding.imgClose.performClick();
        idle(500);
        assertEquals(1, screen.binding.slidesPager.getCurrentItem());
        assertFalse(onboarded(screen));
    }

    @Test
    public void backFromSplashOpensMainMarkedAsFromSplash() {
        TeutorialScreen screen = start();
        // With the "splash" key, Back starts MainActivity with isHome set to "splash" and finishes
        // the screen.
        screen.onBackPressed();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("isHome"));
        assertTrue(screen.isFinishing());
    }

    /** An interstitial that fails to show still lets Skip and Get started go on to the main screen. */
    @Test
    public void aFailedInterstitialStillOpensMain() {
        InterstitialAd.setShowFailsForTests(true);
        // Page 1 presses Skip and page 3 presses Get started; each round builds a new screen and
        // loads a new ad, because the previous round's ad was used up.
        for (int page : new int[]{1, 3}) {
            TeutorialScreen screen = start();
            loadInterstitial(screen);
            screen.binding.slidesPager.setCurrentItem(page, false);
            idle(100);
            (page == 1 ? screen.binding.skipButton : screen.binding.next).performClick();
            idle(1500);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(MainActivity.class.getName(), nextStarted(screen));
            assertTrue(screen.isFinishing());
            assertFalse(AdState.adShowing);
        }
    }

    @Test
    public void withoutAKeyBackOnlyCloses() {
        // Built without the intent, so no "key" extra is present.
        TeutorialScreen screen = Robolectric.buildActivity(TeutorialScreen.class).setup().get();
        screen.onBackPressed();
        assertNull(nextStarted(screen));
        assertTrue(screen.isFinishing());
    }
}
