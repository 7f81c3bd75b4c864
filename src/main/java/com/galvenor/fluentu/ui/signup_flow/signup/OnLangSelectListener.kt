/*
 * Callback for a tap on a row of the language list; the item passed may be null.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem

/**
 * Told which row of the language list was tapped (language or title row).
 */
interface OnLangSelectListener {
    fun onLangSelect(item: LangItem?)
}
