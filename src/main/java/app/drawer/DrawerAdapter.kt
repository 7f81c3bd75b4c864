/*
 * Binds a list of drawer parent entries to rows and picks each row's layout from the entry's
 * visibility, underline flag and type. Each visible entry gets a tinted copy of its icon, a click
 * listener that carries the entry and its position, and selection flags. Expandable rows also wire
 * four sub-entry views and show or hide their container according to isExpanded. Hidden entries
 * are inflated but not bound. setVisibleByType flips one entry's visibility and rebinds every row
 * so that view types are recomputed.
 */
package app.drawer

import com.galvenor.fluentu.R
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.browse.view.InbetweenClickListener as BrowseClickHandler
import app.browse.view.MultiTypeClickListener as BrowseTapHandler
import app.menu.ClickHandler

class DrawerAdapter(
    val items: ArrayList<DrawerParentItem>,
    val context: Context,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selector colors; the title's isSelected, set during binding, picks which color tints the
     * icon.
     */
    var tintColor: ColorStateList? = ContextCompat.getColorStateList(context, R.color.selector_drawer_tint)
    var iconSize = context.resources.getDimensionPixelSize(R.dimen.drawer_icon_size)

    /**
     * Only the first entry with a matching drawerItemType changes; later duplicates keep their
     * flag. The whole range is marked changed because visibility changes the view type. For
     * example, hiding a plain entry turns its type from 1 to 0.
     */
    fun setVisibleByType(drawerItemType: Int, visible: Boolean) {
        for (i in items.indices) {
            if(items[i].drawerItemType == drawerItemType) {
                items[i].visible = visible
                break
            }
        }

        notifyItemRangeChanged(0, items.size)
    }

    override fun getItemCount() = items.size

    /**
     * Hidden gives 0; visible and not underlined gives 1; underlined with drawerItemType 6 gives
     * 3; any other underlined entry gives 2. onCreateViewHolder must use the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].visible) {
            if (items[position].isUnderLined) {
                if(items[position].drawerItemType == 6) {
                    3
                } else {
                    2
                }
            } else {
                1
            }
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Hidden rows get no text, icon or listener.
        if (item.visible) {
            if (holder is SimpleViewHolder) {
                // The listener captures the position at the time the row is bound.
                holder.itemView.setOnClickListener(DrawerItemClickListener(item, itemClickListener, position, this))
                holder.title?.text = item.title

                // Use a separate drawable instance so tinting does not affect other users of the resource
                val drawable = AppCompatResources.getDrawable(holder.itemView.context, item.icon)
                val state = drawable?.constantState
                // When the drawable has no constant state, the original instance is used; if
                // getDrawable returns null, the !! throws.
                val icon = if (state == null) drawable!! else state.newDrawable()
                // mutate() keeps the tint set below from reaching other drawables that share its
                // state.
                val drawableLeft = DrawableCompat.wrap(icon).mutate()

                drawableLeft.setBounds(0, 0, iconSize, iconSize)
                drawableLeft.setTintList(tintColor)

                holder.title?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)

                // The arrow and sub-item container are hidden only for non-expandable entries;
                // this branch leaves them untouched otherwise.
                if (!item.isExpandable) {
                    holder.arrow?.visibility = View.GONE
                    holder.subItemsContainer?.visibility = View.GONE
                }


                // container is the view with id underline, so selection highlights it together
                // with the title.
                holder.container?.isSelected = item.isSelected
                holder.title?.isSelected = item.isSelected
            } else if (holder is ExpandableViewHolder) {

                // Tapping an expandable row goes to the toggle listener instead of the item click
                // listener.
                holder.itemView.setOnClickListener(DrawerItemToggleListener(item, itemClickListener, position, this))
                holder.title?.text = item.title

                val drawable = AppCompatResources.getDrawable(holder.itemView.context, item.icon)
                val state = drawable?.constantState
                val icon = if (state == null) drawable!! else state.newDrawable()
                val drawableLeft = DrawableCompat.wrap(icon).mutate()

                drawableLeft.setBounds(0, 0, iconSize, iconSize)
                drawableLeft.setTintList(tintColor)
                holder.title?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)

                // This branch reads subItems[0] through subItems[3], so an expandable entry needs
                // at least four children, or binding throws IndexOutOfBoundsException.
                if (item.isExpandable) {
                    // The first, second and fourth views get handler objects built with 1, 2 and 3
                    // plus the listener and the entry; the third view calls onSubItemSelected
                    // directly with subItems[2].
                    holder.subItem1?.setOnClickListener(
                        ClickHandler(
                            1,
                            itemClickListener,
                            item
                        )
                    )

                    holder.subItem2?.setOnClickListener(
                        BrowseClickHandler(
                            2,
                            itemClickListener,
                            item
                        )
                    )

                    holder.subItem3?.setOnClickListener(
                        { itemClickListener.onSubItemSelected(item.subItems[2]) }
                    )

                    holder.subItem4?.setOnClickListener(
                        BrowseTapHandler(
                            3,
                            itemClickListener,
                            item
                        )
                    )

                    holder.subItem1?.isSelected = item.subItems[0].isSelected
                    holder.subItem2?.isSelected = item.subItems[1].isSelected
                    holder.subItem3?.isSelected = item.subItems[2].isSelected
                    holder.subItem4?.isSelected = item.subItems[3].isSelected

                    holder.arrow?.visibility = View.VISIBLE
                    // The container shows only when isExpanded is set, and the arrow switches
                    // between two drawables on the same flag.
                    holder.subItemsContainer?.visibility = if (item.isExpanded) View.VISIBLE else View.GONE

                    if (item.isExpanded) {
                        holder.arrow?.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_drawer_logout
                            )
                        )
                    } else {
                        holder.arrow?.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_drawer_help
                            )
                        )
                    }
                } else {
                    holder.arrow?.visibility = View.GONE
                    holder.subItemsContainer?.visibility = View.GONE
                }

                holder.underline?.isSelected = item.isSelected
                holder.title?.isSelected = item.isSelected
            }
        }

    }

    /**
     * Types match getItemViewType. 0 (ITEM_TYPE, hidden) builds a SimpleViewHolder over the header
     * layout, 2 and 3 build ExpandableViewHolders over different layouts, and 1 falls through to
     * the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ExpandableViewHolder.ITEM_TYPE -> {
            val itemView = LayoutInflater.from(
                context
            ).inflate(R.layout.view_drawer_header, parent, false)
            SimpleViewHolder(
                itemView
            )

        }
        2 -> {
            ExpandableViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(R.layout.view_drawer_item_selected, parent, false)
            )
        }
        3 -> {
            ExpandableViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(R.layout.view_drawer_section, parent, false)
            )
        }
        else -> {
            SimpleViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(R.layout.view_drawer_item, parent, false)
            )
        }
    }

    /**
     * Holds lookups for both expandable layouts; any id missing from the inflated layout yields
     * null, and every use goes through ?.
     */
    class ExpandableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title : TextView? = itemView.findViewById(R.id.title)
        var subItem1: TextView? = itemView.findViewById(R.id.drawer_artists)
        var subItem2: TextView? = itemView.findViewById(R.id.drawer_albums)
        var subItem3: TextView? = itemView.findViewById(R.id.drawer_tracks)
        var subItem4: TextView? = itemView.findViewById(R.id.drawer_genres)
        var arrow : ImageView? = itemView.findViewById(R.id.drawer_arrow)
        var underline: LinearLayout? = itemView.findViewById(R.id.underline)
        var subItemsContainer: LinearLayout? = itemView.findViewById(R.id.drawer_additional_categories)

        companion object {
            // Equals the hidden-row type 0, which onCreateViewHolder maps to a SimpleViewHolder.
            const val ITEM_TYPE = 0
        }
    }

    /**
     * Holder for plain rows and hidden rows; container is looked up by the id underline.
     */
    class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title : TextView? = itemView.findViewById(R.id.title)
        var container: LinearLayout? = itemView.findViewById(R.id.underline)
        var arrow = itemView.findViewById<ImageView?>(R.id.drawer_arrow)
        var subItemsContainer: LinearLayout? = itemView.findViewById(R.id.drawer_additional_categories)
    }
}
