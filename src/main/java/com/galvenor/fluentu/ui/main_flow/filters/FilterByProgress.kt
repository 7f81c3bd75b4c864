/*
 * Enumerates the three progress states a filter can select by.
 */
package com.galvenor.fluentu.ui.main_flow.filters

enum class FilterByProgress {
    FILTER_BY_STATUS_LEARNING,
    FILTER_BY_STATUS_RFR,
    FILTER_BY_STATUS_LEARNED
}
