/*
 * Adapts a BrowseDataSourceFactory to a typed DataSource.Factory by casting it. Each source it
 * creates is cast to PositionalDataSource and wrapped in DataSourceWrapper, so a source of another
 * kind throws on create.
 */
package app.content2

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import app.browse.BrowseDataSourceFactory

class MappedDataSourceFactory<T : Any>(sourceFactory: BrowseDataSourceFactory)
    : DataSource.Factory<Int, T>() {
    val sourceFactory: DataSource.Factory<Int, T> = sourceFactory as DataSource.Factory<Int, T>

    override fun create(): DataSource<Int, T> {
        return DataSourceWrapper(sourceFactory.create() as PositionalDataSource<T>)
    }
}
