/*
 * Runs one of two deferred actions picked by kind. Kind 0 forwards a query's SQL and its collected
 * bind arguments to a Room query callback. Any other kind completes a premium purchase. It stores
 * the premium flag in the "InAppPurchase" preferences, sets the in-memory premium flag and drops
 * any cached interstitial ad. When the purchase token is not empty, it also opens the main
 * activity, closes the purchase screen and shows a success toast.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.ads.InterstitialLoader;
import app.billing.PurchaseInfo;
import app.billing.SettingsPlayer;
import app.config.AdState;

public final class PurchaseTask implements Runnable {
    public final Object arg;
    public final Object target;
    public final Object extra;
    public final int kind;

    public PurchaseTask(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TransactionHolder transactionHolder = (TransactionHolder) this.target;
                androidx.sqlite.db.SupportSQLiteQuery entry = (androidx.sqlite.db.SupportSQLiteQuery) arg;
                ItemListHolder itemListHolder = (ItemListHolder) extra;
                // Returns right after forwarding, so the purchase branch never runs for kind 0.
                transactionHolder.database.onQuery(entry.getSql(), itemListHolder.items);
                return;
            }
            default: {
                SettingsPlayer settingsPlayer = (SettingsPlayer) this.target;
                PurchaseInfo purchaseInfo = (PurchaseInfo) extra;
                // The settings object's activity must be the purchase activity, because its
                // preferences, resources and finish() are used below.
                IAP_Activity injectedContext = (IAP_Activity) settingsPlayer.activity;
                SharedPreferences prefs = injectedContext.getSharedPreferences("InAppPurchase", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isPremiumPurchased", true);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, with no result to check.
                editor.apply();
                AdState.isPremium = true;
                // Clearing the cached interstitial means an ad loaded earlier is no longer held
                // once premium is set.
                InterstitialLoader.interstitialAd = null;

                // Navigation and the toast happen only for a non-empty token; the premium flags
                // above are set either way.
                if (!"".equals(purchaseInfo.purchaseToken)) {
                    Intent i = new Intent(injectedContext, MainActivity.class);
                    injectedContext.startActivity(i);
                    injectedContext.finish();

                    Toast.makeText(injectedContext, injectedContext.getResources().getString(R.string.purchase_successfully), Toast.LENGTH_SHORT).show();
                }
                Log.d("chk_billing", "billing purchase");

            }
        }
    }
}
