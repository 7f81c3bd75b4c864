/*
 * Wraps a BillingClient to load subscription details, launch purchase or upgrade flows,
 * acknowledge purchases and report results to an IBillingListener. setupClient must run first: it
 * builds the client, registers the purchase-update listener and starts the connection. Once setup
 * succeeds, the state listener fills skuDetailsMap, queries existing purchases and launches any
 * flow that was saved while the client was disconnected. When initPayment finds the client not
 * ready, it parks its BillingFlowParams and activity in billingToTryBuy and billingTryActivity and
 * reconnects; the setup callback clears both after each attempt. destroyClient ends the connection
 * and drops the listener and any pending flow.
 */
package com.galvenor.fluentu.ui.pricing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@Deprecated
public class BillingManagerImpl implements IBillingManager {
    /**
     * Injected after the empty constructor runs; setupClient needs it to build the BillingClient.
     */
    @Inject
    Context context;
    /**
     * Null until setupClient runs, and most public methods dereference it without a check, so
     * setupClient must be called first.
     */
    private BillingClient billingClient;
    /**
     * A purchase flow saved while the client was disconnected, paired with billingTryActivity and
     * launched from onBillingSetupFinished only when isBillingFlow was true.
     */
    private BillingFlowParams billingToTryBuy;
    private Activity billingTryActivity;
    /**
     * Maps a product id to its SkuDetails. getSkuDetails fills it after each successful setup, and
     * a disconnect empties it. The single-product initPayment can launch only for ids found here.
     */
    private Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * The latest subscription purchases from queryPurchases. It is set to null when the client is
     * not ready, which the upgrade initPayment treats as having no old purchase.
     */
    private List<Purchase> purchases = new ArrayList<>();
    private IBillingListener listener;
    /**
     * Created once per setupClient call with that call's isBillingFlow flag, and reused for the
     * reconnects that initPayment starts. destroyClient nulls it, which stops those reconnects.
     */
    private BillingClientStateListener billingClientStateListener;
    @Inject
    public BillingManagerImpl() {
    }

