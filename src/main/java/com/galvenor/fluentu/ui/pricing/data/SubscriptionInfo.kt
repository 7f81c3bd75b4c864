/*
 * Holds one subscription offer and turns its price into display text. The text sources are
 * template, oldPrice or a format passed in, and each may contain {{...}} placeholders. The text
 * inside the first placeholder is a modifier that formatPrice applies to price before the result
 * is formatted and the currency code appended. When no template applies, getCurrentPriceText and
 * getMonthPriceText return fixed price strings instead. All output depends on price and currency,
 * so both must be set before any text method is called.
 */
package com.galvenor.fluentu.ui.pricing.data

import android.text.TextUtils
import logging.Logger
import java.text.DecimalFormat

class SubscriptionInfo {
    var price: Float = 0f
    var oldPrice: String? = null
    var productId: String = ""
    var title: String = ""
    var offers: MutableList<BannerText> = mutableListOf()
    var priceText: String? = null
    var template: String = ""
    var currency: String = "USD"
    var isTrialEligible: Boolean = false
    var priceDetails: BadgeModel? = null
    var isMonthly: Boolean = false
    var type: String? = null
    var isActive: Boolean = false
    var isSelected: Boolean = false
    var canSwitch: Boolean = false
    var trialText: String = ""

    /**
     * Allows at most two decimals and drops trailing zeros, using separators from the default
     * locale, so 20.0 formats as "20" and 9.5 as "9.5".
     */
    private val decimalFormatter = DecimalFormat("#.##")

    fun getCurrentPriceText(): String {
        // A zero or negative price skips the template and goes straight to the fallbacks.
        if (price > 0 && !template.isNullOrEmpty()) {
            val value = template

            // Matches each {{...}} placeholder non-greedily and captures its inner text.
            val regex = "\\{\\{(.*?)\\}\\}".toRegex()
            val results = regex.findAll(value).map {
                it.groupValues[1]
            }.toList()
            Logger.debug("$results")

            if (results.isNotEmpty()) {
                val priceFormatted = formatPrice(price, results[0])
                // Every placeholder is replaced by the same value, built from the first modifier.
                // For example, template "{{price_x_1}}/yr" with price 59.99 and currency "USD"
                // gives "59.99USD/yr".
                return value.replace(regex, priceFormatted + currency)
            }
        }

        // Fallback prices by product id
        if (productId.contains("monthly")) {
            return "29.99"
        } else if ("com.galvenor.fluentu.paym.plus_annually_trial_discount" == productId) {
            return "119.99"
        } else if ("fluentu.paym.annual.trial.discount.144" == productId) {
            return "139.99"
        } else if ("fluentu.paym.annual.trial.discount.96" == productId) {
            return "95.99"
        } else if ("fluentu.paym.annual.trial.discount.72" == productId) {
            return "71.99"
        } else if ("fluentu.paym.annual.trial.discount.48" == productId) {
            return "47.99"
        } else if ("fluentu.paym.annual.trial.discount.36" == productId) {
            return "35.99"
        }
        return "359.99"
    }

    /**
     * Uses the same placeholder handling as getCurrentPriceText, but reads the format argument and
     * does not require a positive price.
     */
    fun getMonthPriceText(format: String): String {
        if (!TextUtils.isEmpty(format)) {
            val value = format

            val regex = "\\{\\{(.*?)\\}\\}".toRegex()
            val results = regex.findAll(value).map {
                it.groupValues[1]
            }.toList()
            Logger.debug("$results")

            if (results.isNotEmpty()) {
                val priceFormatted = formatPrice(price, results[0])
                return value.replace(regex, priceFormatted + currency)
            }
        }
        // An empty format, or one without placeholders, yields this fixed text.
        return "$" + "29.99"
    }

    /**
     * Applies a modifier of the form name_op_factor: op "x" multiplies the price
     * by factor, any other op divides it.
     */
    fun formatPrice(
        priceOriginal: Float,
        modifier: String
    ): String {
        var price: Float = priceOriginal
        // A modifier without "_" leaves the price unchanged, while one with "_" needs at least
        // three parts and a number as the third. For example, "price_d_12" on 119.99 gives
        // 9.99916..., which formats as "10".
        if (modifier.contains("_")) {
            val mods = modifier.split("_")
            val modValue = mods[2].toFloat()
            price = if (mods[1] == "x") {
                price.times(modValue)
            } else {
                price.div(modValue)
            }
        }

        val priceFormatted = decimalFormatter.format(price.toDouble())
        return priceFormatted
    }

    /**
     * Get text of the old price per month: the price divided by 12, formatted by
     * the modifier in [oldPrice].
     */
    fun getOldPricePerMonth(): String {
        var priceText = ""
        // A null or empty oldPrice gives "".
        if (oldPrice != null && !TextUtils.isEmpty(oldPrice)) {
            val value = oldPrice!!

            if (value.contains("{")) {
                val regex = "\\{\\{(.*?)\\}\\}".toRegex()
                val results = regex.findAll(value).map {
                    it.groupValues[1]
                }.toList()
                Logger.debug("$results")

                if (results.isNotEmpty()) {
                    // The per-month value comes from the current price, not from any number in
                    // oldPrice. For example, price 120 with modifier "p_x_1" gives "10" plus the
                    // currency.
                    val pricePerMonth = price / 12
                    val priceFormatted = formatPrice(pricePerMonth, results[0])
                    return priceFormatted + currency
                }
            }
            // Without a placeholder, the whole oldPrice string is used as the modifier on the full
            // price, and no currency is appended.
            priceText = formatPrice(price, value)
        }
        return priceText
    }

    /**
     * Get text of old price, formatted by the modifier in [oldPrice]
     */
    fun getOldPriceText(): String {
        var priceText = ""
        if (oldPrice != null && !TextUtils.isEmpty(oldPrice)) {
            val value = oldPrice!!

            if (value.contains("{")) {
                val regex = "\\{\\{(.*?)\\}\\}".toRegex()
                val results = regex.findAll(value).map {
                    it.groupValues[1]
                }.toList()
                Logger.debug("$results")

                if (results.isNotEmpty()) {
                    // The old price is the current price run through the modifier. For example,
                    // price 50 with "{{p_x_2}}" and currency "USD" gives "100USD".
                    val priceFormatted = formatPrice(price, results[0])
                    return priceFormatted + currency
                }
            }
            priceText = formatPrice(price, value)
        }
        return priceText
    }
}
