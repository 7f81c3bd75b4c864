/*
 * Names each step of the language picker as a singleton that carries a fixed internalId.
 */
package com.galvenor.fluentu.ui.langs

sealed class LangSelectState(val internalId:Long) {
    object Initial: LangSelectState(111)
    object SelectLangFirst: LangSelectState(112)
    object SelectLangMore: LangSelectState(113)
    object SelectLevel: LangSelectState(114)
    object SelectedLangAndLevel: LangSelectState(116)
}
