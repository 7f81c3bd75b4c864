/*
 * Presenter contract for the filter screen: load data, save selections and refresh the content
 * count from selections grouped under String keys.
 */
package com.galvenor.fluentu.ui.main_flow.filters

import com.galvenor.fluentu.ui.Presenter

interface IFiltersPresenter : Presenter<IFiltersView> {
    fun loadData()
    fun saveFilters(selectedFilters: HashMap<String, List<FilterItem>>)

    fun updateContentCount(selectedItems: HashMap<String, List<FilterItem>>)
}
