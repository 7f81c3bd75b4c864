/*
 * Paging source for the browse list that hands both page loads to task objects run through RxJava.
 * loadInitial and loadRange each wrap a task in Observable.fromCallable and subscribe with no
 * scheduler. The task therefore runs synchronously on whatever thread the paging library calls
 * from. Its result goes to the given consumer and any error goes to the given error handler.
 */
package app.browse2

import android.content.Context
import app.browse.BrowseDataSource as BaseBrowseDataSource
import app.browse.BrowseInteractor
import app.streak.RxCallbacks
import app.content2.ContentListLoader
import display.ContentItem as ListItem
import app.loaders.LoadInitialTask
import logging.Logger2
import rating.RatingInteractor
import app.settings.LocalStore
import app.sync.CallbackDispatcher
import app.sync.CoursesErrorAction
import app.sync.PreviewItemsTask
import data.api.UserStatus
import io.reactivex.Observable
import androidx.paging.PositionalDataSource

class BrowseDataSource(
        val browseInteractor: BrowseInteractor,
        @JvmField val contentInteractor: LocalStore?,
        @JvmField val ratingInteractor: RatingInteractor,
        @JvmField val context: Context,
        @JvmField val accessInteractor: UserStatus
) : BaseBrowseDataSource(
        browseInteractor
) {

    var loadedCount = 0
    var hasMore = false

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ListItem>) {

        if (browseInteractor is ContentListLoader) {

            // Logging happens only for ContentListLoader interactors; the position and size come
            // straight from the paging params.
            Logger2.log("loadInitial startPosition ${params.requestedStartPosition} loadSize ${params.requestedLoadSize}")
        }

        Observable.fromCallable(LoadInitialTask(1, params, this))
                .subscribe(LoadInitialConsumer(params, this, callback), RxCallbacks(6))
    }


    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ListItem>) {

        // The task's result goes to CallbackDispatcher, which holds the range callback; errors go
        // to CoursesErrorAction instead.
        Observable.fromCallable(PreviewItemsTask(1, params, this))
                .subscribe(CallbackDispatcher(callback, 9), CoursesErrorAction(11))

    }

}
