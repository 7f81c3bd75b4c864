/*
 * Wraps another factory so that each source it creates is cast to PositionalDataSource and passed
 * to DataSourceWrapper.
 */
package com.galvenor.fluentu.ui.main_flow.browse

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import app.content2.DataSourceWrapper

class BrowseFactoryWrapper<T : Any>(val m_wrappedFactory: DataSource.Factory<Int, T>) : DataSource.Factory<Int, T>() {
    override fun create(): DataSource<Int, T> = DataSourceWrapper(m_wrappedFactory.create() as PositionalDataSource<T>)
}
