/*
 * Handles taps on drawer rows that may expand.
 */
package app.drawer

import android.view.View

/**
 * Click on an underlined drawer row: an expandable row opens or closes its sub-rows, any other row
 * is picked like a plain one.
 */
class DrawerItemToggleListener(
    private val item: DrawerParentItem,
    private val listener: ItemClickListener,
    private val position: Int,
    private val adapter: DrawerAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (item.isExpandable) {
            // The expanded flag lives on the item itself; notifying the adapter at the captured
            // position makes that row rebind and show or hide its sub-rows.
            item.isExpanded = !item.isExpanded
            adapter.notifyItemChanged(position)
        } else {
            listener.onItemSelected(item, position)
        }
    }
}
