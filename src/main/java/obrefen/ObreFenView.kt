package obrefen

import android.content.Context

/**
 * Screen operations the presenter drives; provideContext supplies resources and network checks.
 */
interface ObreFenView {
    public fun setTraditional(traditional: Boolean)
    public fun showProgress()
    public fun hideProgress()
    public val isPresetSelected: Boolean
    public fun showError(message: String)
    public fun provideContext(): Context
}
