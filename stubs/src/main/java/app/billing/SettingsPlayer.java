// Stand-in for the unserved Play Billing subscription wrapper that the code names app.billing.SettingsPlayer
// (its price listener is j3.j_2.j_3, its price entries j3.p_2). It works through the Play Billing stand-in:
// prices come from a product-details query and are handed on by ResultDispatchTask kind 1; a purchase opens
// a billing flow, and only a completed (bought) purchase is handed to PurchaseTask kind 1, on the main thread.
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.callbacks.PurchaseTask;
import app.callbacks.ResultDispatchTask;
import j3.j_2;
import j3.p_2;

public class SettingsPlayer implements PurchasesUpdatedListener {
    public static Date date;
    public final Activity activity;
    private final BillingClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SettingsPlayer(Activity activity) {
        this.activity = activity;
        client = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Log.d("chk_billing", "wrapper: service disconnected");
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d("chk_billing", "wrapper: setup finished " + billingResult.getResponseCode());
            }
        });
    }

    private void queryProduct(String productId, ProductDetailsResponseListener listener) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build();
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build(), listener);
    }

    // Hands the subscription's price entries (none if the store has no such product) to callback.a on the
    // main thread, or the store's error message to callback.b.
    public void getSubscriptionListingDetails(String productId, final j_2.j_3 callback) {
        queryProduct(productId, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    callback.b(billingResult.getDebugMessage());
                    return;
                }
                List<p_2> prices = new ArrayList<>();
                for (ProductDetails details : productDetailsList) {
                    prices.add(new p_2(details.getSubscriptionOfferDetails().get(0).getPricingPhases()
                            .getPricingPhaseList().get(0).getFormattedPrice()));
                }
                handler.post(new ResultDispatchTask(callback, prices, 1));
            }
        });
    }

    // Opens the store's purchase flow for the subscription; nothing happens if the store has no such product.
    public void launchPurchase(final Activity activity, final String productId) {
        queryProduct(productId, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                if (productDetailsList.isEmpty()) {
                    Log.d("chk_billing", "wrapper: no product " + productId);
                    return;
                }
                ProductDetails details = productDetailsList.get(0);
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken()).build();
                client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(params)).build());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                handler.post(new PurchaseTask(this, purchase.getProducts().get(0), new PurchaseInfo(purchase.getPurchaseToken()), 1));
            }
        }
    }
}
