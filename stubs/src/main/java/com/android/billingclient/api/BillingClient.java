// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (not served by any registry).
// It connects at once, finds no purchase and no product, and a purchase flow it launches never completes.
// Only a test's own call (the *ForTests methods) may add a product, add an owned purchase or complete a flow.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int ERROR = 6;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    // Products the stand-in store knows (id -> product); none unless a test adds them.
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    // Purchases the user owns; none unless a test adds them.
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    // The flows launched and never completed, latest last.
    private static final List<BillingClient> openFlows = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String pendingProductId;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Reports OK on the next looper turn without reaching any service, and the queries answer even
     * before that. Play Billing instead gives SERVICE_DISCONNECTED to calls on a client that is
     * not ready.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(ok());
            }
        });
    }

    public void queryPurchasesAsync(final QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        final List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            if (params.getProductType().equals(purchase.getProductType())) {
                found.add(purchase);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(ok(), found);
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = products.get(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(ok(), found);
            }
        });
    }

    // Opens the purchase flow; the stand-in store never finishes it, so no purchase comes of it.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Shows nothing and never uses activity, unlike Play Billing, which opens the store's
        // purchase screen over that activity.
        pendingProductId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        openFlows.add(this);
        return ok();
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    // ---- Test-only calls: nothing in the app calls these ----

    // Puts a product with the given price text into the stand-in store.
    public static void addProductForTests(String productId, String productType, String formattedPrice) {
        products.put(productId, new ProductDetails(productId, productType, formattedPrice));
    }

    // Marks a product as bought, so later purchase queries find it.
    public static Purchase addPurchaseForTests(String productId, String productType, String purchaseToken) {
        Purchase purchase = new Purchase(productId, productType, purchaseToken, Purchase.PurchaseState.PURCHASED);
        ownedPurchases.add(purchase);
        return purchase;
    }

    // The product of the latest purchase flow still open, or null.
    public static String lastLaunchedProductForTests() {
        return openFlows.isEmpty() ? null : openFlows.get(openFlows.size() - 1).pendingProductId;
    }

    // Completes the latest open purchase flow as bought and tells its client's listener.
    public static void completeLastFlowForTests(String purchaseToken) {
        BillingClient client = openFlows.remove(openFlows.size() - 1);
        Purchase purchase = addPurchaseForTests(client.pendingProductId, products.get(client.pendingProductId).getProductType(), purchaseToken);
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        client.listener.onPurchasesUpdated(ok(), list);
    }

    // Empties the store, the owned purchases and the open flows.
    public static void resetForTests() {
        products.clear();
        ownedPurchases.clear();
        openFlows.clear();
    }
}
