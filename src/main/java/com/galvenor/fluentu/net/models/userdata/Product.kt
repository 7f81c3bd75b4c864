package com.galvenor.fluentu.net.models.userdata

import mj.b_2

/**
 * Price arrives as an Int beside fractionDigits; defaultPrice is a separate string.
 */
class Product {
    @b_2("currency_sign")
    var currencySign: String? = null

    @b_2("default_price")
    var defaultPrice: String? = null

    @b_2("fraction_digits")
    var fractionDigits = 0

    @b_2("price")
    var price = 0
}
