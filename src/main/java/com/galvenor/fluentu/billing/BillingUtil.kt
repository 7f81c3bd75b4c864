/*
 * Supplies the fixed set of subscription product id strings as a list, rebuilt on every read so
 * that each caller gets its own mutable copy.
 */
package com.galvenor.fluentu.billing

class BillingUtil {

    /**
     * Eight ids in a fixed insertion order; a caller that adds or removes entries changes only the
     * list it was handed.
     */
    val actualSubscriptions: List<String>
        get() {
            val subscriptions = ArrayList<String>()
            subscriptions.add("com.galvenor.fluentu.paym.plus_annually_trial")
            subscriptions.add("com.galvenor.fluentu.paym.plus_monthly_trial")
            subscriptions.add("fluentu.paym.annual.trial.discount.144")
            subscriptions.add("fluentu.paym.annual.trial.discount.96")
            subscriptions.add("fluentu.paym.annual.trial.discount.72")
            subscriptions.add("fluentu.paym.annual.trial.discount.48")
            subscriptions.add("fluentu.paym.annual.trial.discount.36")
            subscriptions.add("com.galvenor.fluentu.paym.plus_annually_trial_discount")
            return subscriptions
        }
}
