/*
 * Immutable feature row with required text; subtitle, iconRes and action may each be null.
 */
package app.paywall

class FeatureLine(
    val text: String,
    val subtitle: String?,
    val iconRes: Int?,
    val action: String?
)
