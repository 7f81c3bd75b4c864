/*
 * LanguageClickListener calls it with the tapped row's LanguageItem.
 */
package language

import signup.LanguageItem

/**
 * Told which row of the sign-up language list was tapped.
 */
interface LanguageSelectListener {
    fun onLanguageSelected(item: LanguageItem)
}
