/*
 * Callback for when the user picks a filter option row.
 */
package app.browse.filter

interface FilterSelectionListener {
    fun onFilterSelected(row: FilterOptionRow)
}
