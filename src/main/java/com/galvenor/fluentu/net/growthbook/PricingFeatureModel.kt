/*
 * Gathers nested translation maps, data and a banner; themeModel is read from the JSON key theme
 * and defaults to null when the class is constructed directly.
 */
package com.galvenor.fluentu.net.growthbook

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class PricingFeatureModel(
    val translation: HashMap<String, HashMap<String, String>>?,
    val data: DataModel?,
    val banner: BannerModel?,
    @SerializedName("theme")
    val themeModel: ThemeModel? = null
)
