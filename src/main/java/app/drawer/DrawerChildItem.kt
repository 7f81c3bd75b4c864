/*
 * One drawer sub-entry; the two-argument constructor starts it unselected.
 */
package app.drawer

data class DrawerChildItem(
    val title: String,
    var isSelected: Boolean,
    val type: Int
) {
    constructor(title: String, type: Int) : this(title, false, type)
}
