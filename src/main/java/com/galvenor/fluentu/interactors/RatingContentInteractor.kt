/*
 * Keeps local rating rows and two in-memory rating maps in step with a rating server, and reads
 * ratings back for browse screens. Reads go through the fuRatingDao of a fresh DaoSession:
 * getRating fetches one row, loadRating fetches rows for a list of browse models, and the two load
 * methods fill the maps on an IO thread. rateContent and syncContentRating both send the active
 * user's last sync time, refresh the token and retry once on failure, and turn a missing or
 * non-200 response into an error. Otherwise they store the response's Date header as the next sync
 * time and write the body through saveToDb.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FuRating
import com.galvenor.fluentu.db.dao.FuRatingDao
import com.galvenor.fluentu.db.mapping.RatingMapping
import com.galvenor.fluentu.interactors.model.RatingSimpleModel
import com.galvenor.fluentu.net.RestClient
import com.galvenor.fluentu.net.models.RateContentResponse
import com.galvenor.fluentu.net.models.RateContentResponseData
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay
import com.galvenor.fluentu.utils.rxbus.RxBus
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Provider

/**
 * sharedHelper supplies the active user id and the access token; the other dependencies go to
 * BaseNetInteractor.
 */
class RatingContentInteractor @Inject constructor(restClient: RestClient,
                                                  daoSession: Provider<DaoSession>,
                                                  tokenInteractor: Lazy<TokenInteractor>,
                                                  rxBus: RxBus,
                                                  val sharedHelper: SharedHelper)
    : BaseNetInteractor(restClient, daoSession, tokenInteractor, rxBus) {

    /**
     * Keyed by the rating's id; putAll and saveToDb overwrite an existing key rather than adding a
     * second entry, and only resetData empties the maps.
     */
    var contentRating: MutableMap<Long, RatingSimpleModel> = HashMap()
    var flashcardRating: MutableMap<Long, RatingSimpleModel> = HashMap()

    /**
     * A missing row makes fromCallable fail on its null result, and more than one match makes
     * unique() throw, so both cases end in the placeholder with id -1 rather than an error.
     */
    fun getRating(contentId: Long, type: String): Observable<RatingSimpleModel> {
        val fuRatingDao = daoSession.get().fuRatingDao
        return Observable.fromCallable {
            fuRatingDao.queryBuilder()
                .where(FuRatingDao.Properties.EntityF.eq(contentId), FuRatingDao.Properties.Type.eq(type))
                .build().unique()
        }.map { data -> RatingContentInteractorGetRatingClosure2(data) }

            .defaultIfEmpty(RatingSimpleModel(-1, 0, 0.0f, "", 0))
            .onErrorReturnItem(RatingSimpleModel(-1, 0, 0.0f, "", 0))
    }

    fun resetData() {
        contentRating.clear()
        flashcardRating.clear()
    }

    /**
     * Fire-and-forget: the subscription is not kept and the map is filled later on an IO thread,
     * so reading flashcardRating right after this returns may not show the data yet.
     */
    fun loadFlashcardsRating() {
        Observable.fromCallable {
            daoSession.get().fuRatingDao
                .queryBuilder()
                .where(FuRatingDao.Properties.Type.eq("flashcard"))
                .build().list()
        }.subscribeOn(Schedulers.io())
            .flatMap { ratings -> RatingContentInteractorLoadFlashcardsRatingClosure2(ratings) }
            .map { ratings -> RatingContentInteractorLoadFlashcardsRatingClosure3(ratings) }
            .toMap { data -> RatingContentInteractorLoadFlashcardsRatingClosure4(data)!! }
            .subscribe({
                flashcardRating.putAll(it)
                Timber.d("subscribe %s", flashcardRating.size)
            }, {
                RatingContentInteractorLoadFlashcardsRatingClosure6(it)
            })
    }

    /**
     * Same flow as loadFlashcardsRating but for rows of type "content"; its key function has no
     * null check.
     */
    fun loadContentRating() {
        Timber.d("loadContentRating")
        Observable.fromCallable {
            daoSession.get().fuRatingDao
                .queryBuilder()
                .where(FuRatingDao.Properties.Type.eq("content"))
                .build().list()
        }
            .subscribeOn(Schedulers.io())
            .flatMap { ratings -> RatingContentInteractorLoadContentRatingClosure2(ratings) }
            .map { ratings -> RatingContentInteractorLoadContentRatingClosure3(ratings) }
            .toMap { data -> RatingContentInteractorLoadContentRatingClosure4(data) }
            .subscribe({
                contentRating.putAll(it)
                Timber.d("subscribe %s", contentRating.size)
            }, {
                RatingContentInteractorLoadContentRatingClosure6(it)
            })
    }

    /**
     * Without an active user in the database no request is sent and the stream still emits true.
     */
    fun rateContent(contentId: Long, rating: Int, comment: String, type: String): Observable<Boolean> {
        val user = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        if (user == null) {
            return Observable.just(true)
        }
        var lastRatingSync = user.lastUserRatingSync
        // A user who has never synced sends 1 as the timestamp, as syncContentRating does.
        if (lastRatingSync == null) {
            lastRatingSync = 1L
        }
        // Both arguments are deferred, so the fallback issues its own request when subscribed
        // instead of replaying the first one.
        return getRateContentObservable(lastRatingSync, contentId, rating, comment, type)
            .onErrorResumeNext(refreshTokenAndRetry(getRateContentObservable(lastRatingSync, contentId, rating, comment, type),
                getAccessTokenObservable()))
            .flatMap { response ->
                if (response.response() == null) {
                    return@flatMap Observable.error<RateContentResponse>(response.error()!!)
                }

                if (response.response()!!.code() != 200) {
                    return@flatMap Observable.error<RateContentResponse>(HttpException(response.response()!!))
                } else {
                    // A null Date header throws inside saveLastUserRatingSyncDate, and that error
                    // takes the same path as a failed request.
                    saveLastUserRatingSyncDate(response.response()!!.headers().get("Date"))
                    return@flatMap Observable.just(response.response()!!.body()!!)
                }
            }

            .map { response -> RatingContentInteractorRateContentClosure2(response) }
            .flatMap {
                saveToDb(it)
                Observable.just(true)
            }
            .onErrorReturn {
                // Every error becomes an item here, so callers never see this stream fail.
                RatingContentInteractorRateContentClosure4(it)
            }
    }

    fun saveLastUserRatingSyncDate(date: String?) {
        Timber.d("saveLastUserRatingSyncDate() called with: date = [$date]")
        // The header is parsed as an HTTP date string; for example, 1700000000500 ms is stored as
        // 1700000000 seconds, dropping the remainder.
        val date = Date(date!!)
        val dateInSeconds = date.time / 1000L
        Timber.d("saveLastUserRatingSyncDate: date in seconds %s", dateInSeconds)
        val fUserDao = daoSession.get().fUserDao
        val user = fUserDao.load(sharedHelper.userActiveId.toLong())
        // If the active user is gone, the parsed time is discarded.
        if (user != null) {
            user.lastUserRatingSync = dateInSeconds
            fUserDao.update(user)
        }
    }

    /**
     * Unlike rateContent, a missing user or sync time still syncs, starting from timestamp 1.
     */
    fun syncContentRating(): Observable<Boolean> {
        var lastRatingSync: Long = 1L
        val user = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        if (user != null && user.lastUserRatingSync != null) {
            lastRatingSync = user.lastUserRatingSync
        }
        return getContentRatingObservable(lastRatingSync)
            .onErrorResumeNext(refreshTokenAndRetry(getContentRatingObservable(lastRatingSync), getAccessTokenObservable()))
            .flatMap { response ->
                Timber.d("syncContentRating flatMap")
                if (response.response() == null) {
                    return@flatMap Observable.error<RateContentResponse>(response.error()!!)
                }
                if (response.response()!!.code() != 200) {
                    return@flatMap Observable.error<RateContentResponse>(HttpException(response.response()!!))
                } else {
                    saveLastUserRatingSyncDate(response.response()!!.headers().get("Date"))
                    return@flatMap Observable.just(response.response()!!.body()!!)
                }
            }.retryWhen(RetryWithDelay(3, 2000, javaClass.simpleName))
            .map { response -> RatingContentInteractorSyncContentRatingClosure2(response) }
            .flatMap {
                saveToDb(it)
                Observable.just(true)
            }
            .doOnError { t: Throwable ->
                Timber.d("syncContentRating doOnError")
                Timber.e(t)
                sendErrorFromThrowable(t)
            }
            .onErrorReturn {
                RatingContentInteractorSyncContentRatingClosure5(it)
            }
    }

    /**
     * Only content entries update the in-memory contentRating map; flashcard and playlist entries
     * reach the database only, and each group is stored under its own type string.
     */
    fun saveToDb(data: RateContentResponseData) {
        val result = ArrayList<FuRating>()
        if (data.content != null) {
            for (content in data.content!!) {
                contentRating[content.id.toLong()] = RatingSimpleModel(content.id.toLong(), content.count, content.avg, content.comment, content.rated)
            }
            result.addAll(RatingMapping.mapContentToDb(data.content!!, "content"))
        }
        if (data.flashcard != null) {
            result.addAll(RatingMapping.mapContentToDb(data.flashcard!!, "flashcard"))
        }
        if (data.playlist != null) {
            result.addAll(RatingMapping.mapContentToDb(data.playlist!!, "playlist"))
        }
        // All groups are written in one transaction, replacing rows with the same key.
        daoSession.get().fuRatingDao.insertOrReplaceInTx(result)
    }

    private fun getContentRatingObservable(timestamp: Long): Observable<Result<RateContentResponse>> {
        // Deferring the call reads sharedHelper.accessToken at subscription time, so a retry made
        // after a token refresh sends the new token.
        return Observable.defer { restClient.api.syncContentRating(sharedHelper.accessToken, "rate-content", timestamp) as Observable<Result<RateContentResponse>> }
    }

    private fun getRateContentObservable(timestamp: Long, contentId: Long, rating: Int, comment: String, type: String): Observable<Result<RateContentResponse>> {
        var commentText = comment
        // The request never carries an empty comment; "no comments" is sent instead.
        if (comment.isEmpty()) {
            commentText = "no comments"
        }
        val sentComment = commentText
        return Observable.defer { restClient.api.rateContent(sharedHelper.accessToken, "rate-content", timestamp, contentId, rating, sentComment, type) as Observable<Result<RateContentResponse>> }
    }

    /**
     * contentType is compared case-sensitively: "All" hands the whole list to one lookup,
     * "Flashcard" maps each model to an id first, and any other value takes the content path.
     */
    fun loadRating(contentModels: List<BrowseContentModel>, contentType: String): Single<List<FuRating>> {
        val fuRatingDao = daoSession.get().fuRatingDao
        Timber.d("loadRating")
        if (contentType == "All") {
            val ratingsForAllContent = RatingContentInteractorLoadRatingClosure(fuRatingDao)
            return Single.just(contentModels)
                .subscribeOn(Schedulers.io())
                .map { models ->
                    ratingsForAllContent(models)
                }
        }

        if (contentType == "Flashcard") {
            val ratingsForFlashcards = RatingContentInteractorLoadRatingClosure3(fuRatingDao)
            return Observable.fromIterable(contentModels)
                .subscribeOn(Schedulers.io())
                .map { models -> RatingContentInteractorLoadRatingClosure2(models) }
                .toList()
                .map { ids ->
                    ratingsForFlashcards(ids)
                }
        }

        val ratingsForContent = RatingContentInteractorLoadRatingClosure5(fuRatingDao)
        return Observable.fromIterable(contentModels)
            .subscribeOn(Schedulers.io())
            .map { models -> RatingContentInteractorLoadRatingClosure4(models) }
            .toList()
            .map { ids ->
                ratingsForContent(ids)
            }
    }
}
