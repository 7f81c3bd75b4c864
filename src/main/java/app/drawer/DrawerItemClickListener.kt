/*
 * Forwards a tap on a drawer row to the host's onItemSelected.
 */
package app.drawer

import android.view.View

/**
 * Click on a plain drawer row: the host is told which row was picked.
 */
class DrawerItemClickListener(
    private val item: DrawerParentItem,
    private val listener: ItemClickListener,
    private val position: Int,
    private val adapter: DrawerAdapter
) : View.OnClickListener {
    /**
     * Reports the position captured when the listener was made, not the row's current adapter
     * position, and ignores the tapped view.
     */
    override fun onClick(view: View) {
        listener.onItemSelected(item, position)
    }
}
