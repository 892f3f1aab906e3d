/*
 * Puts static ad, theme and app state back to fixed values and starts MainActivity under
 * Robolectric, so each test begins from the same state. A caller resets the statics and accepts
 * the disclaimer, then calls start, which drives setup and one second of main-looper time.
 * shownWith lets a test check which dialog is showing.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatDelegate;
import app.ads.InterstitialLoader;
import app.config.AdState;
import app.ui.ThemeManager;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts MainActivity the way the splash, IAP and onboarding screens do, from a clean static state. */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    static void resetStatics() {
        // These ad counters and flags are static and outlive a test, so each is set back to a
        // fixed starting value.
        AdState.clickCount = 1;
        AdState.skipNextAd = false;
        AdState.adShowing = false;
        AdState.isPremium = false;
        AdState.returnToFolder = false;
        InterstitialLoader.interstitialAd = null;
        // Marking the theme as not yet set up makes the next start apply it again.
        ThemeManager.initialized = false;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        if (MyApplication.instance != null) {
            // The application object persists across starts, so its mainHelper is cleared whenever
            // one exists.
            MyApplication.instance.mainHelper = null;
        }
    }

    static void acceptDisclaimer() {
        // commit writes synchronously, so the stored acceptance is in place before the activity
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("disclaimer", Context.MODE_PRIVATE)
                .edit().putString("chk_disc", "ok").commit();
    }

    static ActivityController<MainActivity> start(Intent intent) {
        // setup runs create, start, resume and visible; the idle afterwards runs the work the
        // activity posted in its first second.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(1);
        return c;
    }

    static ActivityController<MainActivity> start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The latest shown dialog, if it holds the given view. */
    static Dialog shownWith(int viewId) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives null when no dialog was shown, it is closed, or it lacks the view.
        return d != null && d.isShowing() && d.findViewById(viewId) != null ? d : null;
    }
}
