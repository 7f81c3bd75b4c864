/*
 * Holds subscription state parsed by Gson, including pause window, trial flag, term end and the
 * nested Product.
 */
package com.galvenor.fluentu.net.models.userdata

import com.google.gson.annotations.SerializedName

class Subscription {
    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("pause_end")
    var pauseEnd: String? = null

    @SerializedName("pause_end_timestamp")
    var pauseEndTimestamp: Long? = null

    @SerializedName("pause_start")
    var pauseStart: String? = null

    @SerializedName("pause_start_timestamp")
    var pauseStartTimestamp: Long? = null

    @SerializedName("is_paused")
    var paused: Boolean? = null

    @SerializedName("payment_amount")
    var paymentAmount: String? = null

    @SerializedName("plan_cancelled")
    var planCancelled: Int? = null

    var product: Product? = null

    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("purchase_token")
    var purchaseToken: String? = null
    /**
     * Without SerializedName, Gson matches the JSON key seats by field name.
     */
    var seats: String? = null

    /**
     * Non-null with default 0, so a missing key reads as 0 rather than null.
     */
    @SerializedName("term_end_timestamp")
    var termEnd: Long = 0

    @SerializedName("is_trial")
    var trial: Int? = null

    @SerializedName("trial_end_timestamp")
    var trialEnd: Long = 0

    /**
     * True only when trial equals 1; null, 0 or any other value gives false.
     */
    val isTrial: Boolean
        get() = trial != null && trial == 1
}
