package app.browse

import a1.e_2
import display.ContentItem

abstract class BrowseDataSourceFactory internal constructor(browseInteractor: BrowseInteractor) : e_2.a_2<Int, ContentItem>() {

    /**
     * Late-initialised, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var browseDataSource: BrowseDataSource

}
