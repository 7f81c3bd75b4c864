/*
 * Declares expand and collapse notifications for a drawer.
 */
package app.drawer

interface DrawerCallback {
    fun onExpand()
    fun onCollapse()
}
