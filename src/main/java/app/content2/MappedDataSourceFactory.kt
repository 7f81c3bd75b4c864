package app.content2

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import app.browse.BrowseDataSourceFactory

class MappedDataSourceFactory<T>(sourceFactory: BrowseDataSourceFactory)
    : DataSource.Factory<Int, T>() {
    /**
     * An unchecked cast; the item type T is not verified here.
     */
    val sourceFactory: DataSource.Factory<Int, T> = sourceFactory as DataSource.Factory<Int, T>

    override fun a(): DataSource<Int, T> {
        return MappedDataSource(sourceFactory.a() as PositionalDataSource<T>)
    }
}
