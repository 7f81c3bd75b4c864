/*
 * Shows the add-to-playlist entries in a RecyclerView. setItems replaces the whole list and
 * redraws it, and onBindViewHolder hands each entry to its ViewHolder. The ViewHolder sets the
 * name, icon and text color from the entry's type and added flag. Taps on entries that are not yet
 * added go to the listener given to setListener.
 */
package com.galvenor.fluentu.ui.playlist

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvenor.fluentu.R

/**
 * A Adapter class bridging between view created in fragment and callbacks
 * received by it through implementing [OnAddPlaylistListener] interfaces.
 */

class AddPlaylistAdapter : RecyclerView.Adapter<AddPlaylistAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called. The list passed to setItems is
     * held by reference.
     */
    private var moviesList: List<AddPlaylistItem> = ArrayList()
    private var listener: OnAddPlaylistListener? = null
    /**
     * notifyDataSetChanged redraws every row, because no per-item difference is computed.
     */
    fun setItems(moviesList: List<AddPlaylistItem>) {
        this.moviesList = moviesList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_to, parent, false)
        return ViewHolder(mView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.applyData(moviesList[position])
    }

    override fun getItemCount(): Int {
        return moviesList.size
    }

    /**
     * Method used for adding external classes that want to listen the events in item
     */
    fun setListener(listener: OnAddPlaylistListener) {
        this.listener = listener
    }

    /**
     * Inner so the click handler reads the adapter's listener at tap time, so a listener set after
     * binding still receives clicks.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var tvName: TextView = itemView.findViewById(R.id.tvAddTo)!!
        private var ivState: ImageView = itemView.findViewById(R.id.ivAddTo)!!

        /**
         * Method used for binding current item to layout elements in list
         *
         * @param item item for binding
         */
        internal fun applyData(item: AddPlaylistItem) {
            tvName.text = item.name
            // Type 1 is the new-playlist entry: it gets the add icon and its text color is left
            // unchanged. Type 0 (user playlist) and type 2 (favorites) go to the else branch.
            if (item.type == 1) {
                ivState.setImageResource(R.drawable.ic_add_black)
            } else {
                if (item.added) {
                    ivState.setImageResource(R.drawable.ic_check_black)
                }
                // Both attributes resolve into the same TypedValue, so each color is read from
                // data right after its own resolveAttribute call, before the next call overwrites
                // it.
                val typedValue = TypedValue()
                val theme = itemView.context.theme
                theme.resolveAttribute(R.attr.color_a3a3a3_white, typedValue, true)
                val addedTextColor = typedValue.data
                theme.resolveAttribute(R.attr.base_white_black, typedValue, true)
                val normalTextColor = typedValue.data
                tvName.setTextColor(if (item.added) addedTextColor else normalTextColor)
                // An entry that is not added hides the icon, so the check drawable set above only
                // appears for added entries.
                ivState.visibility = if (item.added) View.VISIBLE else View.GONE
            }
            // Tapping an added entry does nothing, and with no listener set every tap is ignored.
            itemView.setOnClickListener {
                if (!item.added && listener != null) {
                    listener!!.onItemClick(item)
                }
            }
        }
    }
}
