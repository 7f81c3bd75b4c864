/*
 * Wraps the Play Billing client for subscriptions. At each call it picks between the
 * product-details API and the legacy SKU API, depending on whether the connected client reports
 * the product-details feature. setupClient builds the client and connects. A successful setup
 * loads details for BillingUtil's subscription ids into productDetailsMap or skuDetailsMap, loads
 * owned subscriptions into purchases and acknowledges any that are unacknowledged, then replays a
 * purchase flow parked in billingToTryBuy and billingTryActivity. Results from a launched flow
 * come back through purchasesUpdatedListener, which acknowledges them and forwards them to the
 * IBillingListener. setupClient must run first, because initPayment and checkSubscriptionsState
 * dereference billingClient with !!.
 */
package com.galvenor.fluentu.ui.pricing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.galvenor.fluentu.billing.BillingUtil
import javax.inject.Inject
import timber.log.Timber

/**
 * Context is injected and used only to build the BillingClient in setupClient.
 */
class BillingManager @Inject constructor(val context: Context) : IBillingManager {

    /**
     * Supplies the subscription ids that are queried after every successful setup.
     */
    private val helper: BillingUtil = BillingUtil()

    /**
     * Null until setupClient runs; every setupClient call replaces it with a new client.
     */
    private var billingClient: BillingClient? = null
    // Purchase flow waiting for the billing connection to be (re)established
    private var billingToTryBuy: BillingFlowParams? = null
    /**
     * Both parked fields are cleared after every setup result, success or failure, so a parked
     * flow is replayed at most once.
     */
    private var billingTryActivity: Activity? = null
    /**
     * Kept so that initPayment can reconnect with the same callback, and so with the same
     * isBillingFlow flag that setupClient chose; destroyClient sets it to null.
     */
    private var billingStateListener: BillingClientStateListener? = null
    /**
     * Receives connection, purchase, cancel and error events; set by setupClient and cleared by
     * destroyClient.
     */
    private var listener: IBillingListener? = null

    /**
     * Legacy cache keyed by SKU id. getSkuDetails fills it and a disconnect empties it;
     * getSubscriptionPriceOld answers from it whenever it has entries.
     */
    private var skuDetailsMap = LinkedHashMap<String, SkuDetails>()
    /**
     * Cache keyed by product id and filled by getProductsDetails; both product-details payment
     * paths take their offer only from here.
     */
    private val productDetailsMap = LinkedHashMap<String, ProductDetails>()

    /**
     * Owned subscriptions from the last purchase query. It starts empty and becomes null when
     * queryPurchasesCompat finds the client not ready, in which case the upgrade overload of
     * initPayment finds no old token.
     */
    private var purchases: List<Purchase>? = ArrayList<Purchase>()

    /**
     * isBillingFlow is captured here, so only a client set up for a billing flow replays the
     * parked purchase once it connects.
     */
    private fun initBillingStateListener(isBillingFlow: Boolean): BillingClientStateListener {
        return object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On OK, the details and purchase queries only start here and finish
                // asynchronously, so the replay below relies on params built earlier rather than
                // on the refreshed caches.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.d("BillingManagerImpl onBillingSetupFinished successfully")
                    getSubscriptionsDetail()
                    queryPurchasesCompat()
                    listener?.onConnectionSuccess()
                    // All three must be set: initPayment parks params and activity together before
                    // it calls startConnection.
                    if (isBillingFlow && billingToTryBuy != null && billingTryActivity != null) {
                        billingClient!!.launchBillingFlow(billingTryActivity!!, billingToTryBuy!!)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    Timber.d("BillingManagerImpl onBillingSetupFinished error %s", billingResult.debugMessage)
                    listener?.onInvalidBillingAPIOrUserNotAuthorized()
                    Timber.d("BillingManagerImpl ${billingResult.debugMessage}")
                } else {
                    Timber.d("BillingManagerImpl onBillingSetupFinished error %s", billingResult.debugMessage)
                }
                // The parked flow is dropped whatever the outcome, so after a failed setup the
                // user has to start the purchase again.
                billingTryActivity = null
                billingToTryBuy = null
            }

