/*
 * Opens the premium screen as the splash would, closes it so the language dialog appears, and
 * checks how the dialog's Select and Skip buttons behave. Each test builds the screen through
 * closePremiumScreen, runs the main looper on for 1200 ms so the inline banner can load, and reads
 * the dialog through ShadowDialog.getLatestDialog. setUp resets static billing and ad state, so
 * every test starts not premium, with no ad showing and no interstitial loaded. tearDown puts back
 * the JVM default locale, so a locale changed during one test does not carry into the next.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.TeutorialScreen;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialLoader;
import app.config.AdState;

/** The first-run language choice, as the premium screen opened from the splash hands on to it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageDialogTest {
    /**
     * Saved before each test and restored in tearDown.
     */
    private Locale defaultLocale;

    @Before
    public void setUp() {
        defaultLocale = Locale.getDefault();
        // The fields below are static, so values set by an earlier test in the same JVM would
        // otherwise still be there.
        BillingClient.resetForTests();
        AdState.isPremium = false;
        AdState.adShowing = false;
        InterstitialLoader.interstitialAd = null;
    }

    @After
    public void tearDown() {
        Locale.setDefault(defaultLocale);
    }

    private static void idle(long ms) {
        // idleFor moves the paused main looper's clock on by ms and runs every task that falls due
        // in that time, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The premium screen from the splash, closed: the language dialog comes up over it. */
    private static IAP_Activity closePremiumScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IAP_Activity.class);
        // The "splash" key is what makes closing this screen lead to the language dialog, and the
        // later screens receive the same key (see the checks on getStringExtra("key")).
        intent.putExtra("key", "splash");
        // setup() runs the activity through create, start and resume, so binding is filled before
        // the close click.
        IAP_Activity iap = Robolectric.buildActivity(IAP_Activity.class, intent).setup().get();
        iap.binding.imgClose.performClick();
        return iap;
    }

    private static Dialog dialog() {
        // The newest dialog created; asserting it is showing makes a test fail at once if the
        // dialog was dismissed or never shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theInlineBannerEnablesTheSelectButton() {
        closePremiumScreen();
        View select = dialog().findViewById(R.id.imgSelect);
        // Before the banner arrives, Select is hidden (INVISIBLE keeps its space) and the progress
        // bar stands in for it.
        assertEquals(View.INVISIBLE, select.getVisibility());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.progressBar).getVisibility());

        // After 1200 ms of looper time the banner's AdView is the container's first child, and
        // only then are Select visible and clickable and the progress bar GONE.
        idle(1200);
        ViewGroup banner = dialog().findViewById(R.id.adaptive_banner_lang_inline);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, select.getVisibility());
        assertTrue(select.isClickable());
        assertEquals(View.GONE, dialog().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void selectSavesAndAppliesTheLanguageThenOpensTheTutorial() {
        IAP_Activity iap = closePremiumScreen();
        idle(1200);
        Dialog dialog = dialog();
        // French is chosen first; Select then saves whichever row is chosen.
        dialog.findViewById(R.id.french).performClick();
        dialog.findViewById(R.id.imgSelect).performClick();

        SharedPreferences prefs = iap.getSharedPreferences("preferences", 0);
        // Three keys are written: the display name (with an en dash and ç), the language code and
        // the locale, both "fr".
        assertEquals("French \u2013 Fran\u00e7ais", prefs.getString("Language", null));
        assertEquals("fr", prefs.getString("LanguageCode", null));
        assertEquals("fr", prefs.getString("Locale", null));
        assertFalse(dialog.isShowing());
        // Select both dismisses the dialog and finishes the premium screen.
        assertTrue(iap.isFinishing());

        // getNextStartedActivity takes the intent that the screen started, so each intent can be
        // read only once.
        Intent next = shadowOf(iap).getNextStartedActivity();
        assertEquals(TeutorialScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("key"));
        // the next screen comes up in the chosen language
        TeutorialScreen tutorial = Robolectric.buildActivity(TeutorialScreen.class, next).setup().get();
        assertEquals("fr", tutorial.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void selectWhenOnboardedOpensMain() {
        // Setting the onboarding flag before the screen is built sends Select to MainActivity
        // instead of the tutorial.
        RuntimeEnvironment.getApplication().getSharedPreferences("onboard", 0).edit().putBoolean("chkonboard", true).apply();
        IAP_Activity iap = closePremiumScreen();
        idle(1200);
        dialog().findViewById(R.id.german).performClick();
        dialog().findViewById(R.id.imgSelect).performClick();

        assertEquals("de", iap.getSharedPreferences("preferences", 0).getString("LanguageCode", null));
        assertEquals(MainActivity.class.getName(), shadowOf(iap).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipKeepsTheLanguageAndReturnsToThePremiumScreen() {
        IAP_Activity iap = closePremiumScreen();
        idle(1200);
        Dialog dialog = dialog();
        dialog.findViewById(R.id.skip_img).performClick();

        assertFalse(dialog.isShowing());
        // Skip saves nothing: the Language key is still unset.
        assertNull(iap.getSharedPreferences("preferences", 0).getString("Language", null));
        Intent next = shadowOf(iap).getNextStartedActivity();
        // Skip starts a new premium screen with the same "splash" key and finishes this one.
        assertEquals(IAP_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("key"));
        assertTrue(iap.isFinishing());
    }
}
