/*
 * Click handler that starts a Play Billing connection for the purchase screen. Each tap builds a
 * new BillingClient, routes purchase updates to the shared PurchasesListener, and connects
 * asynchronously. It passes the client to BillingStateListener so that listener can use it once
 * setup finishes.
 */
package app.listeners2;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;

import app.billing.PurchasesListener;

public final class BillingSetupStarter implements View.OnClickListener {
    public final IAP_Activity activity;

    public BillingSetupStarter(IAP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IAP_Activity activity = this.activity;
        int requestCode = IAP_Activity.REQUEST_CODE;
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        // The billing library requires pending purchases to be enabled before build() is called.
        builder.enablePendingPurchases();
        builder.setListener(PurchasesListener.INSTANCE);
        BillingClient client = builder.build();
        client.startConnection(new BillingStateListener(activity, client));
    }
}
