package com.galvenor.fluentu.ui.signup_flow.chinese_chars

import com.galvenor.fluentu.ui.Presenter

/**
 * Adds pause handling and the traditional-script toggle to the Presenter contract.
 */
interface ObreFenPresenter : Presenter<ObreFenView> {
    public fun onPause()
    public fun applyTraditionalChinese(traditional: Boolean)
}
