/*
 * Implements BillingManager over the Play Billing client and keeps all connection and purchase
 * state in public fields that BillingSetupListener reads and writes directly. startConnection
 * creates billingClient, so it must run before any method that uses the client; connect calls it
 * with the injected context and auto-launch on. Prices and both purchase methods read cached
 * SkuDetails from skuDetailsMap, keyed by product id. A purchase requested while the client is not
 * ready is parked in pendingParams and pendingActivity, and the connection is restarted so the
 * setup listener can launch it once setup succeeds.
 */
package app.pricing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import app.db.schema.MultiCallback;
import app.dispatch.CallbackDispatcher;
import app.sync.MultiFunctionAdapter;
import billing.internal.BillingClientListener;
import logging.Logger2;

public final class BillingManagerImpl implements BillingManager
{
    /**
     * Replaced by each startConnection and null before the first one, so queryPurchases and the
     * purchase methods need a prior connection.
     */
    public BillingClientImpl billingClient;
    /**
     * Maps product id to SkuDetails in a raw map, so every lookup casts. While it is empty,
     * getSubscriptionPrices asks the store instead of answering from it.
     */
    public HashMap skuDetailsMap = new HashMap();
    /**
     * Receives billing events; startConnection replaces it and disconnect clears it.
     */
    public BillingListener callback;
    /**
     * initPayment searches these purchases for the subscription being replaced.
     * BillingSetupListener may set the list to null, and initPayment then treats it as having no
     * old purchase.
     */
    public List<Purchase> purchases = new ArrayList();
    /**
     * Setup listener of the current connection, reused when a purchase restarts the connection.
     * Once disconnect clears it, purchase calls no longer park a flow or reconnect.
     */
    public BillingSetupListener setupListener;
    /**
     * A purchase flow waiting for setup. It launches only when both this and pendingActivity are
     * set, and initPayment, launchPurchase, startConnection and disconnect all reset the pair.
     */
    public BillingFlowParams pendingParams;
    public Activity pendingActivity;
    @Inject
    public Context context;

    @Inject
    public BillingManagerImpl() {
    }

    @Override
    public final ArrayList mapPurchases(List purchases) {
        ArrayList retval = new ArrayList();
        if (purchases != null && !purchases.isEmpty()) {
            Iterator<Purchase> purchasesIter = ((List<Purchase>)purchases).iterator();

            while(purchasesIter.hasNext()) {
                Purchase entry = purchasesIter.next();
                BillingManager.PurchaseInfo purchaseInfo = new BillingManager.PurchaseInfo();
                purchaseInfo.purchaseToken = entry.getPurchaseToken();
                entry.getOrderId();
                entry.getSkus();
                retval.add(purchaseInfo);
            }
        }

        return retval;
    }

