/*
 * The dialog side of the add-to pair: it receives rows and supplies a Context.
 */
package app.addto

import android.content.Context

interface AddToView {

    fun showItems(items: ArrayList<AddToItem>)

    fun getViewContext(): Context
}
