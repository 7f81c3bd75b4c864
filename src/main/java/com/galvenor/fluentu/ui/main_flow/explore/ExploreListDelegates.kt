/*
 * Builds the adapter delegates for an explore category list, one per row kind: content, loading
 * placeholder, vocab review and playlist. Each function calls the adapterdelegates4
 * adapterDelegateViewBinding builder with a fixed set of closure objects. Each returns an
 * AdapterDelegate over List<ContentListItem>, so all four can be registered with the same adapter.
 * The click and load-more callbacks go only into the last closure.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import com.galvenor.fluentu.databinding.ItemContentPlayListBinding
import com.galvenor.fluentu.databinding.ItemExploreContentBinding
import com.galvenor.fluentu.databinding.ItemExploreLoadingBinding
import com.galvenor.fluentu.databinding.ItemVocabRfrBinding
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.explore.ContentItem
import com.galvenor.fluentu.model.explore.LoadingContentItem
import com.galvenor.fluentu.model.explore.VocabItem
import com.galvenor.fluentu.ui.playlist.list.Playlist
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The row delegates of an explore category list, one for each kind of ContentListItem.
 */
object ExploreListDelegates {

    /**
     * The type arguments name the row item, the list element and the binding. The four arguments
     * fill, in the builder's order, the binding factory, the item predicate, the inflater source
     * and the bind block.
     */
    fun contentDelegate(
        onContentClick: (ContentItem, Int) -> Unit,
        onReadyToLoadMore: (Int) -> Unit
    ): AdapterDelegate<List<ContentListItem>> =
        adapterDelegateViewBinding<ContentItem, ContentListItem, ItemExploreContentBinding>(
            ExploreListDelegatesContentDelegateClosure,
            ExploreListDelegatesContentDelegateInlinedAdapterDelegateViewBindingDefaultClosure(),
            ExploreListDelegatesContentDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            ExploreListDelegatesContentDelegateClosure2(onReadyToLoadMore, onContentClick)
        )

    /**
     * This delegate takes no callbacks, so its bind argument is a shared object rather than a new
     * instance per call.
     */
    fun loadingContentDelegate(): AdapterDelegate<List<ContentListItem>> =
        adapterDelegateViewBinding<LoadingContentItem, ContentListItem, ItemExploreLoadingBinding>(
            ExploreListDelegatesLoadingContentDelegateClosure,
            ExploreListDelegatesLoadingContentDelegateInlinedAdapterDelegateViewBindingDefaultClosure(),
            ExploreListDelegatesLoadingContentDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            ExploreListDelegatesLoadingContentDelegateClosure2
        )

    fun vocabRfrDelegate(onClick: (VocabItem, Int) -> Unit): AdapterDelegate<List<ContentListItem>> =
        adapterDelegateViewBinding<VocabItem, ContentListItem, ItemVocabRfrBinding>(
            ExploreListDelegatesVocabRfrDelegateClosure,
            ExploreListDelegatesVocabRfrDelegateInlinedAdapterDelegateViewBindingDefaultClosure(),
            ExploreListDelegatesVocabRfrDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            ExploreListDelegatesVocabRfrDelegateClosure2(onClick)
        )

    /**
     * The bind closure's constructor takes the load-more callback before the click callback, the
     * reverse of this function's parameters. Keep that order when editing either side.
     */
    fun playlistDelegate(
        onClick: (Playlist, Int) -> Unit,
        onReadyToLoadMore: (Int) -> Unit
    ): AdapterDelegate<List<ContentListItem>> =
        adapterDelegateViewBinding<Playlist, ContentListItem, ItemContentPlayListBinding>(
            ExploreListDelegatesPlaylistDelegateClosure,
            ExploreListDelegatesPlaylistDelegateInlinedAdapterDelegateViewBindingDefaultClosure(),
            ExploreListDelegatesPlaylistDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            ExploreListDelegatesPlaylistDelegateClosure2(onReadyToLoadMore, onClick)
        )
}
