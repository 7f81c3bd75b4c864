/*
 * Describes a subscription product's pricing as parsed by Gson from JSON.
 */
package com.galvenor.fluentu.net.models.userdata

import com.google.gson.annotations.SerializedName

class Product {
    @SerializedName("currency_sign")
    var currencySign: String? = null

    @SerializedName("default_price")
    var defaultPrice: String? = null

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("fraction_digits")
    var fractionDigits = 0

    @SerializedName("price")
    var price = 0
}
