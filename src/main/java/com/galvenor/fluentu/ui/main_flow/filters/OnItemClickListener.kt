/*
 * Callback for a tapped filter row; the row passed in may be null.
 */
package com.galvenor.fluentu.ui.main_flow.filters

interface OnItemClickListener {
    fun onItemClick(itemModel: MultiSelectFiltersAdapter.FilterRowType?)
}
