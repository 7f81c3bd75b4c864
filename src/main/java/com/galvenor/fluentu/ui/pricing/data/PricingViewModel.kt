/*
 * Mutable holder for the pricing screen, where every field except actionText is nullable and
 * starts as null.
 */
package com.galvenor.fluentu.ui.pricing.data

import androidx.annotation.DrawableRes
import com.galvenor.fluentu.net.growthbook.ImageModel

class PricingViewModel {
    var subscriptions: List<SubscriptionInfo>? = null
    var featureList: List<String>? = null
    /**
     * Int colours sit beside String config fields, and nothing here converts one into the other.
     */
    var mainTextColor: Int? = null
    var mainTextColorConfig: String? = null
    var checkMarkColor: Int? = null
    var checkMarkColorConfig: String? = null
    var buttonColorConfig: String? = null
    var bgImageConfig: ImageModel? = null
    /**
     * DrawableRes lets lint check that only drawable resource ids are assigned here.
     */
    @DrawableRes
    var bgRes: Int? = null
    var banner: BannerInfo? = null
    var subtitle: List<BannerText>? = null
    var imageUrl: String? = null

    var actionText: String = ""
}
