package app.browse

import a1.l_2
import display.ContentItem

/**
 * Both load overrides have empty bodies, so neither callback is ever invoked by this class and no
 * items are delivered.
 */
class BrowseDataSource internal constructor(browseInteractor: BrowseInteractor) : l_2<ContentItem>() {
    override fun g(params: l_2.d_2?, callback: l_2.c_2<ContentItem>) {
    }

    override fun h(params: l_2.g_2?, callback: l_2.f_2<ContentItem>) {
    }

}
