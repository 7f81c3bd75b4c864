/*
 * Shows a list of integer type codes as menu rows, each given a title and an icon by the view
 * holder. Taps on the card or on the row pass that row's type code, not its adapter position, to
 * the listener. The listener is set with addlistener and cleared with removelistener. While it is
 * null, taps do nothing.
 */
package com.galvenor.fluentu.ui.my_content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ItemMyContentBinding

class MyContentAdapter(private var itemsList: List<Int>) :
    RecyclerView.Adapter<MyContentAdapter.MyViewHolder>() {

    /**
     * Read through a safe call on each tap, so clearing it stops callbacks even for rows already
     * bound.
     */
    var listener: OnItemClickListener? = null

    fun addlistener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun removelistener() {
        listener = null
    }

    interface OnItemClickListener {
        /**
         * Called with the row's type code, not with its position in the list.
         */
        fun onMenuItemClick(pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemMyContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The list holds type codes, so with [2, 3, 4, 5], position 0 gives 2 and binds the
        // recently used row.
        val item = itemsList[position]
        holder.bindForType(item)

        // The card and the root view share one callback, so a tap on either one reports the same
        // type code.
        holder.binding.cardviewMyContent.setOnClickListener {
            listener?.onMenuItemClick(item)
        }

        holder.itemView.setOnClickListener {
            listener?.onMenuItemClick(item)
        }
    }

    override fun getItemCount(): Int = itemsList.size

    inner class MyViewHolder(val binding: ItemMyContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Type codes: 1 assignments, 2 recently used, 3 flashcards, 4 playlists, 5 downloaded
        fun bindForType(type: Int) {
            // There is no else branch, so a code outside 1–5 leaves a recycled holder showing its
            // earlier title and icon.
            when (type) {
                1 -> {
                    binding.tvMyContentTitle.text = itemView.context.getText(R.string.assignments)
                    binding.ivItemIcon.setImageResource(R.drawable.ic_assignments)
                }

                2 -> {
                    binding.tvMyContentTitle.text = itemView.context.getText(R.string.recently_used)
                    binding.ivItemIcon.setImageResource(R.drawable.ic_recently_used)
                }
                3 -> {
                    binding.tvMyContentTitle.text = itemView.context.getText(R.string.my_flashcards)
                    binding.ivItemIcon.setImageResource(R.drawable.ic_user_flashcards)
                }
                4 -> {
                    binding.tvMyContentTitle.text = itemView.context.getText(R.string.my_playlists)
                    binding.ivItemIcon.setImageResource(R.drawable.ic_menu_playlist)
                }
                5 -> {
                    binding.tvMyContentTitle.text = itemView.context.getText(R.string.downloaded)
                    binding.ivItemIcon.setImageResource(R.drawable.ic_downloaded)
                }
            }
        }
    }
}
