/*
 * Builds a fresh BrowseDataSource each time the paging library asks, passing along the interactors
 * given at construction. The latest instance is also stored in the inherited dataSource field, so
 * the base factory can reach the source currently in use.
 */
package app.browse2

import android.app.Activity
import android.content.Context
import androidx.paging.DataSource
import app.browse.BrowseDataSourceFactory as BaseBrowseDataSourceFactory
import app.browse.BrowseInteractor
import display.ContentItem as ListItem
import rating.RatingInteractor
import rating.ResultCache
import app.settings.LocalStore
import data.api.UserStatus

class BrowseDataSourceFactory(
        private val browseInteractor: BrowseInteractor,
        private val contentInteractor: LocalStore?,
        ratingInteractor: ResultCache,
        activity: Activity,
        private val accessCheckInteractor: UserStatus
) : BaseBrowseDataSourceFactory(
        browseInteractor
) {
    /**
     * The ResultCache argument is kept under its RatingInteractor type, and the Activity as a
     * plain Context, to match BrowseDataSource's constructor.
     */
    private val ratingInteractor: RatingInteractor = ratingInteractor
    private val context: Context = activity

    override fun create(): DataSource<Int, ListItem> {
        dataSource = BrowseDataSource(browseInteractor, contentInteractor, ratingInteractor, context, accessCheckInteractor)
        return dataSource
    }

}
