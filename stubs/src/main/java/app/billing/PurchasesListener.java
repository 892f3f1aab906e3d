// Stand-in for the unserved Play Billing wrapper's no-op purchases listener that the code names
// app.billing.PurchasesListener: the restore client only queries, so purchase updates are ignored.
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchasesListener implements PurchasesUpdatedListener {
    public static final PurchasesListener INSTANCE = new PurchasesListener();

    private PurchasesListener() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
