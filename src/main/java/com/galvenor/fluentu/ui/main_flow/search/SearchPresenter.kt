/*
 * Declares what a search screen presenter must provide on top of the shared browse presenter, tied
 * to a SearchView: start data, searches by type and query, cancelling and saving searches,
 * per-block actions, course progress and word lookup availability.
 */
package com.galvenor.fluentu.ui.main_flow.search

import com.galvenor.fluentu.ui.Presenter
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowsePresenter

interface SearchPresenter : BaseBrowsePresenter, Presenter<SearchView> {

    fun loadStartData()

    fun onExpandedBlockBackPressed(lastQuery: String)

    fun onLoadAllButtonClicked(type: Int)

    fun search(type: Int, query: String, isAfterExpandedBlockBackPressed: Boolean)

    fun loadCourseProgress(contentIdsList: List<Long>)

    fun setWLookupAvailability(isAvailable: Boolean)

    fun isWordLookUpAvailable(): Boolean

    fun saveSearch(query: String)

    fun cancelSearch()

    fun updateProgresses()

    fun getAudiosIds(currentQuery: String): List<Long>

    fun needRefreshData(): Boolean

    fun onBlockScroll(type: Int)

    fun isChineseOrJapanese(): Boolean
}