    @Override
    public final void queryPurchases(BillingClientListener listener) {
        this.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, listener::onPurchasesResponse);
    }

    @Override
    public final void initPayment(Activity activity, String productId, String oldSku) {
        BillingFlowParams params = null;
        // Drops any earlier parked flow so a stale one cannot launch on the next setup.
        this.pendingParams = null;
        this.pendingActivity = null;
        List<Purchase> purchases;
        Purchase purchase;
        String oldPurchaseToken = null;
        // Searches only when an old SKU is given and purchases are cached; a null list just skips
        // the search.
        if (!TextUtils.isEmpty((CharSequence)oldSku) && this.purchases != null && !this.purchases.isEmpty() && (purchases = this.purchases) != null) {
            Iterator<Purchase> purchaseIter = purchases.iterator();
            while(true) {
                if (!purchaseIter.hasNext()) {
                    break;
                }

                purchase = purchaseIter.next();
                // The first purchase listing oldSku wins. For example, a purchase whose SKUs
                // include oldSku and whose token is T sets oldPurchaseToken to T.
                if (purchase.getSkus().contains(oldSku)) {
                    oldPurchaseToken = purchase.getPurchaseToken();
                    break;
                }
            }
        }

        // May be null when no details were cached for productId; the value goes to the builder as
        // it is.
        SkuDetails skuDetails = (SkuDetails)this.skuDetailsMap.get(productId);
        if (!TextUtils.isEmpty((CharSequence)oldPurchaseToken)) {
            Logger2.debug("initPayment with oldProductId = %s", oldSku);
            BillingFlowParams.Builder purchaseParams = BillingFlowParams.newBuilder();
            purchaseParams.setSkuDetails(skuDetails);
            if (TextUtils.isEmpty((CharSequence)oldPurchaseToken) && TextUtils.isEmpty((CharSequence)null)) {
                throw new IllegalArgumentException("Old SKU purchase token/id must be provided.");
            }
            // The old purchase token makes the store treat this as a change of the existing
            // subscription.
            purchaseParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldPurchaseToken).build());
            params = purchaseParams.build();
        } else {
            Logger2.debug("initPayment without oldProductId skuDetails=%s", skuDetails);
            BillingFlowParams.Builder purchaseParams = BillingFlowParams.newBuilder();
            purchaseParams.setSkuDetails(skuDetails);
            params = purchaseParams.build();
        }

        // A connected client launches at once. With no setup listener, as after disconnect, the
        // request is dropped without a message.
        if (this.billingClient.isReady()) {
            Logger2.debug("launchBillingFlow with sku=%s", skuDetails);
            this.billingClient.launchBillingFlow(activity, params);
        } else if (this.billingClient != null && this.setupListener != null) {
            // Not ready yet: remember the flow so it is launched after setup
            this.pendingParams = params;
            this.pendingActivity = activity;
            this.billingClient.startConnection(this.setupListener);
        }

    }

    @Override
    public final void connect(BillingListener callback) {
        // Auto-launch is on, so a flow parked before setup finishes is launched when setup
        // succeeds.
        this.startConnection(callback, this.context, true);
    }

    @Override
    public final void disconnect() {
        if (this.billingClient != null) {
            // (R8 had inlined the library's endConnection here.)
            this.billingClient.endConnection();

            this.setupListener = null;
        }

        this.callback = null;
        this.pendingParams = null;
        this.pendingActivity = null;
    }

    @Override
    public final void startConnection(BillingListener callback, Context context, boolean autoLaunch) {
        // Assigned before the context check, so the callback is replaced even when a null context
        // throws below.
        this.callback = callback;
        CallbackDispatcher listener = new CallbackDispatcher(this, 2);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // The updated purchase list is copied into a new ArrayList before it reaches the
        // dispatcher; a null list stays null.
        this.billingClient = new BillingClientImpl(true, context, (result, list) -> listener.onPurchasesUpdated(result, list == null ? null : new ArrayList(list)));
        // Stored in setupListener so purchase calls can restart this same connection later.
        this.billingClient.startConnection(this.setupListener = new BillingSetupListener(this, autoLaunch));
        // Drops any flow parked for an earlier connection.
        this.pendingActivity = null;
        this.pendingParams = null;
    }

    @Override
    public final void launchPurchase(Activity activity, String productId) {
        BillingFlowParams.Builder paramsBuilder = null;
        this.pendingParams = null;
        this.pendingActivity = null;
        SkuDetails skuDetails;
        // Fast path: the client is connected and productId has an entry. If that entry is null,
        // the method only logs.
        if (this.billingClient.isReady() && this.skuDetailsMap != null && this.skuDetailsMap.containsKey(productId)) {
            SkuDetails details = (SkuDetails)this.skuDetailsMap.get(productId);
            if (details != null) {
                Logger2.debug(new StringBuilder("launchBillingFlow with sku=").append(details.getSku()).append(" json").append(details.getOriginalJson()).toString());
                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                builder.setSkuDetails(details);
                BillingFlowParams params = builder.build();
                this.billingClient.launchBillingFlow(activity, params);
            } else {
                Logger2.debug("initPayment skuDetails == null");
            }
        } else {
            // Reached when the client is not ready or productId is not cached; nothing happens
            // unless details are cached.
            skuDetails = (SkuDetails)this.skuDetailsMap.get(productId);
            if (skuDetails != null) {
                paramsBuilder = BillingFlowParams.newBuilder();
                paramsBuilder.setSkuDetails(skuDetails);
                BillingFlowParams params = paramsBuilder.build();
                if (!this.billingClient.isReady()) {
                    // Not ready yet: remember the flow so it is launched after setup
                    if (this.billingClient != null && this.setupListener != null) {
                        this.pendingParams = params;
                        this.pendingActivity = activity;
                        this.billingClient.startConnection(this.setupListener);
                    }
                } else if (this.skuDetailsMap == null || this.skuDetailsMap.isEmpty()) {
                    this.pendingParams = params;
                    this.pendingActivity = activity;
                }
            }
        }

    }

    @Override
    public final void getSubscriptionPrices(List<String> productIds, final ProductListener responseHandler) {
        if (!this.skuDetailsMap.isEmpty()) {
            ArrayList products = new ArrayList();
            Iterator mainIter = productIds.iterator();
            while(mainIter.hasNext()) {
                String productId = (String)mainIter.next();
                SkuDetails skuDetails = (SkuDetails)this.skuDetailsMap.get(productId);
                if (skuDetails != null) {
                    products.add(skuDetails);
                }
            }

            Logger2.debug(" getSubscriptionPrice= " + products);
            responseHandler.onProductsLoaded(products);
        } else {
            SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
            // Copied so the params do not share the caller's list.
            ArrayList productList = new ArrayList(productIds);
            paramsBuilder.setSkusList(productList);
            paramsBuilder.setType(BillingClient.SkuType.SUBS);
            SkuDetailsParams params = paramsBuilder.build();
            this.billingClient.querySkuDetailsAsync(params, new MultiCallback(responseHandler, 1));
        }

    }

    /**
     * Acknowledges a purchase by its token. A null token throws before any store call, and the
     * response is only logged by its code, with nothing retried or reported to the callback.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            // (R8 had merged the response listener into a dispatcher; it logs the result as the twin does.)
            this.billingClient.acknowledgePurchase(params, billingResult -> Logger2.debug("onAcknowledgePurchaseResponse res = %s", billingResult.getResponseCode()));
        }
    }
}
