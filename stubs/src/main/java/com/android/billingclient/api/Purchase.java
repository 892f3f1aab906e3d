// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase.
// Only BillingClient's test-only calls create one.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    /**
     * Only PURCHASED is defined; the library's PurchaseState also has PENDING and
     * UNSPECIFIED_STATE.
     */
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String productId;
    private final String productType;
    private final String purchaseToken;
    private final int purchaseState;

    Purchase(String productId, String productType, String purchaseToken, int purchaseState) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Always a one-item list here, while a library purchase can list several products.
     */
    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    String getProductType() {
        return productType;
    }
}
