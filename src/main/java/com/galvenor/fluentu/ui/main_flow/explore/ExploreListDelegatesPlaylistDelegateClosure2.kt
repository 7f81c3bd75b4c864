/*
 * Binds a Playlist item into its list row by setting the name, loading the cover image with Glide,
 * wiring the click and reporting the bound position through a callback. The bind block runs on
 * every binding, while the recycle hook releases the image request when the row is recycled.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.app.Activity
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ItemContentPlayListBinding
import com.galvenor.fluentu.ui.playlist.list.Playlist
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ExploreListDelegatesPlaylistDelegateClosure2(
    private val onReadyToLoadMore: (Int) -> Unit,
    private val onClick: (Playlist, Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<Playlist, ItemContentPlayListBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Playlist, ItemContentPlayListBinding>) {
        holder.bind {
            holder.binding.contentName = holder.item.name
            // TextUtils.isEmpty treats both null and an empty string as empty, so such rows skip
            // the Glide load entirely.
            if (!TextUtils.isEmpty(holder.item.url)) {
                // The image is resized to fixed item dimensions, center-cropped first and then
                // rounded, so the corners fall on the cropped rectangle, and it cross-fades in.
                Glide.with(holder.binding.root)
                    .load(holder.item.url)
                    .override(
                        holder.binding.root.resources.getDimensionPixelOffset(R.dimen.explore_im_item_width),
                        holder.binding.root.resources.getDimensionPixelOffset(R.dimen.explore_im_item_height)
                    )
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            holder.binding.root.resources.getDimensionPixelOffset(R.dimen.explore_item_round_size)
                        )
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.imageView)
            }
            // The listener reads bindingAdapterPosition when clicked rather than at bind time, so
            // it reports the row's current position.
            holder.binding.root.setOnClickListener { onClick(holder.item, holder.bindingAdapterPosition) }
            holder.binding.executePendingBindings()
            // Reports this row's position on every bind, leaving any decision to load more to the
            // callback.
            onReadyToLoadMore(holder.bindingAdapterPosition)
        }
        holder.onViewRecycled {
            // Only clear the image while the hosting activity is still alive
            val activity = holder.binding.root.context as? Activity
            // A context that is not an Activity also skips the clear, because the safe cast yields
            // null.
            if (activity != null && !activity.isDestroyed) {
                Glide.with(holder.binding.root).clear(holder.binding.imageView)
            }
        }
    }
}
