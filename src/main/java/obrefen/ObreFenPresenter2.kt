package obrefen

import app.base.DataView

/**
 * Adds pause handling and the traditional-script toggle to the DataView contract.
 */
interface ObreFenPresenter2 : DataView<ObreFenView> {
    public fun onPause()
    public fun applyTraditionalChinese(traditional: Boolean)
}
