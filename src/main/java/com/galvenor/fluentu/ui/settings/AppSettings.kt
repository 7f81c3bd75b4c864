/*
 * Plain mutable holder for user settings, with every field starting as false, zero or an empty
 * string.
 */
package com.galvenor.fluentu.ui.settings

class AppSettings {
    var chineseEnabled: Boolean = false
    var languageLevel: Int = 0
    var chineseChar: String= ""
    var email: String = ""
    var name: String = ""
    var language: String = ""
}
