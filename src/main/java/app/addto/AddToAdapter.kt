/*
 * Binds a mutable list of AddToItem rows into RecyclerView rows inflated from item_add_to, and
 * forwards each row click to an optional ItemClickListener. The owner replaces the list and
 * notifies the adapter. Each bind styles the row by its type and selected flag.
 */
package app.addto

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.R

class AddToAdapter : RecyclerView.Adapter<AddToAdapter.ItemViewHolder>() {

    /**
     * The owner replaces this list as a whole, and a change shows only after notifyDataSetChanged,
     * because the adapter does not observe the list.
     */
    var items: MutableList<AddToItem> = mutableListOf()
    var listener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name

        // Type 1 rows only get the plus icon, shown, with the inflated text color restored.
        if (item.type == 1) {
            holder.iconView.setImageResource(R.drawable.ic_plus_sign)
            holder.iconView.visibility = View.VISIBLE
            holder.nameView.setTextColor(holder.defaultTextColors)
        } else {
            // With no else branch, an unselected row keeps the recycled holder's old image, but
            // the visibility step below hides it with GONE.
            if (item.selected) holder.iconView.setImageResource(R.drawable.ic_selected_on)

            val typedValue = TypedValue()
            val theme: Resources.Theme = holder.itemView.context.theme
            // resolveAttribute fills typedValue in place and run reads its data, so the colour is
            // taken before the next resolve overwrites the same TypedValue.
            val selectedTextColor = theme.resolveAttribute(R.attr.FlashcardDialogOptionHighlightText, typedValue, true).run { typedValue.data }
            val notSelectedTextColor = theme.resolveAttribute(R.attr.FlashcardDialogOption, typedValue, true).run { typedValue.data }
            holder.nameView.setTextColor(if (item.selected) selectedTextColor else notSelectedTextColor)
            holder.iconView.visibility = if (item.selected) View.VISIBLE else View.GONE
        }
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_to, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val DEFAULT_TYPE = 0
        }

        val nameView: TextView = itemView.findViewById(R.id.tvAddTo)!!
        /**
         * Captured once at inflation so that type 1 rows can restore the layout's colours after a
         * recycled row was recoloured.
         */
        val defaultTextColors = nameView.textColors
        val iconView: ImageView = itemView.findViewById(R.id.ivAddTo)!!
    }
}
