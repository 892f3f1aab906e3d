// Stand-in for the unserved Play Billing wrapper's purchase record that the code names app.billing.PurchaseInfo.
package app.billing;

public class PurchaseInfo {
    public final String purchaseToken;

    public PurchaseInfo(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
