/*
 * Mutable bundle of pricing-screen data that callers fill field by field; every nullable field
 * starts null until assigned.
 */
package app.paywall

import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo

class PriceState
{
    var features: List<String>? = null
    var footer: String = ""
    var items: List<FeatureLine>? = null
    var section: BannerInfo? = null
    @JvmField var subscriptions: List<SubscriptionInfo>? = null
}
