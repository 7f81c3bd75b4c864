/*
 * Binds one explore content card: image, title, level badge, type icon, progress bar and its
 * colour, completion badge and preview text, then a click handler and a load-more signal. All of
 * it runs inside holder.bind, so it repeats for every item a recycled card shows. The click lambda
 * reads holder.item and bindingAdapterPosition when the tap happens, not when the card is bound.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ItemExploreContentBinding
import com.galvenor.fluentu.model.explore.ContentItem
import com.galvenor.fluentu.utils.kotlin.gone
import com.galvenor.fluentu.utils.kotlin.visible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import androidx.recyclerview.widget.RecyclerView

internal class ExploreListDelegatesContentDelegateClosure2(
    private val onReadyToLoadMore: (adapterPosition: Int) -> Unit,
    private val onContentClick: (content: ContentItem, adapterPosition: Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<ContentItem, ItemExploreContentBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ContentItem, ItemExploreContentBinding>) {
        holder.bind {
            val contentPlaylistBinding = holder.binding

            // TextUtils.isEmpty is true for both null and "", and in either case the image view
            // keeps whatever it already shows.
            if (!TextUtils.isEmpty(holder.item.imageUrl)) {
                contentPlaylistBinding.imageView.setImageURI(holder.item.imageUrl)
            }

            // setup title and badges
            contentPlaylistBinding.setContentName(holder.item.name)

            // Levels below 3 get the beginner icon, 3 and 4 get the intermediate icon, and 5 and
            // above get the advanced icon. For example, level 4 fails the first test and passes
            // the second.
            if (holder.item.level < 3) {
                contentPlaylistBinding.ivLevel.setImageResource(R.drawable.explore_level_beg)
            } else if (holder.item.level < 5) {
                contentPlaylistBinding.ivLevel.setImageResource(R.drawable.explore_level_inter)
            } else {
                contentPlaylistBinding.ivLevel.setImageResource(R.drawable.explore_level_advanced)
            }
            // click listener
            contentPlaylistBinding.root.setOnClickListener { onContentClick(holder.item, holder.bindingAdapterPosition) }

            // The match is exact and case-sensitive, and any other type string leaves ivType as it
            // was.
            when (holder.item.type) {
                "Audio" -> contentPlaylistBinding.ivType.setImageResource(R.drawable.type_audio)
                "Video" -> contentPlaylistBinding.ivType.setImageResource(R.drawable.type_video)
                "Flashcard" -> contentPlaylistBinding.ivType.setImageResource(R.drawable.type_flashcard)
            }

            // setup progress
            contentPlaylistBinding.pbContentProgress.progress = holder.item.progress.toInt()

            // With learnStatus 1 the badge is hidden and the bar is light green. With 3 the green
            // badge shows and the bar is dark green. Any other value, 0 or 2 included, shows the
            // rfr badge with an orange bar.
            if (holder.item.learnStatus == 1) {
                contentPlaylistBinding.ivComplete.gone()
                holder.itemView.context.also {
                    // The progress drawable is replaced on every bind, so the bar's colour always
                    // matches the current item's learnStatus.
                    contentPlaylistBinding.pbContentProgress.progressDrawable =
                        ContextCompat.getDrawable(it, R.drawable.progress_light_green_14)
                }
            } else if (holder.item.learnStatus == 3) {
                contentPlaylistBinding.ivComplete.setImageDrawable(
                    ContextCompat.getDrawable(
                        contentPlaylistBinding.ivComplete.context,
                        R.drawable.badge_green_20
                    )
                )
                contentPlaylistBinding.ivComplete.visible()
                holder.itemView.context.also {
                    contentPlaylistBinding.pbContentProgress.progressDrawable =
                        ContextCompat.getDrawable(it, R.drawable.progress_dark_green_14)
                }
            } else {
                contentPlaylistBinding.ivComplete.setImageDrawable(
                    ContextCompat.getDrawable(
                        contentPlaylistBinding.ivComplete.context,
                        R.drawable.badge_rfr_20
                    )
                )

                contentPlaylistBinding.ivComplete.visible()

                holder.itemView.context.also {
                    contentPlaylistBinding.pbContentProgress.progressDrawable =
                        ContextCompat.getDrawable(it, R.drawable.progress_orange_14)
                }
            }

            contentPlaylistBinding.tvTimeLength.text = holder.item.preview

            // INVISIBLE, unlike GONE, keeps the text's space in the layout, so the card does not
            // shift when a preview is missing.
            contentPlaylistBinding.tvTimeLength.visibility =
                if (TextUtils.isEmpty(holder.item.preview)) View.INVISIBLE else View.VISIBLE

            // Data binding applies setContentName now instead of at the next frame, so the title
            // is already set when the card is laid out.
            contentPlaylistBinding.executePendingBindings()

            // Every bound position reports readiness to load more, and a rebind of one of them
            // reports again.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onReadyToLoadMore(holder.bindingAdapterPosition)
            }
        }
    }
}
