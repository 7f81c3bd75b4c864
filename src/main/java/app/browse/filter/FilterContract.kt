/*
 * Presenter contract for the filter screen: load options, persist selections, or reapply them.
 */
package app.browse.filter

import app.base.DataView

interface FilterContract : DataView<FilterView> {
    fun loadFilters()
    fun saveFilters(rows: HashMap<String, List<FilterOptionRow>>)
    fun applyFilters(rows: HashMap<String, List<FilterOptionRow>>)
}
