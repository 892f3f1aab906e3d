/*
 * Callback with two roles, decided by what target holds. As a billing purchases listener it needs
 * a BillingStateListener; as a VolumeListener it needs a TextView that displays the count. For a
 * purchase query, it checks whether any returned purchase is active and records the result in the
 * "InAppPurchase" preferences and AdState.isPremium. It also posts a toast to the UI thread and
 * restarts MainActivity only when the stored flag flips.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import app.config.AdState;
import app.ads.InterstitialLoader;
import app.listeners.VolumeListener;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.util.List;
import java.util.Objects;

public final class PurchaseRestoreListener implements PurchasesResponseListener, VolumeListener {
    public final Object target;

    public PurchaseRestoreListener(Object target) {
        this.target = target;
    }

    /**
     * Returns true on the first entry in the PURCHASED state. A null list, null entries and
     * pending purchases all count as not purchased.
     */
    private static boolean hasPurchased(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCountChanged(int count) {
        // Used only in the VolumeListener role, where target must be a TextView.
        TextView textView = (TextView) this.target;
        textView.setText(String.valueOf(count));
    }
    @Override
    public void onQueryPurchasesResponse(BillingResult billing_result, List<Purchase> list_purchase) { BillingStateListener c = (BillingStateListener) this.target; Objects.requireNonNull(c);
        // Any code other than OK (0) leaves preferences, AdState and the current screen as they
        // were.
        if (billing_result.getResponseCode()==0){
            Log.d("testOffer",list_purchase.size()+" size");
            if (hasPurchased(list_purchase)){
                c.activity.runOnUiThread(new RestoreToastRunnable(c));
                SharedPreferences.Editor editAd=c.activity.getSharedPreferences("InAppPurchase", Context.MODE_PRIVATE).edit();
                c.activity.purchasePrefs = c.activity.getSharedPreferences("InAppPurchase",Context.MODE_PRIVATE);
                // The old flag is read before the new value is written, so it shows whether this
                // restore changes the stored state.
                Boolean isSubscribedFlag = c.activity.purchasePrefs.getBoolean("isPremiumPurchased",false);

                editAd.putBoolean("isPremiumPurchased",true);
                editAd.apply();
                AdState.isPremium=true;
                // With the static interstitial set to null, the click listeners' non-null checks
                // skip the ad-showing path.
                InterstitialLoader.interstitialAd =null;
                Log.d("chk_in", "onBillingSetupFinished: true");
                Log.d("chk_billing", "onBillingSetupFinished: Restored if");
                // Example: a user already stored as premium stays on this screen. A user going
                // from false to true is sent to MainActivity, and the purchase screen finishes.
                if (isSubscribedFlag==true)
                    return;
                IAP_Activity iap_activity = c.activity; Objects.requireNonNull(iap_activity); iap_activity.startActivity(new Intent(iap_activity, MainActivity.class)); iap_activity.finish();
            }
            else {
        c.activity.runOnUiThread(new ToastRunnable(c, 0));
        SharedPreferences.Editor editAd=c.activity.getSharedPreferences("InAppPurchase", Context.MODE_PRIVATE).edit();
        c.activity.purchasePrefs = c.activity.getSharedPreferences("InAppPurchase",Context.MODE_PRIVATE);
        Boolean isSubscribedFlag = c.activity.purchasePrefs.getBoolean("isPremiumPurchased",false);

        // Without an active purchase, the stored flag and AdState.isPremium are both reset to
        // false.
        editAd.putBoolean("isPremiumPurchased",false);
        editAd.apply();
        AdState.isPremium=false;

        Log.d("chk_in", "onBillingSetupFinished: false");
        Log.d("chk_billing", "onBillingSetupFinished: Restored else");
        // This mirrors the purchased case. A user stored as premium who no longer has an active
        // purchase is sent to MainActivity, while one already stored as false stays here.
        if (isSubscribedFlag==false)
            return;
        IAP_Activity iap_activity = c.activity; Objects.requireNonNull(iap_activity); iap_activity.startActivity(new Intent(iap_activity, MainActivity.class)); iap_activity.finish();
    }} }
}
