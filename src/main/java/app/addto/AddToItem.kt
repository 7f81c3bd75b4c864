package app.addto

/**
 * Row model for the add-to list; type decides click handling.
 */
class AddToItem {

    var id: String? = null
    /**
     * Must be set before binding, or reading it throws.
     */
    lateinit var name: String
    var selected: Boolean = false
    var type: Int = 0
}
