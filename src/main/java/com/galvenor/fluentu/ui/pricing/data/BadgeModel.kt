/*
 * Optional text, colours and font size for a pricing badge.
 */
package com.galvenor.fluentu.ui.pricing.data

class BadgeModel(val text: String?,
                 val color: String?,
                 val fontSize: Int?,
                 val bgColor: String?)
