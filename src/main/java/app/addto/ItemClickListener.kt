/*
 * Receives the AddToItem of a clicked row from the adapter.
 */
package app.addto

interface ItemClickListener {

    fun onItemClick(item: AddToItem)
}
