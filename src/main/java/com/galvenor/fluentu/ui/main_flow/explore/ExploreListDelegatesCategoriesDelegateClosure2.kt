/*
 * Sets up each category row of the explore list. It gives the row's inner RecyclerView a
 * horizontal layout, its own ContentsAdapter and item spacing, then registers a bind callback and
 * a recycle callback. Content clicks and load-more signals from the inner adapter go through
 * wrapper closures that also hold this row's holder. The same scrollStates map goes to both the
 * bind and the recycle callback, so both work on one shared state.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.LayoutContentCategoryBinding
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.explore.ContentsCategory
import com.galvenor.fluentu.utils.MarginItemsDecoration
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ExploreListDelegatesCategoriesDelegateClosure2(
    private val onRefreshClick: (CategoryType) -> Unit,
    private val onContentClick: (ContentListItem, categoryType: CategoryType, position: Int) -> Unit,
    private val onReadyToLoadMore: (categoryType: CategoryType, position: Int) -> Unit,
    private val onItemBind: (holder: ContentsCategory) -> Unit,
    private val scrollStates: MutableMap<Int, Parcelable?>,
    private val onSeeAll: (category: ContentsCategory) -> Unit
) : (AdapterDelegateViewBindingViewHolder<ContentsCategory, LayoutContentCategoryBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ContentsCategory, LayoutContentCategoryBinding>) {
        // Each invocation builds a separate inner adapter. The three wrapper closures receive this
        // holder along with the callbacks they adapt, and onRefreshClick is passed through
        // unchanged.
        val adapter = ContentsAdapter(
            ExploreListDelegatesCategoriesDelegateAdapterClosure2x1(onContentClick, holder),
            ExploreListDelegatesCategoriesDelegateAdapterClosure2x2(onReadyToLoadMore, holder),
            onRefreshClick,
            ExploreListDelegatesCategoriesDelegateAdapterClosure2x3(holder)
        )
        val rvContent = holder.binding.rvContentCategory
        // The list is horizontal and not reversed, so a category's items run sideways from the
        // start edge.
        rvContent.layoutManager = LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false)
        rvContent.adapter = adapter

        // getDimensionPixelSize turns the _6dp dimension into whole pixels for the device density
        // before MarginItemsDecoration uses it.
        rvContent.addItemDecoration(
            MarginItemsDecoration(
                holder.binding.root.resources.getDimensionPixelSize(R.dimen._6dp)
            )
        )
        rvContent.addOnItemTouchListener(ExploreListDelegatesCategoriesDelegateClosure2x1())
        // The bind callback receives the adapter built above, so every rebind of this row feeds
        // that same inner adapter.
        holder.bind(
            ExploreListDelegatesCategoriesDelegateClosure2x2(onItemBind, holder, adapter, scrollStates, onSeeAll)
        )

        holder.onViewRecycled(ExploreListDelegatesCategoriesDelegateClosure2x3(holder, scrollStates))
    }
}
