package com.galvenor.fluentu.net.models.userdata

import mj.b_2

class Subscription {
    @b_2("order_id")
    var orderId: String? = null

    @b_2("pause_end")
    var pauseEnd: String? = null

    @b_2("pause_end_timestamp")
    var pauseEndTimestamp: Long? = null

    @b_2("pause_start")
    var pauseStart: String? = null

    @b_2("pause_start_timestamp")
    var pauseStartTimestamp: Long? = null

    @b_2("is_paused")
    var paused: Boolean? = null

    @b_2("payment_amount")
    var paymentAmount: String? = null

    /**
     * An Int here, whereas UserData declares planCancelled as a String.
     */
    @b_2("plan_cancelled")
    var planCancelled: Int? = null

    var product: Product? = null

    @b_2("product_id")
    var productId: String? = null

    @b_2("purchase_token")
    var purchaseToken: String? = null
    /**
     * Unannotated, so it maps by its own property name.
     */
    var seats: String? = null

    /**
     * Non-null Long defaulting to 0, unlike the nullable pause timestamps.
     */
    @b_2("term_end_timestamp")
    var termEnd: Long = 0

    @b_2("is_trial")
    var trial: Int? = null

    @b_2("trial_end_timestamp")
    var trialEnd: Long = 0

    /**
     * Only the value 1 counts as trial; null, zero or any other value yields false.
     */
    val isTrial: Boolean
        get() = trial != null && trial == 1
}
