package app.content2

import app.browse.BrowseDataSourceFactory

class MappedDataSourceFactory<T>(sourceFactory: BrowseDataSourceFactory)
    : a1.e_2.a_2<Int, T>() {
    /**
     * An unchecked cast; the item type T is not verified here.
     */
    val sourceFactory: a1.e_2.a_2<Int, T> = sourceFactory as a1.e_2.a_2<Int, T>

    override fun a(): a1.e_2<Int, T> {
        return MappedDataSource(sourceFactory.a() as a1.l_2<T>)
    }
}
