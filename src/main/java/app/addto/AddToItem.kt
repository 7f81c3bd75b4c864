/*
 * Row model with an id, a display name, a selection flag and a type code.
 */
package app.addto

class AddToItem {

    @JvmField var id: String? = null
    lateinit var name: String
    @JvmField var selected: Boolean = false
    @JvmField var type: Int = 0
}
