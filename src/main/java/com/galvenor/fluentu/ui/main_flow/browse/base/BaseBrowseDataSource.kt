/*
 * Positional paging-library source of browse list items, built around a browse interactor; the
 * class is open, so subclasses may override loadInitial and loadRange.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base

import androidx.paging.PositionalDataSource
import com.galvenor.fluentu.ui.main_flow.models.ListItem

open class BaseBrowseDataSource(private val browseInteractor: BaseBrowseInteractor) :
    PositionalDataSource<ListItem>() {

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<ListItem>
    ) {
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<ListItem>
    ) {
    }
}
