package com.galvenor.fluentu.ui.pricing.data

/**
 * Banner settings, with text parts empty and disabled by default.
 */
class BannerInfo {
    var textParts: List<BannerText> = ArrayList()

    var enabled: Boolean = false

    var bgColor: String? = ""

    var bgImage: String? = ""
}
