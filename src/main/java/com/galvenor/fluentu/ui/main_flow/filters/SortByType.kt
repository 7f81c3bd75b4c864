/*
 * Sort orders, each carrying a fixed integer value from 0 to 4.
 */
package com.galvenor.fluentu.ui.main_flow.filters

enum class SortByType(val value:Int) {
    SORT_BY_VIEW_COUNT(0),
    SORT_BY_LENGTH(1),
    SORT_BY_UPLOAD_DATE(2),
    SORT_BY_TITLE(3),
    SORT_BY_RECOMENDED(4)

}