            /**
             * Nothing reconnects here. Both caches are emptied, so until a later setup refills
             * them the payment paths find no details, and getSubscriptionPriceOld runs a fresh
             * query.
             */
            override fun onBillingServiceDisconnected() {
                Timber.d("BillingManagerImpl onBillingServiceDisconnected")
                productDetailsMap.clear()
                skuDetailsMap.clear()
            }
        }
    }

    /**
     * Legacy purchase path. If the client is ready and has cached details, it launches at once. If
     * details are cached but the client is not ready, it parks the flow and reconnects so
     * onBillingSetupFinished launches it. If there are no cached details for productId, nothing
     * happens and no callback fires.
     */
    fun oldInitPayment(productId: String, activity: Activity) {
        // Drops any earlier parked flow, so only the latest request can be replayed.
        billingToTryBuy = null
        billingTryActivity = null
        if (billingClient!!.isReady && skuDetailsMap.containsKey(productId)) {
            val skuDetails = skuDetailsMap[productId]
            if (skuDetails != null) {
                Timber.d("BillingManagerImpl launchBillingFlow with sku=${skuDetails.sku} json${skuDetails.originalJson}")
                val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                billingClient!!.launchBillingFlow(activity, billingFlowParams)
            } else {
                Timber.d("BillingManagerImpl initPayment skuDetails == null")
            }
        } else {
            val skuDetails = skuDetailsMap[productId]
            if (skuDetails != null) {
                val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                // The parked params reach launchBillingFlow only if setupClient was called with
                // isBillingFlow true.
                if (!billingClient!!.isReady) {
                    if (billingClient != null && billingStateListener != null) {
                        billingToTryBuy = billingFlowParams
                        billingTryActivity = activity
                        billingClient!!.startConnection(billingStateListener!!)
                    }
                } else if (skuDetailsMap.isEmpty()) {
                    billingToTryBuy = billingFlowParams
                    billingTryActivity = activity
                }
            }
        }
    }

    /**
     * Same decision as oldInitPayment, but built from ProductDetails. It always uses the first
     * subscription offer; for example, offers [A, B] launch with A's token. A product with no
     * offer list returns without launching or notifying anyone.
     */
    fun updatedInitPayment(productId: String, activity: Activity) {
        billingToTryBuy = null
        billingTryActivity = null
        if (billingClient!!.isReady && productDetailsMap.containsKey(productId)) {
            val productDetails = productDetailsMap[productId]
            if (productDetails != null) {
                // The elvis return covers a null offer list; an empty list makes get(0) throw
                // instead.
                val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: return
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
                val biliFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
                billingClient!!.launchBillingFlow(activity, biliFlowParams)
            } else {
                Timber.d("BillingManagerImpl initPayment skuDetails == null")
            }
        } else {
            // Reached when the client is not ready or the product is not cached; without cached
            // details the call ends silently.
            val productDetails = productDetailsMap[productId]
            if (productDetails != null) {
                val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: return
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
                val biliFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()

                // Not ready: park the flow and reconnect; the setup callback launches it if
                // isBillingFlow was set.
                if (!billingClient!!.isReady) {
                    if (billingClient != null && billingStateListener != null) {
                        billingToTryBuy = biliFlowParams
                        billingTryActivity = activity
                        billingClient!!.startConnection(billingStateListener!!)
                    }
                } else if (productDetailsMap.isEmpty()) {
                    billingToTryBuy = biliFlowParams
                    billingTryActivity = activity
                }
            }
        }
    }

    /**
     * The feature check runs now, so a client that is not connected yet may be sent down the
     * legacy path.
     */
    override fun initPayment(productId: String, activity: Activity) {
        if (isNewVersionSupported()) {
            updatedInitPayment(productId, activity)
        } else {
            oldInitPayment(productId, activity)
        }
    }

    /**
     * Upgrade or downgrade path. It looks up the purchase token of the owned subscription that
     * contains oldProductId and attaches it as SubscriptionUpdateParams, so the new product
     * replaces that purchase. With an empty oldProductId or no matching purchase, it becomes a
     * plain purchase. It always uses the product-details API, with no feature check.
     */
    override fun initPayment(productId: String, oldProductId: String, activity: Activity) {
        billingToTryBuy = null
        billingTryActivity = null
        var purchaseToken: String? = null
        // purchases holds the result of the last query made during setup, so purchases made since
        // then are seen only if a later query refreshed the list.
        if (!TextUtils.isEmpty(oldProductId) && purchases != null) {
            if (!purchases.isNullOrEmpty())
            for (purchase in purchases!!) {
                // The first purchase whose product list holds oldProductId supplies the token.
                if (purchase.products.contains(oldProductId)) {
                    purchaseToken = purchase.purchaseToken
                    break
                }
            }
        }
        // productDetails must be cached: both branches below dereference it with !!.
        val productDetails = productDetailsMap[productId]
        val biliFlowParams: BillingFlowParams

        if (!TextUtils.isEmpty(purchaseToken)) {
            Timber.d("BillingManagerImpl initPayment with oldProductId = %s", oldProductId)
            val offerToken = productDetails!!.subscriptionOfferDetails?.get(0)?.offerToken ?: return
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
            biliFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).
            setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseToken!!)
                    .build()
            )
                .build()
        } else {
            Timber.d("BillingManagerImpl initPayment without oldProductId skuDetails=%s", productDetails)
            val offerToken = productDetails!!.subscriptionOfferDetails?.get(0)?.offerToken ?: return
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
            biliFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
        }

        // Unlike the single-product paths, this path parks and reconnects whether or not details
        // were cached, because params are already built.
        if (billingClient!!.isReady) {
            Timber.d("BillingManagerImpl launchBillingFlow with sku=%s", productDetails)
            billingClient!!.launchBillingFlow(activity, biliFlowParams)
        } else {
            if (billingClient != null && billingStateListener != null) {
                this.billingToTryBuy = biliFlowParams
                this.billingTryActivity = activity
                billingClient!!.startConnection(billingStateListener!!)
            }
        }
    }

    /**
     * Pending purchases are enabled on the client, and purchase results are routed to
     * purchasesUpdatedListener.
     */
    override fun setupClient(listener: IBillingListener?, isBillingFlow: Boolean) {
        this.listener = listener
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()
        billingStateListener = initBillingStateListener(isBillingFlow)
        billingClient?.startConnection(billingStateListener!!)
        // Clearing here means no flow parked before this call survives the new setup.
        billingTryActivity = null
        billingToTryBuy = null
    }

    /**
     * The result goes to the caller's listener unchanged in both branches; purchases is not
     * updated and nothing is acknowledged here.
     */
    override fun checkSubscriptionsState(listener: PurchasesResponseListener) {
        if (isNewVersionSupported()) {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult, purchasesList ->
                listener.onQueryPurchasesResponse(billingResult, purchasesList)
            }
        } else {
            billingClient!!.queryPurchasesAsync(BillingClient.SkuType.SUBS, listener)
        }
    }

    /**
     * Produces one SubscriptionPayment per purchase, in input order; an empty list gives an empty
     * result.
     */
    override fun convertPayments(list: List<Purchase>): List<IBillingManager.SubscriptionPayment> {
        val payments = ArrayList<IBillingManager.SubscriptionPayment>()
        if (!list.isNullOrEmpty()) {
            for (purchase in list) {
                val subscriptionPayment = IBillingManager.SubscriptionPayment()
                subscriptionPayment.billingToken = purchase.purchaseToken
                subscriptionPayment.orderId = purchase.orderId

                // Evaluated for each purchase, and each call asks the client afresh; with no
                // client it falls back to skus.
                if (isNewVersionSupported()) {
                    subscriptionPayment.productIds = purchase.products
                } else {
                    subscriptionPayment.productIds = purchase.skus
                }
                payments.add(subscriptionPayment)
            }
        }
        return payments
    }

    /**
     * Every purchase in an OK batch is first acknowledged if it is not yet, then forwarded,
     * whatever its purchase state. Acknowledgement is asynchronous, so the listener can hear of a
     * purchase before the acknowledgement completes.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        Timber.d("BillingManagerImpl onPurchasesUpdated billingResult=$billingResult")
        Timber.d("BillingManagerImpl onPurchasesUpdated purchases=$purchases")
        val isNewVersionSupported = isNewVersionSupported()

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Used only for the log line; the callback below recomputes the same choice.
                val products = if (isNewVersionSupported) purchase.products else purchase.skus

                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase)
                }
                Timber.d("BillingManagerImpl on purchase update products=%s", products)
                if (listener != null) {
                    listener!!.onSubscriptionPurchased(
                        if (isNewVersionSupported) purchase.products else purchase.skus,
                        purchase.originalJson,
                        purchase.signature
                    )
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (listener != null) {
                listener!!.onUserDiscardPayment()
                Timber.d("BillingManagerImpl onUserDiscardPayment")
            }
        } else {
            if (listener != null) {
                Timber.d("BillingManagerImpl onUserDiscardPayment onBillingError" + billingResult.debugMessage)
                listener!!.onBillingError(billingResult.debugMessage)
            }
        }
    }

    /**
     * Ends the connection but keeps the client object and both caches; a later setupClient builds
     * a new client.
     */
    override fun destroyClient() {
        if (billingClient != null) {
            billingClient!!.endConnection()
            billingStateListener = null
        }
        listener = null
        billingToTryBuy = null
        billingTryActivity = null
    }

    /**
     * The choice between the two lookups is made per call with the feature check.
     */
    override fun getSubscriptionPrice(productIds: List<String>, skuDetailsListener: SkuDetailsListener) {
        if (isNewVersionSupported()) {
            getSubscriptionPriceUpdated(productIds, skuDetailsListener)
        } else {
            getSubscriptionPriceOld(productIds, skuDetailsListener)
        }
    }

    /**
     * Always queries afresh and does not store the results in productDetailsMap. The listener is
     * called only for OK with a non-empty list; otherwise the caller gets no callback.
     */
    private fun getSubscriptionPriceUpdated(productIds: List<String>, skuDetailsListener: SkuDetailsListener) {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (product in productIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                skuDetailsListener.onProductListReceived(productDetailsList)
            }
        }
    }

    /**
     * Answers from the cache when it has any entries and skips ids that are not cached. For
     * example, a cache holding {a, b} and a request for [a, c] gives [a]. If the cache is empty,
     * it queries instead, calls back only for OK with a non-empty list, and does not store the
     * results.
     */
    private fun getSubscriptionPriceOld(productIds: List<String>, skuDetailsListener: SkuDetailsListener) {
        if (skuDetailsMap.isNotEmpty()) {
            val skuDetailsList = mutableListOf<SkuDetails>()

            for (productId in productIds) {
                skuDetailsMap[productId]?.let {
                    skuDetailsList.add(it)
                }
            }

            Timber.d("BillingManagerImpl getSubscriptionPrice= $skuDetailsList")
            skuDetailsListener.onSkuInfoReceived(skuDetailsList)
        } else {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType(BillingClient.SkuType.SUBS)
                .build()

            billingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size > 0) {
                        for (skuDetails in skuDetailsList) {
                            Timber.d("BillingManagerImpl$skuDetails")
                        }
                        Timber.d("BillingManagerImpl getSubscriptionPrice= $skuDetailsList")
                        skuDetailsListener.onSkuInfoReceived(skuDetailsList)
                    }
                }
            }
        }
    }

    /**
     * Runs on each successful setup and fills the cache that matches the API in use.
     */
    private fun getSubscriptionsDetail() {
        if (isNewVersionSupported()) {
            getProductsDetails()
        } else {
            getSkuDetails()
        }
    }

    /**
     * Entries are overwritten by SKU id; ids missing from a new result keep their old entries
     * until a disconnect clears the map.
     */
    private fun getSkuDetails() {
        Timber.d("BillingManagerImpl getSkuDetails")
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        val subscriptions = helper.actualSubscriptions
        skuDetailsParamsBuilder.setSkusList(subscriptions).setType(BillingClient.SkuType.SUBS)

        billingClient!!.querySkuDetailsAsync(skuDetailsParamsBuilder.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    skuDetailsMap[skuDetails.sku] = skuDetails
                }
            } else {
                Timber.d("BillingManager ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Builds one SUBS product entry per helper id and caches the results by productId; a failed
     * query leaves the map as it was.
     */
    private fun getProductsDetails() {
        Timber.d("BillingManagerImpl getProductsDetails")

        val subscriptions = helper.actualSubscriptions
        val productList = arrayListOf<QueryProductDetailsParams.Product>()

        for (productId in subscriptions) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            productList.add(product)
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams)
        { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                Timber.d("BillingManagerImpl getProductsDetails ${billingResult.debugMessage}")

                if (productDetailsList.isNotEmpty()) {
                    for (productDetails in productDetailsList) {
                        productDetailsMap[productDetails.productId] = productDetails
                    }
                } else {
                    Timber.d("BillingManagerImpl getProductsDetails result is empty")
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                Timber.i("BillingManager queryProductDetailsAsync ${billingResult.debugMessage}")
                listener?.onFeatureNotSupported()
            } else {
                Timber.i("BillingManager queryProductDetailsAsync ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Called from the setup callback, so the client is normally ready; if not, purchases becomes
     * null rather than staying stale.
     */
    private fun queryPurchasesCompat() {
        if (billingClient!!.isReady) {
            if (isNewVersionSupported()) {
                Timber.d("BillingManagerImpl queryUpdatedPurchases")
                queryUpdatedPurchases()
            } else {
                Timber.d("BillingManagerImpl queryOldPurchases")
                queryOldPurchases()
            }
        } else {
            Timber.d("BillingManagerImpl BillingClient is not ready")
            purchases = null
        }
    }

    /**
     * purchases is replaced by whatever the callback delivers, whatever the result code, and each
     * unacknowledged purchase in it is acknowledged.
     */
    private fun queryUpdatedPurchases() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient!!.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            this@BillingManager.purchases = purchases
            if (!purchases.isNullOrEmpty()) {
                for (purchase in this@BillingManager.purchases!!) {
                    if (!purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    }
                }
            }
        }
    }

    /**
     * Legacy counterpart of queryUpdatedPurchases. A null list also sets purchases to null, which
     * leaves the upgrade path with no token.
     */
    private fun queryOldPurchases() {
        billingClient!!.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, list ->
            purchases = list
            if (list != null) {
                if (!list.isNullOrEmpty()) {
                    for (purchase in purchases!!) {
                        if (!purchase.isAcknowledged) {
                            acknowledgePurchase(purchase)
                        }
                    }
                }
            }
        }
    }

    /**
     * The result is only logged. A failed acknowledgement is not retried here; the purchase query
     * after the next setup finds it unacknowledged and tries again.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            Timber.d(
                "BillingManagerImpl onAcknowledgePurchaseResponse res = " + billingResult.responseCode + " mes =" + billingResult.debugMessage
            )
        }
    }

    // Product details API ("fff") decides between the new and the legacy SKU flow
    private fun isNewVersionSupported(): Boolean {
        // With no client this returns false, so before setupClient every dispatcher takes the
        // legacy branch.
        if (billingClient != null) {
            // This is asked anew on every call, so the answer can change as the client connects or
            // disconnects.
            return billingClient!!.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).getResponseCode() == BillingClient.BillingResponseCode.OK
        }
        return false
    }

}
