/*
 * Connection callback for a billing client. Once setup succeeds, it asks for the user's existing
 * subscription purchases. The answer goes to a PurchaseRestoreListener built around this object,
 * which reaches the purchase screen through the activity field. A lost connection is only logged,
 * and nothing here reconnects.
 */
package app.listeners2;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;

public class BillingStateListener implements BillingClientStateListener {
    public final IAP_Activity activity;
    public final BillingClient client;
    @Override
    public void onBillingSetupFinished(BillingResult billing_result) {
        // Response code 0 is the billing library's OK code; any other setup result skips the
        // purchase query entirely.
        if (billing_result.getResponseCode()==0){
            Log.d("chk_billing", "onBillingSetupFinished: Restored ftn");
            // Only the subscription product type is queried, so one-time purchases never reach the
            // restore check.
            BillingClient billingClient = this.client; QueryPurchasesParams.Builder builder=QueryPurchasesParams.newBuilder(); builder.setProductType("subs"); QueryPurchasesParams params=builder.build();PurchasesResponseListener listener = new PurchaseRestoreListener(this); billingClient.queryPurchasesAsync(params, listener);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("Error","ServiceDisconnected");
        Log.d("chk_billing", "onBillingServiceDisconnected: Restored");

    }


    public BillingStateListener(IAP_Activity activity,  BillingClient client) {
        this.activity = activity;
        this.client = client;
    }
}
