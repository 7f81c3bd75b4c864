package app.pricing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClientImpl;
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
import billing.internal.BillingServiceConnection;
import billing.internal.FlowParams;
import billing.internal.PurchaseTokenHolder;
import diagnostics.BillingLog;
import logging.Logger2;

/**
 * Wraps one billing client. pendingParams and pendingActivity hold a single deferred purchase flow
 * and are always set and cleared together.
 */
public final class BillingManagerImpl implements BillingManager
{
    public BillingClientImpl billingClient;
    public HashMap skuDetailsMap = new HashMap();
    public BillingListener callback;
    public List<Purchase> purchases = new ArrayList();
    public BillingSetupListener setupListener;
    public FlowParams pendingParams;
    public Activity pendingActivity;
    @Inject
    public Context context;

    @Inject
    public BillingManagerImpl() {
    }

    /**
     * Only the purchase token is kept for each entry. Null or empty input gives an empty list,
     * never null.
     */
    @Override
    public final ArrayList mapPurchases(List purchases) {
        ArrayList retval = new ArrayList();
        if (purchases != null && !purchases.isEmpty()) {
            Iterator<Purchase> purchasesIter = ((List<Purchase>)purchases).iterator();

            while(purchasesIter.hasNext()) {
                Purchase entry = purchasesIter.next();
                BillingManager.PurchaseInfo purchaseInfo = new BillingManager.PurchaseInfo();
                purchaseInfo.purchaseToken = entry.a();
                entry.c.optString("orderId");
                entry.b();
                retval.add(purchaseInfo);
            }
        }

        return retval;
    }

    @Override
    public final void queryPurchases(BillingClientListener listener) {
        this.billingClient.d(listener);
    }

    /**
     * The first stored purchase whose b() result contains oldSku supplies the old token. Later
     * matches are ignored.
     */
    @Override
    public final void initPayment(Activity activity, String productId, String oldSku) {
        FlowParams params = null;
        // Any flow deferred earlier is dropped before the new one is built.
        this.pendingParams = null;
        this.pendingActivity = null;
        List<Purchase> purchases;
        Purchase purchase;
        String oldPurchaseToken = null;
        if (!TextUtils.isEmpty((CharSequence)oldSku) && this.purchases != null && !this.purchases.isEmpty() && (purchases = this.purchases) != null) {
            Iterator<Purchase> purchaseIter = purchases.iterator();
            while(true) {
                if (!purchaseIter.hasNext()) {
                    break;
                }

                purchase = purchaseIter.next();
                if (purchase.b().contains(oldSku)) {
                    oldPurchaseToken = purchase.a();
                    break;
                }
            }
        }

        // A productId missing from skuDetailsMap puts a null entry into the flow's list.
        SkuDetails skuDetails = (SkuDetails)this.skuDetailsMap.get(productId);
        // Only a non-empty old token selects the replacement flow with replaceMode 0. Otherwise a
        // plain purchase is built.
        if (!TextUtils.isEmpty((CharSequence)oldPurchaseToken)) {
            Logger2.debug("initPayment with oldProductId = %s", oldSku);
            FlowParams.Builder purchaseParams = new FlowParams.Builder(0);
            ArrayList<SkuDetails> skuList = new ArrayList();
            skuList.add(skuDetails);
            purchaseParams.skuDetailsList = skuList;
            if (TextUtils.isEmpty((CharSequence)oldPurchaseToken) && TextUtils.isEmpty((CharSequence)null)) {
                throw new IllegalArgumentException("Old SKU purchase token/id must be provided.");
            }
            purchaseParams.oldPurchaseToken = oldPurchaseToken;
            purchaseParams.replaceMode = 0;
            params = purchaseParams.build();
        } else {
            Logger2.debug("initPayment without oldProductId skuDetails=%s", skuDetails);
            FlowParams.Builder purchaseParams = new FlowParams.Builder(0);
            ArrayList<SkuDetails> skuList = new ArrayList();
            skuList.add(skuDetails);
            purchaseParams.skuDetailsList = skuList;
            params = purchaseParams.build();
        }

        // When the client is not ready, the stored setupListener starts the flow later only if it
        // was created with launchAfterSetup true.
        if (this.billingClient.b()) {
            Logger2.debug("launchBillingFlow with sku=%s", skuDetails);
            this.billingClient.c(activity, params);
        } else if (this.billingClient != null && this.setupListener != null) {
            // Not ready yet: remember the flow so it is launched after setup
            this.pendingParams = params;
            this.pendingActivity = activity;
            this.billingClient.f(this.setupListener);
        }

    }

    @Override
    public final void connect(BillingListener callback) {
        this.startConnection(callback, this.context, true);
    }

