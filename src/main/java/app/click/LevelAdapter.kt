/*
 * Shows a list of level numbers as tappable rows, mapping each number from 1 to 5 to a title
 * string and an icon. The owner passes the numbers in at construction and sets an
 * ItemClickListener, either through the field or through setListener. A tap reports the plain
 * level number rather than the row position. The click handlers read the listener when the tap
 * happens, so setting or clearing it later also affects rows already on screen.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLevelBinding
import com.galvenor.fluentu.R

class LevelAdapter(private var items: ArrayList<Int>) :
    RecyclerView.Adapter<LevelAdapter.LevelViewHolder>() {

    /**
     * Read at tap time, not captured at bind time; while it is null, taps are ignored.
     */
    @JvmField var listener: ItemClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        // The level value, not the position, goes to the listener, so the same number is reported
        // whatever order the list was given in.
        val level = items[position]
        when (level) {
            1 -> {
                holder.binding.title.text = holder.itemView.context.getText(R.string.level_basic_low)
                holder.binding.icon.setImageResource(R.drawable.ic_level_basic)
            }
            2 -> {
                holder.binding.title.text = holder.itemView.context.getText(R.string.level_basic)
                holder.binding.icon.setImageResource(R.drawable.ic_basic_plus)
            }
            3 -> {
                holder.binding.title.text = holder.itemView.context.getText(R.string.level_intermediate)
                holder.binding.icon.setImageResource(R.drawable.ic_level_mid)
            }
            4 -> {
                holder.binding.title.text = holder.itemView.context.getText(R.string.level_master)
                holder.binding.icon.setImageResource(R.drawable.ic_level_expert)
            }
            5 -> {
                holder.binding.title.text = holder.itemView.context.getText(R.string.level_native)
                holder.binding.icon.setImageResource(R.drawable.ic_level_native)
            }
        }

        // Both the card and the row root get a handler, so a tap reports the level whichever of
        // the two views receives it.
        holder.binding.card.setOnClickListener {
            listener?.onItemClicked(level)
        }
        holder.itemView.setOnClickListener {
            listener?.onItemClicked(level)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {

        // attachToParent is false because the RecyclerView adds the row view to the parent itself.
        val binding =
            ItemLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LevelViewHolder(binding)

    }

    inner class LevelViewHolder(val binding: ItemLevelBinding) :
        RecyclerView.ViewHolder(binding.root)


    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    interface ItemClickListener {
        fun onItemClicked(item: Int)
    }

}
