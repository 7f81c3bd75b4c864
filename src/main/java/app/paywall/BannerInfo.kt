/*
 * Mutable holder for a banner's title, visibility flag and feature lines; it starts hidden with no
 * items.
 */
package app.paywall

class BannerInfo
{
    var items: MutableList<FeatureLine> = mutableListOf()
    var title: String = ""
    var visible: Boolean = false
}
