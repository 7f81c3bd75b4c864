/*
 * Collapsible section header in the filter list, reporting row type 0 where option rows report 1.
 */
package app.browse.filter

import app.browse.filter.FilterAdapter.FilterRow

internal class FilterHeaderRow(
        var id: Int,
        @JvmField var title: String
) : FilterRow {

    var collapsed: Boolean = false
    @JvmField var subtitle: String = ""

    override fun getType(): Int {
        return 0
    }
}
