/*
 * Billing connection listener of the splash screen. After a successful setup it asks the client
 * for the subscription purchases, and ActivityPurchaseHandler receives the results.
 */
package listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

import app.callbacks.ActivityPurchaseHandler;

/**
 * Splash billing connection: once connected, queries the subscriptions so ActivityPurchaseHandler can
 * restore the premium flag.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final SplashScreenActivity activity;
    public final BillingClient client;

    public BillingConnectionListener(SplashScreenActivity activity, BillingClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingClient.BillingResponseCode.OK. With any other code no query is
        // made, and the premium flag is not restored by this listener.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            // "subs" limits the query to subscriptions, so one-time purchases are not returned.
            builder.setProductType("subs");
            // The handler gets this listener, so it can reach the splash activity when the results
            // arrive.
            client.queryPurchasesAsync(builder.build(), new ActivityPurchaseHandler(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A lost connection is only logged; nothing here reconnects or queries again.
        Log.d("chk_billing", "onBillingServiceDisconnected");
    }
}
