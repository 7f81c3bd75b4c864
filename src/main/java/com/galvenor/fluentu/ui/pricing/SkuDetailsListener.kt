/*
 * Receives price query results as SkuDetails or ProductDetails, and either list may be null.
 */
package com.galvenor.fluentu.ui.pricing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

interface SkuDetailsListener {
    fun onSkuInfoReceived(skuDetailsList: List<SkuDetails>?)

    fun onProductListReceived(productDetailsList: List<ProductDetails>?)
}
