/*
 * Selectable option row in the filter list, holding id, label, selection state and count, and
 * reporting row type 1.
 */
package app.browse.filter

import app.browse.filter.FilterAdapter.FilterRow

class FilterOptionRow : FilterRow{
   
    @JvmField var name: String = ""
    @JvmField var id: Int = 0
    @JvmField var selected: Boolean = false
    @JvmField var count: Int = 0

    override fun getType(): Int {
        return 1
    }
    @JvmField internal var order: Int = 0
}
