/*
 * Holds a mutable, nullable language code string in one property.
 */
package language

class LanguageCode(var code: String?)
