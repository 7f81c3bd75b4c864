/*
 * A mutable row of MultiSelectFiltersAdapter whose getType always answers ITEM_TYPE; isSelected
 * starts false until set.
 */
package com.galvenor.fluentu.ui.main_flow.filters

/**
 * Choice row of a filter group; section holds the id of the FilterSection it belongs to, and id 0
 * is the group's "All" choice.
 */
class FilterItem : MultiSelectFiltersAdapter.FilterRowType {

    var id: Int = 0
    var name: String? = null
    var section: Int = 0
    var isSelected = false

    override fun getType(): Int = MultiSelectFiltersAdapter.FilterRowType.ITEM_TYPE
}
