/*
 * Contract for a subscription billing service. Callers connect with a BillingListener, load prices
 * through a ProductListener, query and map existing purchases, then start a plain purchase or a
 * plan change. PurchaseInfo carries only the token taken from a store purchase.
 */
package app.pricing;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import billing.internal.BillingClientListener;

public interface BillingManager {
    void connect(BillingListener callback);

    void startConnection(BillingListener callback, Context context, boolean autoLaunch);

    void disconnect();

    void getSubscriptionPrices(List<String> productIds, ProductListener responseHandler);

    void queryPurchases(BillingClientListener listener);

    ArrayList mapPurchases(List purchases);

    void launchPurchase(Activity activity, String productId);

    void initPayment(Activity activity, String productId, String oldSku);

    public static final class PurchaseInfo {
        public String purchaseToken;
    }
}
