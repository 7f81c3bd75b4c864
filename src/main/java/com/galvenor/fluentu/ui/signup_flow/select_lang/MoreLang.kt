/*
 * Extra list row whose itemId is always the constant 11111.
 */
package com.galvenor.fluentu.ui.signup_flow.select_lang

import com.galvenor.fluentu.ui.langs.ListItem

class MoreLang: ListItem {

    override val itemId: Long
        get() = 11111
}
