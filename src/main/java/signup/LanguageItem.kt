/*
 * selected starts false and is the only mutable field.
 */
package signup

/**
 * One row of the sign-up language list: a language (with its flag icon) or a section title.
 */
class LanguageItem(val type: Int, val iconRes: Int, val name: String) {
    var selected: Boolean = false
}
