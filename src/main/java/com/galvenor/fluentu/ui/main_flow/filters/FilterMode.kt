/*
 * Enumerates four filter modes; the view reports the active one through getFilterMode.
 */
package com.galvenor.fluentu.ui.main_flow.filters

enum class FilterMode {
    ALL,
    EXCEPT_PROGRESS,
    ONLY_PROGRESS,
    EXCEPT_GENRES
}
