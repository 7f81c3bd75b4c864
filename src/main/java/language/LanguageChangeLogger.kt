/*
 * Writes one log entry under a fixed tag each time an instance is constructed.
 */
package language

import logging.Logger2

class LanguageChangeLogger {
    init {
        Logger2.tag("LOCKED DB").log("OnLanguageChanged")
    }
}
