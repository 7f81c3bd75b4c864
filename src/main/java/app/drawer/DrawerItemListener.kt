/*
 * Position-based callbacks for drawer item clicks, sub-item clicks and group toggles.
 */
package app.drawer

interface DrawerItemListener {
    fun onDrawerItemClicked(position: Int)
    fun onSubItemClicked(position: Int)
    fun onGroupToggled(position: Int)
}
