/*
 * Declares what the search screen calls on its presenter, which is bound to a SearchView through
 * DataView.
 */
package search

import app.base.DataView

/**
 * Presenter contract for the search screen.
 */
interface ContentPresenter : DataView<SearchView> {
    fun setSearchText(text: String)
    fun clearSearch()
    fun setSortOrder(order: Int)
    fun applyFilter(position: Int, value: String?, enabled: Boolean)
    /**
     * Content scrolling passes 1, course scrolling passes 2.
     */
    fun loadPage(type: Int)
    fun getIdsForText(query: String): List<Long>
    fun hasMorePages(): Boolean
    fun isLoading(): Boolean
    fun isEmpty(): Boolean
    fun refresh()
    fun retry()
    fun release()
}
