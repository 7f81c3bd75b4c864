/*
 * Wraps Play Billing: set up the client, query prices, start purchases, check subscriptions, turn
 * purchases into SubscriptionPayment records, and destroy the client.
 */
package com.galvenor.fluentu.ui.pricing

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

interface IBillingManager {

    fun setupClient(listener: IBillingListener?, isBillingFlow: Boolean)
    fun getSubscriptionPrice(productIds: List<String>, skuDetailsListener: SkuDetailsListener)
    fun convertPayments(list: List<Purchase>): List<SubscriptionPayment>
    fun checkSubscriptionsState(listener: PurchasesResponseListener)
    fun initPayment(productId: String, activity: Activity)
    /**
     * Also takes the product id currently held.
     */
    fun initPayment(productId: String, oldProductId: String, activity: Activity)
    fun destroyClient()

    /**
     * Plain nullable holder, and JvmField exposes its fields directly to Java.
     */
    class SubscriptionPayment {
        @JvmField
        var productIds: List<String>? = null
        @JvmField
        var orderId: String? = null
        @JvmField
        var billingToken: String? = null
    }
}
