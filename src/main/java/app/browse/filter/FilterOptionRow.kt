package app.browse.filter

import app.browse.filter.FilterAdapter.FilterRow

class FilterOptionRow : FilterRow{
   
    var name: String = ""
    var id: Int = 0
    var selected: Boolean = false
    var count: Int = 0

    /**
     * Type 1 marks an option row; header rows report 0.
     */
    override fun getType(): Int {
        return 1
    }
    internal var order: Int = 0
}
