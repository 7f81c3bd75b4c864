/*
 * Describes one plan, with every field optional; Gson maps the JSON key price_per_month onto
 * pricePerMonth, and the other keys match the property names.
 */
package com.galvenor.fluentu.net.growthbook

import com.google.gson.annotations.SerializedName

class PlanModel(
    val badge: Badge?,
    val title: String?,
    @SerializedName("price_per_month")
    val pricePerMonth: List<TextModel>?,
    val cross: String?,
    val price: String?,
    val description: TitleModel?,
    val id: String?,
)
