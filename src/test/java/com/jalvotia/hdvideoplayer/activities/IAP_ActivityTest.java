/*
 * Tests IAP_Activity, started with a "key" extra, against BillingClient's test hooks. Those hooks
 * register products with prices, store past purchases, launch a purchase flow and complete the
 * last one. setUp and tearDown reset that billing state and the static ad flags. The tests advance
 * the main looper in milliseconds and then check the slider page, the card colours, the price
 * texts, the "isPremiumPurchased" preference, AdState.isPremium, the next started activity and
 * whether the screen is finishing.
 */
package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.jalvotia.hdvideoplayer.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.InterstitialLoader;
import app.config.AdState;

/** The premium screen as the splash ("splash") and the main screen ("main") open it. */
@RunWith(RobolectricTestRunner.class)
public class IAP_ActivityTest {

    @Before
    public void setUp() {
        // Clears any products and purchases that an earlier test registered.
        BillingClient.resetForTests();
        AdState.isPremium = false;
        AdState.adShowing = false;
        InterstitialLoader.interstitialAd = null;
    }

    @After
    public void tearDown() {
        // the premium flag and the stand-in store are static: leave them unpaid for the tests that follow
        BillingClient.resetForTests();
        AdState.isPremium = false;
    }

    private static ActivityController<IAP_Activity> start(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IAP_Activity.class);
        intent.putExtra("key", key);
        return Robolectric.buildActivity(IAP_Activity.class, intent).setup();
    }

    /**
     * Unlike HomeTestSupport's idle, this one takes milliseconds, so the two-second slider steps
     * can be hit exactly.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean paid(IAP_Activity iap) {
        // Mode 0 is MODE_PRIVATE; the paid flag defaults to false when it was never written.
        return iap.getSharedPreferences("InAppPurchase", 0).getBoolean("isPremiumPurchased", false);
    }

    @Test
    public void sliderAdvancesEveryTwoSecondsAndStopsWithTheScreen() {
        ActivityController<IAP_Activity> controller = start("splash");
        IAP_Activity iap = controller.get();
        assertEquals(0, iap.viewPager.getCurrentItem());
        // Each two seconds move the pager one page: 0, 1, 2, then back to 0 after six seconds, so
        // the slider has three pages and wraps.
        idle(2000);
        assertEquals(1, iap.viewPager.getCurrentItem());
        idle(2000);
        assertEquals(2, iap.viewPager.getCurrentItem());
        idle(2000);
        assertEquals(0, iap.viewPager.getCurrentItem());

        // After the screen is destroyed, four more seconds leave the page at 0, so the timer
        // stopped with it.
        controller.pause().stop().destroy();
        idle(4000);
        assertEquals(0, iap.viewPager.getCurrentItem());
    }

    @Test
    public void planChoiceMarksTheChosenCard() {
        IAP_Activity iap = start("splash").get();
        // The chosen card's texts turn black and the other card's grey.
        int black = iap.getColor(R.color.black);
        int grey = iap.getColor(R.color.unselectBlack);

        iap.binding.yearlyCard.performClick();
        // Tapping the yearly card clears monthlySelected.
        assertFalse(iap.monthlySelected);
        assertEquals(black, iap.binding.yearlyTitle.getCurrentTextColor());
        assertEquals(grey, iap.binding.monthlyTitle.getCurrentTextColor());

        iap.binding.monthlyCard.performClick();
        assertTrue(iap.monthlySelected);
        assertEquals(black, iap.binding.monthlyPrice.getCurrentTextColor());
        assertEquals(grey, iap.binding.yearlyPrice.getCurrentTextColor());
    }

    @Test
    public void pricesComeFromTheStore() {
        // The product ids are the ones the screen asks the store for; the prices come back in its
        // texts.
        BillingClient.addProductForTests("hd_player_monthly", BillingClient.ProductType.SUBS, "$1.99");
        BillingClient.addProductForTests("hd_player_yearly", BillingClient.ProductType.SUBS, "$9.99");
        IAP_Activity iap = start("splash").get();
        idle(100);
        // Each price text is the store price followed by the period suffix from the string
        // resource.
        assertEquals("$1.99" + iap.getString(R.string._9_99_month), iap.binding.tvMonthPrice.getText().toString());
        assertEquals("$9.99" + iap.getString(R.string._39_99_year), iap.binding.tvYearPrice.getText().toString());
    }

    @Test
    public void buyLaunchesTheChosenPlanAndTheUserStaysUnpaid() {
        BillingClient.addProductForTests("hd_player_monthly", BillingClient.ProductType.SUBS, "$1.99");
        BillingClient.addProductForTests("hd_player_yearly", BillingClient.ProductType.SUBS, "$9.99");
        IAP_Activity iap = start("splash").get();
        idle(100);
        // The yearly card is chosen first, so the launched flow must be for the yearly product.
        iap.binding.yearlyCard.performClick();
        iap.binding.btnBuy.performClick();
        // The flow is launched but never completed, so even after five seconds no payment is
        // recorded and the screen stays open.
        idle(5000);

        assertEquals("hd_player_yearly", BillingClient.lastLaunchedProductForTests());
        assertFalse(paid(iap));
        assertFalse(AdState.isPremium);
        assertNull(shadowOf(iap).getNextStartedActivity());
        assertFalse(iap.isFinishing());
    }

    @Test
    public void aCompletedPurchaseMakesTheUserPremiumAndGoesToMain() {
        BillingClient.addProductForTests("hd_player_monthly", BillingClient.ProductType.SUBS, "$1.99");
        IAP_Activity iap = start("splash").get();
        idle(100);
        // Buy is tapped with no card chosen, and only the monthly product is registered here.
        iap.binding.btnBuy.performClick();
        idle(100);

        // Completing the launched flow with a token hands the purchase back to the screen, which
        // records it.
        BillingClient.completeLastFlowForTests("token-1");
        idle(100);
        assertTrue(paid(iap));
        assertTrue(AdState.isPremium);
        // A completed purchase starts MainActivity and finishes the premium screen.
        assertEquals(MainActivity.class.getName(), shadowOf(iap).getNextStartedActivity().getComponent().getClassName());
        assertTrue(iap.isFinishing());
    }

    @Test
    public void restoreWithNoPurchaseSaysSoAndStaysUnpaid() {
        IAP_Activity iap = start("splash").get();
        // With no stored purchase, restore shows the not_any_sub message and changes nothing.
        iap.binding.tvRestore.performClick();
        idle(100);
        assertEquals(iap.getString(R.string.not_any_sub), ShadowToast.getTextOfLatestToast());
        assertFalse(paid(iap));
        assertFalse(AdState.isPremium);
        assertNull(shadowOf(iap).getNextStartedActivity());
    }

    @Test
    public void restoreWithAPurchaseMakesTheUserPremiumAndGoesToMain() {
        // A purchase that is already stored lets restore succeed without going through a buy flow.
        BillingClient.addPurchaseForTests("hd_player_monthly", BillingClient.ProductType.SUBS, "token-2");
        IAP_Activity iap = start("splash").get();
        iap.binding.tvRestore.performClick();
        idle(100);
        assertEquals(iap.getString(R.string.success_restore), ShadowToast.getTextOfLatestToast());
        assertTrue(paid(iap));
        assertTrue(AdState.isPremium);
        assertEquals(MainActivity.class.getName(), shadowOf(iap).getNextStartedActivity().getComponent().getClassName());
        assertTrue(iap.isFinishing());
    }

    @Test
    public void manageSubscriptionOpensTheStorePage() {
        IAP_Activity iap = start("main").get();
        iap.binding.tvManage.performClick();
        Intent next = shadowOf(iap).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The subscriptions page URL carries the app's own package name.
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + iap.getPackageName(),
                next.getDataString());
    }

    @Test
    public void closingGoesOnToTheLanguageChoiceFromTheSplashAndBackFromMain() {
        IAP_Activity fromSplash = start("splash").get();
        // Closing from the splash shows a dialog and keeps the screen open.
        fromSplash.binding.imgClose.performClick();
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(fromSplash.isFinishing());

        IAP_Activity fromMain = start("main").get();
        // Back from main finishes the screen and starts no other activity.
        fromMain.onBackPressed();
        assertTrue(fromMain.isFinishing());
        assertNull(shadowOf(fromMain).getNextStartedActivity());
    }
}
