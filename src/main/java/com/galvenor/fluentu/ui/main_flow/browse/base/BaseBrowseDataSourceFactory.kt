/*
 * Abstract paging factory for position-keyed browse list items, with a hook that yields the next
 * content query or null.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base

import androidx.paging.DataSource
import com.galvenor.fluentu.ui.main_flow.models.ListItem

abstract class BaseBrowseDataSourceFactory(private val browseInteractor: BaseBrowseInteractor) :
    DataSource.Factory<Int, ListItem>() {

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var browseDataSource: BaseBrowseDataSource

    abstract fun prepareNextContentQuery(): String?
}
