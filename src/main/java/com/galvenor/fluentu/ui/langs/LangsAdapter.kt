/*
 * Shows a mixed list of language rows, "more languages" rows and level rows, handing each item to
 * the view-binding delegate registered for its type. List updates go through an async differ using
 * LangDiffCallback. The three constructor callbacks are passed into the delegates, so row taps
 * reach the caller with the tapped item. Stable ids come from each item's itemId.
 */
package com.galvenor.fluentu.ui.langs

import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ItemSelectLangBinding
import com.galvenor.fluentu.databinding.LayoutLangLevelBinding
import com.galvenor.fluentu.databinding.LayoutMoreLangsBinding
import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.MoreLang
import com.galvenor.fluentu.utils.kotlin.gone
import com.galvenor.fluentu.utils.kotlin.visible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class LangsAdapter(
    onContentClick:(ListItem) -> Unit,
    onLevelClick:(ListItem) -> Unit,
    onChangeClick:(ListItem) -> Unit
) : AsyncListDifferDelegationAdapter<ListItem>(LangDiffCallback()) {

    init {
        // Stable ids rely on getItemId returning a unique, unchanging itemId per item; duplicate
        // ids across items can make RecyclerView reuse the wrong views.
        setHasStableIds(true)
        // Each delegate is chosen for items of its own type: LangItem, MoreLang or LevelItem.
        delegatesManager.addDelegate(
            langsDelegate(onContentClick,onLevelClick,onChangeClick)
        ).addDelegate(
            moreLangsDelegate(onContentClick)
        ).addDelegate(
            levelsDelegate(onContentClick)
        )
    }

    override fun getItemId(position: Int): Long {
        // items is the differ's current list, so position must be within its size.
        return items[position].itemId
    }

    fun moreLangsDelegate(
        onContentClick: (ListItem) -> Unit
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<MoreLang, ListItem, LayoutMoreLangsBinding>(
            LangsAdapterMoreLangsDelegateClosure,
            LangsAdapterMoreLangsDelegateInlinedAdapterDelegateViewBindingDefaultClosure(),
            LangsAdapterMoreLangsDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            LangsAdapterMoreLangsDelegateClosure2(onContentClick)
        )

    fun langsDelegate(
        onContentClick: (ListItem) -> Unit,
        onLevelClick: (ListItem) -> Unit,
        onChangeClick: (ListItem) -> Unit
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<LangItem, ListItem, ItemSelectLangBinding>(
            { layoutInflater, root ->
                ItemSelectLangBinding.inflate(layoutInflater, root, false)
            }
        ) {
            // Recycled views keep their old visibility and listeners, so both branches below set
            // every view they touch instead of relying on layout defaults.
            bind {

                binding.tvLangItem.text = item.title
                binding.ivLangItem.setImageResource(item.iconRes)

                // In change mode only the change text stays visible, and its tap goes to
                // onChangeClick.
                if(item.levelChanging){
                    binding.ivLevelIcon.gone()
                    binding.tvChange.visible()
                    binding.tvCurrent.gone()

                    binding.tvChange.setOnClickListener {
                        onChangeClick(item)
                    }

                }else{

                    if(item.selected1){
                        binding.tvCurrent.visible()
                    }else{
                        binding.tvCurrent.gone()
                    }

                    binding.tvChange.gone()

                    binding.ivLevelIcon.visible()

                    // A positive levelIcon is used as a drawable resource and its tap goes to
                    // onLevelClick. With levelIcon = 0 the arrow drawable is shown instead, and
                    // tapping it acts like tapping the row.
                    if(item.levelIcon > 0){
                        binding.ivLevelIcon.setImageResource(item.levelIcon)

                        binding.ivLevelIcon.setOnClickListener {
                            onLevelClick(item)
                        }
                    }else{
                        binding.ivLevelIcon.setImageResource(R.drawable.arrow)
                        binding.ivLevelIcon.setOnClickListener {
                            onContentClick(item)
                        }
                    }

                }

                // The whole-row listener is set in both modes, so the row stays clickable even
                // while change mode is on.
                binding.root.setOnClickListener { onContentClick(item) }
            }
        }

    fun levelsDelegate(
        onContentClick: (ListItem) -> Unit
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<LevelItem, ListItem, LayoutLangLevelBinding>(
            { layoutInflater, root ->
                LayoutLangLevelBinding.inflate(layoutInflater, root, false)
            },
            block = LangsAdapterLevelsDelegateClosure2(onContentClick)
        )

}
