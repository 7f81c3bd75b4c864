/*
 * A header row in the filter list, always row type 0, with an id and an optional title.
 */
package com.galvenor.fluentu.ui.main_flow.filters

class FilterSection(var id: Int, var name: String?) :
    MultiSelectFiltersAdapter.FilterRowType {

    override fun getType(): Int = 0
    var isSingleChoice = false
    var description: String = ""
}
