/*
 * View contract that the filter presenter reads mode, tab state and context from, and pushes rows
 * to.
 */
package com.galvenor.fluentu.ui.main_flow.filters

import android.content.Context

interface IFiltersView {
    fun getFilterMode(): FilterMode
    fun getTabState(): Int
    val context: Context
    fun displayData(items: List<MultiSelectFiltersAdapter.FilterRowType>)
}
