/*
 * Shows playlist rows in a RecyclerView and forwards taps to a single OnPlaylistClickListener.
 * setData swaps the whole list, and each ViewHolder shows a name, item count and either a preview
 * image or a count badge. Non-favourite rows get an edit icon that opens a remove popup.
 * addListener must come before any tap, since clicks dereference the listener with !!.
 */
package com.galvenor.fluentu.ui.playlist.list

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.PlaylistItemBinding

class PlaylistsAdapter : RecyclerView.Adapter<PlaylistsAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 before setData.
     */
    private var dataList: List<Playlist> = arrayListOf()

    var listener: OnPlaylistClickListener? = null

    fun addListener(l: OnPlaylistClickListener) {
        listener = l
    }

    fun removeListener() {
        listener = null
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.playlist_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    /**
     * Stores the given list and redraws every row, since no per-item change is reported.
     */
    fun setData(dataList: List<Playlist>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = PlaylistItemBinding.bind(view)

        fun bind(data: Playlist) = with(binding) {
            tvName.text = data.name
            tvWords.text = itemView.context.getString(R.string.formatted_items, data.count)

            // A non-empty url shows the image and hides the count box, and an empty url shows the
            // count instead; both views are set on every bind because holders are reused.
            if (!TextUtils.isEmpty(data.url)) {
                ivPreview.setImageURI(data.url)
                flPreviewCount.visibility = View.INVISIBLE
                ivPreview.visibility = View.VISIBLE
            } else {
                ivPreview.visibility = View.INVISIBLE
                flPreviewCount.visibility = View.VISIBLE
                tvItemsCount.text = data.count.toString()
            }

            // The favourites entry gets no edit icon, so it has no remove popup; other rows must
            // show the icon again after reuse.
            if (data.favourite) {
                ivEdit.visibility = View.GONE
            } else {
                ivEdit.visibility = View.VISIBLE
            }

            // Listeners are set again on each bind, so a reused holder reports its current row's
            // data.
            itemView.setOnClickListener {
                listener!!.onItemClick(data)
            }

            ivEdit.setOnClickListener {
                showPopup(data)
            }
        }

        /**
         * Builds a new popup on each tap, with the button text filled from the playlist name.
         */
        private fun showPopup(data: Playlist) {
            val layoutInflater =
                itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflate the remove popup layout
            val viewGroup =
                layoutInflater.inflate(R.layout.view_popup_remove_flashscard, null)

            // Get a reference for the remove button
            val closeButton = viewGroup.findViewById<Button>(R.id.bRemove)!!
            closeButton.text = closeButton.context.getString(R.string.remove_flashcard, data.name)

            // Initialize a new instance of popup window
            val mPopupWindow = PopupWindow(
                viewGroup,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Outside touches close the popup, and it does not take focus from the screen.
            mPopupWindow.isOutsideTouchable = true

            mPopupWindow.setBackgroundDrawable(BitmapDrawable())

            mPopupWindow.isFocusable = false

            // Show the popup as a drop-down below the edit icon
            mPopupWindow.showAsDropDown(binding.ivEdit, 0, 0, Gravity.START)


            // Set a click listener for the remove button
            closeButton.setOnClickListener {
                // Dismiss the popup window
                mPopupWindow.dismiss()
                // The popup is closed first; if the row has left the adapter in the meantime, no
                // removal is reported.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                listener!!.onRemoveClick(data)
            }
        }
    }
}
