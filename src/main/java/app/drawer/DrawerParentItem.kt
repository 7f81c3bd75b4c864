/*
 * One top-level drawer entry. The adapter reads its mutable selected, expanded and visible flags
 * on each bind; JvmField exposes subItems as a plain field.
 */
package app.drawer

data class DrawerParentItem(
    val icon: Int,
    val title: String,
    val isExpandable: Boolean,
    var isSelected: Boolean,
    var isExpanded: Boolean,
    val isUnderLined: Boolean,
    val drawerItemType: Int,
    @JvmField var subItems: List<DrawerChildItem>,
    var visible: Boolean
) {
    /**
     * Starts unselected and collapsed.
     */
    constructor(
        icon: Int,
        title: String,
        isExpandable: Boolean,
        isUnderLined: Boolean,
        drawerItemType: Int,
        subItems: List<DrawerChildItem>,
        visible: Boolean
    ) : this(icon, title, isExpandable, false, false, isUnderLined, drawerItemType, subItems, visible)
}
