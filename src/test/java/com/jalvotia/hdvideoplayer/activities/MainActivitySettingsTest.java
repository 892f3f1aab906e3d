/*
 * Tests the settings menu that imgSetting opens in MainActivity and each entry in it: theme,
 * language, feedback, share, rate, privacy policy and options, the tabs, and the ad gate in front
 * of some entries. The field a holds the activity under test; openMenu opens the menu on it, and
 * chooseTheme starts a new activity, picks a theme and confirms it. Theme numbers are read back
 * from the "Themes" preferences. Ad tests drive the static AdState and InterstitialLoader fields
 * and the InterstitialAd test switches.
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

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import app.ads.InterstitialLoader;
import app.config.AdState;
import app.ui.ThemeManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.jalvotia.hdvideoplayer.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings menu behind imgSetting and each of its entries. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySettingsTest {
    /**
     * Set by each test or by chooseTheme; openMenu reads it, so it must be set before the menu is
     * opened.
     */
    private MainActivity a;

    @Before
    public void setUp() {
        HomeTestSupport.resetStatics();
        HomeTestSupport.acceptDisclaimer();
    }

    @After
    public void adsShow() {
        // Turns the show-fail switch off even if adGatedEntriesGoOnWithoutAnAd stops midway.
        InterstitialAd.setShowFailsForTests(false);
    }

    private Dialog openMenu() {
        a.findViewById(R.id.imgSetting).performClick();
        idle(1);
        // The menu is taken as the latest dialog; the attached rootLayout of menuBinding confirms
        // that the dialog really is the menu.
        Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("settings menu shown", menu.isShowing() && a.menuBinding.rootLayout.isAttachedToWindow());
        return menu;
    }

    private void chooseTheme(int radioId) {
        // Each call starts a new activity, so one test can choose several themes in turn.
        a = HomeTestSupport.start().get();
        openMenu();
        // topLayout is the theme entry; it opens a dialog holding the radio group.
        a.menuBinding.topLayout.performClick();
        idle(1);
        Dialog theme = shownWith(R.id.dialog_radio_group);
        assertNotNull("theme dialog shown", theme);
        // A radioId of 0 clicks no button and only confirms the dialog.
        if (radioId != 0) {
            ((RadioButton) theme.findViewById(radioId)).performClick();
        }
        theme.findViewById(R.id.dialog_ok_button).performClick();
        idle(1);
        assertFalse(theme.isShowing());
    }

    private static int storedTheme() {
        // -1 means no theme stored; the tests show light as 1, dark as 2 and system default as 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Themes", Context.MODE_PRIVATE).getInt("ThemeNo", -1);
    }

    @Test
    public void themeChoiceIsAppliedAndRemembered() {
        chooseTheme(R.id.radio_dark_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, storedTheme());

        // a later start applies the stored theme again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // A new start reads ThemeManager.themeNo back as 2 from preferences and sets night mode on
        // again.
        HomeTestSupport.start();
        assertEquals(2, ThemeManager.themeNo);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        chooseTheme(R.id.radio_light_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, storedTheme());
        chooseTheme(R.id.radio_system_default);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0, storedTheme());
    }

    /** The home screen's backgrounds follow the theme, and its labels read on them in both themes. */
    @Test
    public void homeLabelsReadInTheLightAndTheDarkTheme() {
        // For each theme the activity is started again so its views are inflated under that theme.
        for (int radio : new int[]{R.id.radio_light_mode, R.id.radio_dark_mode}) {
            chooseTheme(radio);
            a = HomeTestSupport.start().get();
            // The screen colour is the ColorDrawable background of the parent of
            // constraint_top_home.
            int screen = ((ColorDrawable) ((View) a.findViewById(R.id.constraint_top_home).getParent()).getBackground()).getColor();
            // Luminance below 0.2 holds in the dark theme and only there.
            assertEquals(radio == R.id.radio_dark_mode, ColorUtils.calculateLuminance(screen) < 0.2);
            int typed = ((EditText) a.findViewById(R.id.et_search_bar)).getCurrentTextColor();
            // Typed text must reach 4.5:1 contrast against the screen, the WCAG level for normal
            // text.
            assertTrue(ColorUtils.calculateContrast(typed, screen) >= 4.5);
            Drawable bar = MainActivity.bottomNavigation.getBackground();
            // The bar background can be a plain ColorDrawable or a MaterialShapeDrawable, whose
            // fill gives the colour.
            int barColor = bar instanceof ColorDrawable ? ((ColorDrawable) bar).getColor()
                    : ((MaterialShapeDrawable) bar).getFillColor().getDefaultColor();
            // a tab not chosen
            TextView tab = a.findViewById(R.id.Video).findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view);
            // An unselected tab label must reach 3:1 against the bar.
            assertTrue(ColorUtils.calculateContrast(tab.getCurrentTextColor(), barColor) >= 3);
        }
    }

    @Test
    public void themeOkWithoutTouchingKeepsTheCurrentTheme() {
        // commit writes at once, so the stored 2 is in place before chooseTheme starts the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Themes", Context.MODE_PRIVATE).edit().putInt("ThemeNo", 2).commit();
        chooseTheme(0);
        assertEquals(2, storedTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languageFeedbackShareRateAndBack() {
        a = HomeTestSupport.start().get();
        Dialog menu = openMenu();
        // footerLayout opens the language dialog and closes the menu.
        a.menuBinding.footerLayout.performClick();
        idle(1);
        assertNotNull("language dialog", shownWith(R.id.radioGroup));
        assertFalse(menu.isShowing());

        menu = openMenu();
        // centerLayout, badgeLayout and panelLayout are clicked on one menu without reopening it;
        // iconView then closes it.
        a.menuBinding.centerLayout.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Feedback starts a chooser whose EXTRA_INTENT is a SENDTO mail intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        a.menuBinding.badgeLayout.performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // the wording, then the link on a line of its own
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).matches("(?s)\\w.*\\w\\W*\\nhttps://play.google.com/store/apps/details\\?id=com.jalvotia.hdvideoplayer\\s*"));

        a.menuBinding.panelLayout.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=" + a.getPackageName()));

        a.menuBinding.iconView.performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void privacyPolicyAgreeAndPrivacyOptions() {
        // With gdprApplies set to 1 before start, the menu shows the privacy options entry;
        // privacyOptionsHiddenOutsideGdpr covers the other case.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("IABTCF_gdprApplies", 1).commit();
        a = HomeTestSupport.start().get();
        openMenu();
        // itemLayout opens the user agreement, which closes on agree.
        a.menuBinding.itemLayout.performClick();
        idle(1);
        Dialog agreement = shownWith(R.id.agree);
        assertNotNull("user agreement", agreement);
        agreement.findViewById(R.id.agree).performClick();
        assertFalse(agreement.isShowing());

        openMenu();
        assertEquals(View.VISIBLE, a.menuBinding.cardLayout.getVisibility());
        a.menuBinding.cardLayout.performClick();
        idle(1);
        // The consent form posts no toast, which the test treats as no error.
        assertNull("the consent form reports no error", ShadowToast.getLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * The ad-gated entries (privacy policy, favourites, language, downloads, home) at an ad slot, every
     * third tap: with no ad loaded the count moves on; an ad that fails to show closes its loading
     * dialog and the entry goes on.
     */
    @Test
    public void adGatedEntriesGoOnWithoutAnAd() {
        a = HomeTestSupport.start().get();
        // Each entry is a function of the activity, so its view is fetched again after each
        // openMenu.
        java.util.List<java.util.function.Function<MainActivity, View>> entries = java.util.Arrays.asList(
                m -> m.menuBinding.itemLayout, m -> m.menuBinding.rightLayout, m -> m.menuBinding.footerLayout,
                m -> m.menuBinding.leftLayout, m -> m.menuBinding.headerLayout);
        for (java.util.function.Function<MainActivity, View> entry : entries) {
            // Nulled so the first tap at count 3 finds no ad loaded.
            InterstitialLoader.interstitialAd = null;
            // At 3 the tap is an ad slot; with no ad the count moves on to 4.
            AdState.clickCount = 3;
            openMenu();
            entry.apply(a).performClick();
            idle(1);
            assertEquals(4, AdState.clickCount);
            // the tap at 4 preloads an ad
            openMenu();
            entry.apply(a).performClick();
            idle(1);
            // The tap at 4 leaves a loaded interstitial for the next slot.
            assertNotNull(InterstitialLoader.interstitialAd);
            // Back at 3 with show failing: the loading dialog appears, then closes, adShowing is
            // false and the count ends at 1 rather than 4.
            AdState.clickCount = 3;
            InterstitialAd.setShowFailsForTests(true);
            openMenu();
            entry.apply(a).performClick();
            Dialog loading = shownWith(R.id.loadingtext);
            assertNotNull(loading);
            idle(2);
            assertFalse(loading.isShowing());
            assertFalse(AdState.adShowing);
            assertEquals(1, AdState.clickCount);
            // Cleared so the next entry's first two taps run without the fail switch.
            InterstitialAd.setShowFailsForTests(false);
        }
    }

    @Test
    public void privacyOptionsHiddenOutsideGdpr() {
        a = HomeTestSupport.start().get();
        openMenu();
        assertEquals(View.GONE, a.menuBinding.cardLayout.getVisibility());
    }

    @Test
    public void tabEntriesOpenTheirScreens() {
        a = HomeTestSupport.start().get();
        Dialog menu = openMenu();
        // overlayLayout opens video, bottomLayout folder, rightLayout favourite, headerLayout
        // home, and leftLayout downloads.
        a.menuBinding.overlayLayout.performClick();
        idle(2);
        assertFalse(menu.isShowing());
        assertNotNull(a.fragmentManager.findFragmentByTag("video"));
        assertEquals(View.VISIBLE, a.fragmentContainer.getVisibility());

        openMenu();
        a.menuBinding.bottomLayout.performClick();
        idle(2);
        assertNotNull(a.fragmentManager.findFragmentByTag("folder"));

        openMenu();
        a.menuBinding.rightLayout.performClick();
        idle(2);
        assertNotNull(a.fragmentManager.findFragmentByTag("favourite"));

        openMenu();
        a.menuBinding.headerLayout.performClick();
        idle(1);
        // The home entry selects the url tab and hides the fragment container.
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertEquals(View.GONE, a.fragmentContainer.getVisibility());
        assertEquals(R.id.url, MainActivity.bottomNavigation.getSelectedItemId());

        openMenu();
        a.menuBinding.leftLayout.performClick();
        idle(2);
        assertNotNull(a.fragmentManager.findFragmentByTag("Downloads"));
        assertFalse(a.isFinishing());
    }
}
