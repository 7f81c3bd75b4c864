/*
 * Each preload builds a fresh GrowthBook client with no attributes and a no-op callback, then
 * saves the pricing feature's value for the pricing screen to read.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.utils.SharedHelper
import com.sdk.growthbook.GBSDKBuilderApp
import javax.inject.Inject

/**
 * Reads the "android_pricing_screen" feature from GrowthBook and stores it, as JSON, for the
 * pricing screen (SharedHelper.pricingFeatureModel).
 */
class GetPricingConfigInteractor @Inject constructor(
    private val sharedHelper: SharedHelper
) : IGetPricingConfugInteractor {

    override fun preloadConfiguration() {
        val growthBookSDK = GBSDKBuilderApp(
            "YOUR_GROWTHBOOK_CLIENT_KEY",
            "https://cdn.growthbook.io/",
            HashMap(),
            { _, _ -> }
        ).initialize()
        // A missing feature or null value stores null; any other value is saved through
        // toString().
        val value = growthBookSDK.feature("android_pricing_screen").value
        sharedHelper.savePricingScreenFormat(value?.toString())
    }
}
