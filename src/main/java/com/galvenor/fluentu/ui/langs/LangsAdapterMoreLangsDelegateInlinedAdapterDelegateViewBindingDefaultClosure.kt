/*
 * Decides whether an entry gets the more-languages row: true only for MoreLang, and the list and
 * position are ignored.
 */
package com.galvenor.fluentu.ui.langs

import com.galvenor.fluentu.ui.signup_flow.select_lang.MoreLang

class LangsAdapterMoreLangsDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean = item is MoreLang

}
