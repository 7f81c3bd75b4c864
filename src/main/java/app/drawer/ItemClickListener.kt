/*
 * Reports picks: a top-level row with its position, or a sub-row of an expanded row.
 */
package app.drawer

/**
 * The drawer's host: told which row or which sub-row of an expandable row the user picked.
 */
interface ItemClickListener {
    fun onItemSelected(item: DrawerParentItem, position: Int)
    fun onSubItemSelected(item: DrawerChildItem)
}