    /**
     * Field a is set to 3 in finally, whether or not a step threw.
     */
    @Override
    public final void disconnect() {
        if (this.billingClient != null) {
            try {
                this.billingClient.d.b();
                if (this.billingClient.g != null) {
                    BillingServiceConnection billingServiceConnection = this.billingClient.g;
                    // listener and disconnected change under the connection's lock, so another
                    // thread holding it sees both changes together.
                    synchronized(billingServiceConnection.lock) {
                        billingServiceConnection.listener = null;
                        billingServiceConnection.disconnected = true;
                    }
                }

                // Unbinding needs both g and f. g is cleared only after unbindService returns.
                if (this.billingClient.g != null && this.billingClient.f != null) {
                        BillingLog.info("BillingClient", "Unbinding from service.");
                        this.billingClient.e.unbindService(this.billingClient.g);
                        this.billingClient.g = null;
                }

                this.billingClient.f = null;
                if (this.billingClient.q != null) {
                        this.billingClient.q.shutdownNow();
                        this.billingClient.q = null;
                }
            } catch (Exception more) {
                // The prefix "There was an exception while ending connection: " is 48 characters,
                // so this capacity fits the whole message.
                int arraySize = 48 + String.valueOf(more).length();
                StringBuilder errorMessage = new StringBuilder(arraySize);
                errorMessage.append("There was an exception while ending connection: ").append(more);
                BillingLog.warn("BillingClient", errorMessage.toString());
            } finally {
                this.billingClient.a = 3;
            }

            this.setupListener = null;
        }

        // The listener and the deferred flow are cleared even when no client exists.
        this.callback = null;
        this.pendingParams = null;
        this.pendingActivity = null;
    }

    /**
     * callback is stored before the context check, so it stays set when a null context throws.
     */
    @Override
    public final void startConnection(BillingListener callback, Context context, boolean autoLaunch) {
        this.callback = callback;
        CallbackDispatcher listener = new CallbackDispatcher(this, 2);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        this.billingClient = new BillingClientImpl(true, context, listener);
        this.billingClient.f(this.setupListener = new BillingSetupListener(this, autoLaunch));
        // Any flow deferred for the previous client is discarded here.
        this.pendingActivity = null;
        this.pendingParams = null;
    }

    /**
     * The immediate path needs a ready client and a cached entry for productId. Otherwise a flow
     * is deferred only when details are cached.
     */
    @Override
    public final void launchPurchase(Activity activity, String productId) {
        FlowParams.Builder paramsBuilder = null;
        this.pendingParams = null;
        this.pendingActivity = null;
        SkuDetails skuDetails;
        if (this.billingClient.b() && this.skuDetailsMap != null && this.skuDetailsMap.containsKey(productId)) {
            SkuDetails details = (SkuDetails)this.skuDetailsMap.get(productId);
            if (details != null) {
                Logger2.debug(new StringBuilder("launchBillingFlow with sku=").append(details.a()).append(" json").append(details.a).toString());
                FlowParams.Builder builder = new FlowParams.Builder(0);
                ArrayList skuList = new ArrayList();
                skuList.add(details);
                builder.skuDetailsList = skuList;
                FlowParams params = builder.build();
                this.billingClient.c(activity, params);
            } else {
                Logger2.debug("initPayment skuDetails == null");
            }
        } else {
            skuDetails = (SkuDetails)this.skuDetailsMap.get(productId);
            if (skuDetails != null) {
                paramsBuilder = new FlowParams.Builder(0);
                ArrayList skus = new ArrayList();
                skus.add(skuDetails);
                paramsBuilder.skuDetailsList = skus;
                FlowParams params = paramsBuilder.build();
                if (!this.billingClient.b()) {
                    // Not ready yet: remember the flow so it is launched after setup
                    if (this.billingClient != null && this.setupListener != null) {
                        this.pendingParams = params;
                        this.pendingActivity = activity;
                        this.billingClient.f(this.setupListener);
                    }
                } else if (this.skuDetailsMap == null || this.skuDetailsMap.isEmpty()) {
                    this.pendingParams = params;
                    this.pendingActivity = activity;
                }
            }
        }

    }

    /**
     * With any cached details, the result comes from the cache, and ids without details are left
     * out. For example, 3 ids with 2 cached give a list of 2.
     */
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
            SkuDetailsParams.Builder paramsBuilder = new SkuDetailsParams.Builder(0);
            ArrayList productList = new ArrayList(productIds);
            paramsBuilder.b = productList;
            paramsBuilder.a = "subs";
            // With an empty cache, all requested ids are queried as subscriptions.
            SkuDetailsParams params = paramsBuilder.a();
            this.billingClient.e(params, new MultiCallback(responseHandler, 1));
        }

    }

    /**
     * A null token throws before any request is sent.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.a();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            PurchaseTokenHolder params = new PurchaseTokenHolder(0);
            params.purchaseToken = purchaseToken;
            this.billingClient.a(params, new MultiFunctionAdapter(7));
        }
    }
}
