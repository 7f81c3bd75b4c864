/*
 * Binds one AddWordItem per row of item_add_to: the name goes to the text view, and the icon is
 * chosen by the item's type and its added flag. The click handler is set again on every bind, so
 * each row reports the item it last showed.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.wordlookup.add_word.OnAddItemClickListener
import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem
import com.galvenor.fluentu.ui.wordlookup.add_word.model.FlashcardSetType

/**
 * Rows of the add-word dialog: the new-set row shows a plus, every other row shows a check once
 * the word is in it. A tap reports the row's item to listener.
 */
class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    /**
     * The caller replaces this list whole. Assigning it does not redraw anything, so the caller
     * has to notify the adapter afterwards.
     */
    var items: List<AddWordItem> = ArrayList()
    var listener: OnAddItemClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_to, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name
        if (item.type == FlashcardSetType.NEW_FLASHCARD_SET) {
            // Both branches set the image and the visibility, because a recycled holder still
            // carries the icon state of the row it showed before.
            holder.iconView.setImageResource(R.drawable.ic_plus_sign)
            holder.iconView.visibility = View.VISIBLE
        } else {
            holder.iconView.setImageResource(R.drawable.ic_selected_on)
            holder.iconView.visibility = if (item.isWordAdded) View.VISIBLE else View.GONE
        }
        // listener is read at tap time, so a listener assigned after binding still gets the click.
        // While listener is null, taps are dropped.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if the layout lacks either id.
         */
        val nameView: TextView = view.findViewById(R.id.tvAddTo)!!
        val iconView: ImageView = view.findViewById(R.id.ivAddTo)!!
    }
}
