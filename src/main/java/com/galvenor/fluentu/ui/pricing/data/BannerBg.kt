/*
 * A single background colour string that cannot be null.
 */
package com.galvenor.fluentu.ui.pricing.data

class BannerBg(val color: String)