    /**
     * Launches the flow at once when the client is ready and productId has cached details. If the
     * details are cached but the client is not ready, it saves the flow and reconnects. Ids with
     * no cached details do nothing, for example after a disconnect has cleared the map.
     */
    @Override
    public void initPayment(String productId, Activity activity) {
        // Drops any earlier pending flow so that a stale purchase is not launched on the next
        // setup.
        billingToTryBuy = null;
        billingTryActivity = null;
        if (billingClient.isReady() && skuDetailsMap != null && skuDetailsMap.containsKey(productId)) {
            SkuDetails skuDetails = skuDetailsMap.get(productId);
            if (null != skuDetails) {
                Timber.d("launchBillingFlow with sku=" + skuDetails.getSku() + " json" + skuDetails.getOriginalJson());
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);
            } else {
                Timber.d("initPayment skuDetails == null");
            }
        } else {
            SkuDetails skuDetails = skuDetailsMap.get(productId);
            if (skuDetails != null) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                if (!billingClient.isReady()) {
                    // Remember the purchase and retry it once the connection is set up
                    if (billingClient != null && billingClientStateListener != null) {
                        billingToTryBuy = flowParams;
                        billingTryActivity = activity;
                        billingClient.startConnection(billingClientStateListener);
                    }
                } else {
                    if (null == skuDetailsMap || skuDetailsMap.isEmpty()) {
                        billingToTryBuy = flowParams;
                        billingTryActivity = activity;
                    }
                }
            }
        }
    }

    /**
     * Requests details for a fixed list of subscription ids and caches each returned item under
     * its own id. A non-OK result or a null list leaves the map unchanged. The map fills
     * asynchronously, so it may still be empty just after setup.
     */
    private void getSkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add("com.galvenor.fluentu.paym.plus_annually_trial");
        skuList.add("com.galvenor.fluentu.paym.plus_monthly_trial");
        skuList.add("fluentu.paym.annual.trial.discount.144");
        skuList.add("fluentu.paym.annual.trial.discount.96");
        skuList.add("fluentu.paym.annual.trial.discount.72");
        skuList.add("fluentu.paym.annual.trial.discount.48");
        skuList.add("fluentu.paym.annual.trial.discount.36");
        skuList.add("com.galvenor.fluentu.paym.plus_annually_trial_discount");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(
                params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && null != skuDetailsList)
                        for (SkuDetails skuDetails : skuDetailsList) {
                            skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                        }
                }
        );
    }

    /**
     * Fetches current subscription purchases and acknowledges each one that is not yet
     * acknowledged. The callback replaces purchases with whatever list the library returns,
     * whatever the result code.
     */
    private void queryPurchases() {
        if (!billingClient.isReady()) {
            Timber.d("BillingClient is not ready");
            purchases = null;
            return;
        }
        Timber.d("Query purchases");
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
            this.purchases = purchases;
            if (null != purchases && !purchases.isEmpty()) {
                for (Purchase purchase : this.purchases) {
                    if (!purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase);
                    }
                }
            }

        });
    }

    /**
     * Acknowledges by purchase token. The outcome is only logged and is not retried here.
     */
    private void acknowledgePurchase(Purchase purchase) {
        final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, billingResult -> {
            Timber.d("onAcknowledgePurchaseResponse res = " + billingResult.getResponseCode()
                    + " mes =" + billingResult.getDebugMessage());
        });
    }

    /**
     * Uses the cache whenever it holds any entry, even if some requested ids are missing from it.
     * It queries the library for productIds only when the cache is empty.
     */
    @Override
    public void getSubscriptionPrice(List<String> productIds, SkuDetailsListener skuDetailsListener) {
        if (!skuDetailsMap.isEmpty()) {
            List<SkuDetails> skuDetailsList = new ArrayList<>();
            for (String id : productIds) {
                SkuDetails skuDetails = skuDetailsMap.get(id);
                if (null != skuDetails) skuDetailsList.add(skuDetails);
            }
            Timber.d(" getSubscriptionPrice= " + skuDetailsList);
        } else {
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(productIds).setType(BillingClient.SkuType.SUBS);
            billingClient.querySkuDetailsAsync(builder.build(),
                    (billingResult, skuDetailsList) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                            if (null != skuDetailsList && skuDetailsList.size() > 0) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    Timber.d(skuDetails.toString());
                                }
                                Timber.d(" getSubscriptionPrice= " + skuDetailsList);
                            }

                    });
        }
    }

    /**
     * Buys newProductId, as a subscription change when oldProductId matches a known purchase;
     * otherwise as a plain purchase. When the client is not ready, the flow is saved and a
     * reconnect is started, as in the single-product initPayment.
     */
    @Override
    public void initPayment(String newProductId, String oldProductId, Activity activity) {
        billingToTryBuy = null;
        billingTryActivity = null;

        String oldBillingToken = null;
        // Example: with oldProductId "a" and one purchase whose skus are ["a"], oldBillingToken
        // becomes that purchase's token. An empty oldProductId, or null or empty purchases, leaves
        // it null.
        if (!TextUtils.isEmpty(oldProductId) && null != purchases && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(oldProductId)) {
                    oldBillingToken = purchase.getPurchaseToken();
                    break;
                }
            }
        }
        SkuDetails skuDetails = skuDetailsMap.get(newProductId);
        BillingFlowParams flowParams;
        // With a token, the flow carries SubscriptionUpdateParams so the billing library replaces
        // the old subscription instead of adding a second one.
        if (!TextUtils.isEmpty(oldBillingToken)) {
            Timber.d("initPayment with oldProductId = %s", oldProductId);
            flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldSkuPurchaseToken(oldBillingToken)
                            .build())
                    .build();
        } else {
            Timber.d("initPayment without oldProductId skuDetails=%s", skuDetails);
            flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
        }

        if (billingClient.isReady()) {
            Timber.d("launchBillingFlow with sku=%s", skuDetails);
            billingClient.launchBillingFlow(activity, flowParams);
        } else {
            if (billingClient != null && billingClientStateListener != null) {
                billingToTryBuy = flowParams;
                billingTryActivity = activity;
                billingClient.startConnection(billingClientStateListener);
            }
        }
    }


    /**
     * Builds a new BillingClient with pending purchases enabled and the purchase-update listener
     * attached, then starts connecting. isBillingFlow decides whether a flow saved by initPayment
     * is launched once setup succeeds.
     */
    @Override
    public void setupClient(IBillingListener listener, boolean isBillingFlow) {
        this.listener = listener;
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(initPurchaseslistener())
                .build();
        billingClientStateListener = initBillingClientStateListener(isBillingFlow);
        billingClient.startConnection(billingClientStateListener);
        // Clears any flow left pending from an earlier client.
        billingTryActivity = null;
        billingToTryBuy = null;
    }

    /**
     * Ends the connection and drops the state listener, the IBillingListener and the pending flow.
     * The billingClient field keeps the ended client until setupClient builds a new one.
     */
    @Override
    public void destroyClient() {
        if (null != billingClient) {
            billingClient.endConnection();
            this.billingClientStateListener = null;
        }
        this.listener = null;
        billingToTryBuy = null;
        billingTryActivity = null;
    }

    /**
     * Passes the caller's listener straight to a subscription purchase query. A null listener
     * returns without querying.
     */
    @Override
    public void checkSubscriptionsState(PurchasesResponseListener queryPurchasesResponseListener) {
        if (null == queryPurchasesResponseListener) return;
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, queryPurchasesResponseListener);
    }

    /**
     * Maps each Purchase to a SubscriptionPayment holding its token, order id and skus, in the
     * same order. Null or empty input gives an empty list, never null.
     */
    @Override
    public List<SubscriptionPayment> convertPayments(List<? extends Purchase> purchases) {
        List<SubscriptionPayment> subscriptionPayments = new ArrayList<>();
        if (null == purchases || purchases.isEmpty()) return subscriptionPayments;
        for (Purchase purchase : purchases) {
            SubscriptionPayment payment = new SubscriptionPayment();
            payment.billingToken = purchase.getPurchaseToken();
            payment.orderId = purchase.getOrderId();
            payment.productIds = purchase.getSkus();
            subscriptionPayments.add(payment);
        }
        return subscriptionPayments;
    }

    /**
     * On OK with a list, each purchase is acknowledged if needed and then reported through
     * onSubscriptionPurchased with its json and signature. USER_CANCELED maps to
     * onUserDiscardPayment. Any other result, or OK with a null list, goes to onBillingError with
     * the debug message. No listener method is called once destroyClient has nulled the listener.
     */
    private PurchasesUpdatedListener initPurchaseslistener() {
        return (billingResult, purchaseList) -> {
            Timber.d("BillingManagerImpl onPurchasesUpdated response=" + billingResult);
            Timber.d("BillingManagerImpl onPurchasesUpdated purchases=" + purchaseList);
            if (null != purchaseList && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : purchaseList) {
                    ArrayList<String> sku = purchase.getSkus();

                    if (!purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase);
                    }

                    Timber.d("on purchase update sku=%s", sku);
                    if (listener != null)
                        listener.onSubscriptionPurchased(purchase.getSkus(), purchase.getOriginalJson(), purchase.getSignature());
                }

            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                if (listener != null) {
                    listener.onUserDiscardPayment();
                    Timber.d("BillingManagerImplonUserDiscardPayment");
                }
            } else {
                if (listener != null) {
                    Timber.d("BillingManagerImplonUserDiscardPayment onBillingError" + billingResult.getDebugMessage());
                    listener.onBillingError(billingResult.getDebugMessage());
                }
            }

        };
    }

    /**
     * On OK, it starts loading details and purchases, reports onConnectionSuccess, and then
     * launches any saved flow if isBillingFlow is set. BILLING_UNAVAILABLE is reported as
     * onInvalidBillingAPIOrUserNotAuthorized; any other code is only logged.
     */
    private BillingClientStateListener initBillingClientStateListener(boolean isBillingFlow) {
        return new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Timber.d("BillingManagerImpl onBillingSetupFinished %s", billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Timber.d("BillingManagerImpl onBillingSetupFinished successfully");
                    getSkuDetails();

                    queryPurchases();
                    if (listener != null)
                        listener.onConnectionSuccess();
                    // The saved flow launches right after getSkuDetails starts its asynchronous
                    // query. It uses the details captured when initPayment ran, not the refreshed
                    // map.
                    if (isBillingFlow && billingToTryBuy != null && billingTryActivity != null) {
                        billingClient.launchBillingFlow(billingTryActivity, billingToTryBuy);
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    if (listener != null)
                        listener.onInvalidBillingAPIOrUserNotAuthorized();
                } else {
                    Timber.d("BillingManagerImpl onBillingSetupFinished error %s", billingResult.getDebugMessage());
                }
                // Runs for every result code, so a saved flow gets at most one launch attempt per
                // setup and is dropped when setup fails.
                billingTryActivity = null;
                billingToTryBuy = null;
            }

            @Override
            public void onBillingServiceDisconnected() {
                Timber.d("BillingManagerImpl onBillingServiceDisconnected");
                // Emptying the cache makes the single-product initPayment ignore every id until
                // the next successful setup refills it. The purchases list is left as it is.
                skuDetailsMap.clear();
            }

        };
    }
}
