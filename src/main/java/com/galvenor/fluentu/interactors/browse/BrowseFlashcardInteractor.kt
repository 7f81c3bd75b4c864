/*
 * Loads flashcard rows for the browse screens from the local database and turns each cursor row
 * into a BrowseContentModel or ListItem. Each loader asks ContentQueryUtils for a paged SQL string
 * built from a size, a start offset and filters read from SharedHelper. It runs that string on the
 * DaoSession database and marks cards premium from the access check or from the user's plan.
 * Removing a card first queues an offline sync record, then deletes the flashcard and
 * user-flashcard rows. The base class's query-string hooks return null here, and two loaders
 * return empty lists.
 */
package com.galvenor.fluentu.interactors.browse

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FuOfflineList
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.filters.SortByType
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import com.galvenor.fluentu.ui.playlist.PlayItem
import com.galvenor.fluentu.utils.ContentQueryUtils
import com.galvenor.fluentu.utils.SharedHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import timber.log.Timber

/**
 * sharedHelper supplies the active user id, level filter ids, sort type and status type that the
 * browse queries read each time they are called.
 */
class BrowseFlashcardInteractor(
        daoSession: Provider<DaoSession>,
        override var ratingInteractor: IRatingInteractor,
        accessInteractor: IAccessCheckInteractor,
        val sharedHelper: SharedHelper)
    : BaseBrowseInteractor(daoSession, ratingInteractor, accessInteractor) {

    override fun loadBrowseList(startPosition: Int, size: Int): MutableList<BrowseContentModel> {
        val contentModels = mutableListOf<BrowseContentModel>()
        val levelIds = ArrayList(sharedHelper.levelFilterIds)
        val uId = sharedHelper.userActiveId

        // Returning here keeps a negative id from reaching fUserDao.load and user.languageLevel
        // below.
        if (uId < 0) // no active user
            return contentModels

        val user = daoSession.get().fUserDao.load(uId.toLong())


        val isFree = accessCheckInteractor.isFreePlan(user)
        // For free-plan users the IS_PREMIUM column becomes the first sort key. For example,
        // view-count sort yields " order by  IS_PREMIUM, <level order> , ctr.RATE DESC,
        // T.DATE_PUBLISH DESC ", while other users start with the level order.
        val levelForPremiumCheck = if (isFree) " IS_PREMIUM, " else ""


        val statusType = sharedHelper.browseSelectedStatusType
        var sort = sharedHelper.browseSortType


        var sortQuery = ""
        if (SortByType.SORT_BY_RECOMENDED.value == sort) {
            sort = SortByType.SORT_BY_RECOMENDED.value
        }
        // A sort value that matches none of these branches, including recommended, leaves
        // sortQuery empty, so this method adds no ordering clause to the default query.
        if (sort == SortByType.SORT_BY_VIEW_COUNT.value) {
            sortQuery = " order by " + levelForPremiumCheck + getQueryForUserLevelSorting(user.languageLevel) + " , ctr.RATE DESC, T.DATE_PUBLISH DESC "
        } else if (sort == SortByType.SORT_BY_LENGTH.value) {
            sortQuery = " order by " + levelForPremiumCheck + getQueryForUserLevelSorting(user.languageLevel) + ",  T.WORDS_COUNT DESC , ctr.RATE DESC "
        } else if (sort == SortByType.SORT_BY_UPLOAD_DATE.value) {
            sortQuery = " order by " + levelForPremiumCheck + getQueryForUserLevelSorting(user.languageLevel) + " , ctr.RATE DESC, T.DATE_PUBLISH DESC "
        } else if (sort == SortByType.SORT_BY_TITLE.value) {
            // Numeric titles sort by value, and titles whose trimmed text casts to 0 get 1000000
            // and fall to the end. For example, "2", "10" and "Animals" give 2, 10 and 1000000, in
            // that order, with T.NAME breaking ties.
            sortQuery = " order by " + levelForPremiumCheck + getQueryForUserLevelSorting(user.languageLevel) + ", CASE WHEN CAST(TRIM(T.NAME) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.NAME) as REAL) END ASC, T.NAME ASC , ctr.RATE DESC"
        }
        val query = ContentQueryUtils.getFlashcardQueryDefault(size, startPosition, levelIds, sortQuery, statusType)



        // use closes the cursor after the loop even if a row mapping throws. A null cursor leaves
        // the list empty.
        daoSession.get().database.rawQuery(query, null)?.use {
            while (it.moveToNext()) {
                val model = BrowseContentModel.fromFlashcardQuery(it, false)
                contentModels.add(model)
            }
        }


        return contentModels
    }

    override fun hasBestContent(): Boolean {
        return false
    }

    override fun getBrowseQuery(): String? {
        return null
    }

    override fun getRecentlyUsedQuery(): String? {
        return null
    }

    override fun getFavouritesQuery(): String? {
        return null
    }

    override fun loadRecentlyUsedList(startPosition: Int, size: Int): MutableList<BrowseContentModel> {

        // The local holds the negation of the access check's free-plan flag, so the test below
        // marks a non-official card premium only when the check reports a free plan.
        val isFreePlan = !accessCheckInteractor.isFreePlan
        val list = mutableListOf<BrowseContentModel>()
        daoSession.get().database.rawQuery(
                ContentQueryUtils.getFlashcardRecentlyUsedQuery(size, startPosition, sharedHelper.browseSelectedStatusType)
                , null)?.use {
            while (it.moveToNext()) {
                val contentModel = BrowseContentModel.fromRecentlyUsedFlashcardQuery(it)
                if (!contentModel.isOfficialFlashcard && !isFreePlan) {
                    contentModel.isPremium = true
                }
                list.add(contentModel)
            }
        }
        return list
    }

    override fun loadFavoritesList(startPosition: Int, size: Int): MutableList<BrowseContentModel> {

        val isFreePlan = !accessCheckInteractor.isFreePlan
        val list = mutableListOf<BrowseContentModel>()
        daoSession.get().database.rawQuery(
                ContentQueryUtils.getFlashcardFavoritesQuery(size, startPosition, sharedHelper.browseSelectedStatusType)
                , null)?.use {
            while (it.moveToNext()) {
                val contentModel = BrowseContentModel.fromFlashcardQuery(it, true)
                // Every favourites row is flagged favourite and editable, whatever the row holds.
                contentModel.isFavourite = true
                contentModel.isEditAvailable = true
                if (!contentModel.isOfficialFlashcard && !isFreePlan) {
                    contentModel.isPremium = true
                }
                list.add(contentModel)
            }
        }
        return list
    }

    override fun getDowloadedQuery(): String? {
        return null
    }

    override fun loadFavoritesAudioVideo(): MutableList<PlayItem> {
        return mutableListOf()
    }

    override fun loadDownloadedList(startPosition: Int, size: Int): MutableList<BrowseContentModel> {
        val uId = sharedHelper.userActiveId
        val fUser = daoSession.get().fUserDao.load(uId.toLong())

        // getPremiumPlan must be non-null or the !! throws. Plan values 6 and 2 count as premium
        // here, and any other value makes non-official cards premium.
        val premiumType = fUser.getPremiumPlan()!!.toInt()
        val isPremiumUser = premiumType == 6 || premiumType == 2

        val list = mutableListOf<BrowseContentModel>()

        val query = ContentQueryUtils.getFlashcardDowloadedQuery(size, startPosition, sharedHelper.browseSelectedStatusType)
        // Logs the full SQL string at debug level.
        Timber.d("q = %s", query)
        daoSession.get().database.rawQuery(query, null)?.use {
            while (it.moveToNext()) {
                val contentModel = BrowseContentModel.fromFlashcardQuery(it, true)
                contentModel.isEditAvailable = true
                if (!contentModel.isOfficialFlashcard && !isPremiumUser) {
                    contentModel.isPremium = true
                }
                list.add(contentModel)
            }
        }

        return list
    }

    override fun getUserPlayListQuery(): String? {
        return null

    }

    override fun loadUserPlaylistItems(playlistUuid: String, startPosition: Int, size: Int): MutableList<BrowseContentModel> {

        val isFreePlan = !accessCheckInteractor.isFreePlan
        val list = mutableListOf<BrowseContentModel>()
        daoSession.get().database.rawQuery(
                ContentQueryUtils.getFlashcardPlaylistContentQuery(playlistUuid, size, startPosition, sharedHelper.browseSelectedStatusType)
                , null)?.use {
            while (it.moveToNext()) {
                // Playlist rows use the recently-used row mapping, not fromFlashcardQuery.
                val contentModel = BrowseContentModel.fromRecentlyUsedFlashcardQuery(it)
                if (!contentModel.isOfficialFlashcard && !isFreePlan) {
                    contentModel.isPremium = true
                }
                list.add(contentModel)
            }
        }

        return list

    }

    override fun loadUserPlaylistItems(playlistUuid: String): MutableList<ListItem> {

        return mutableListOf()
    }

    fun myFlashcardObservable(): Observable<List<ListItem>> {
        // fromCallable defers the query until subscription and, with no scheduler set, runs it on
        // the subscribing thread. Only the first 100 rows from offset 0 are loaded.
        return Observable.fromCallable { loadMyFlashcardsList(0, 100) }
    }

    private fun loadMyFlashcardsList(startPosition: Int, size: Int): MutableList<ListItem> {
        val isFreePlan = !accessCheckInteractor.isFreePlan
        val list = mutableListOf<ListItem>()
        daoSession.get().database.rawQuery(ContentQueryUtils.getMyFlashcardQuery(size, startPosition), null)?.use {
            while (it.moveToNext()) {
                val contentModel = BrowseContentModel.fromMyFlashcardQuery(it)
                // Unlike the other loaders, this marks every card premium when the access check
                // reports a free plan, official or not.
                if (!isFreePlan) {
                    contentModel.isPremium = true
                }
                list.add(contentModel)
            }
        }

        return list
    }

    /**
     * Runs on the io scheduler and emits true after all three writes. Any exception is turned into
     * false rather than an error.
     */
    fun removeUserFlashcard(id: Long): Single<Boolean> =
            Single.fromCallable {

                // The sync record is inserted before the deletes. If a later delete throws, that
                // record stays and the Single emits false.
                saveToSync(id)

                daoSession.get().fuFlashcardDao.deleteByKey(id)

                daoSession.get().fuUserFlashcardDao.deleteByKey(id)

                return@fromCallable true
            }
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())


    private fun saveToSync(flashcardId: Long) {
        FuOfflineList().apply {
            flag = 0
            objectId = flashcardId.toString()
            // Stored in whole seconds since the epoch, not milliseconds.
            date = System.currentTimeMillis() / 1000
            listType = "flashcardList"
        }.let { daoSession.get().fuOfflineListDao.insert(it) }
    }
}
