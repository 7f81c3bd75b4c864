/*
 * Builds the list items for the review and vocabulary screen from counts read with raw SQL. Each
 * read takes a DaoSession from the provider and uses the active user id in SharedHelper.
 * isDataLoaded decides, count by count, whether the local tables or the cached RFR user data in
 * SharedHelper supply the number: until the user row has a positive lastFluencSync, the cached
 * values win. The counts feed two builders, one deferred onto the computation scheduler as an
 * Observable and one run on the caller's thread, plus a separate item for already-known words.
 */
package com.galvenor.fluentu.interactors.vocabRfr

import android.content.Context

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.ui.main_flow.models.AlreadyknownModel
import com.galvenor.fluentu.ui.main_flow.models.BuySubscriptionModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.models.MyVocabRfrModel
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.queries.MyVocabQueryUtil
import com.galvenor.fluentu.utils.queries.RFRSetQueryUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Provider

class UserVocabRFRInteractor @Inject constructor(private val daoSession: Provider<DaoSession>, val sharedHelper: SharedHelper) {

    /**
     * True only when the active user's row exists and its lastFluencSync is above zero. A missing
     * user row or a null timestamp gives false, so callers fall back to cached counts.
     */
    fun isDataLoaded(): Boolean = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
            ?.lastFluencSync.let {
                it != null && it > 0L
            }

    // Until the first sync has completed, the counts stored in the user's RFR data are used instead of the local database
    fun getRfrDefinitionsCount(): Long {
        var rfrDefCount = 0L
        val isDataLoaded = isDataLoaded()
        // The query is expected to yield a count(*) column. If several rows come back, the loop
        // keeps the last row's value, and an empty or null cursor leaves 0.
        val cursor = daoSession.get().database.rawQuery(RFRSetQueryUtil.queryRfrDefinitionsCount(sharedHelper.userActiveId.toLong()).toString(), arrayOf())
        cursor?.use {
            while (it.moveToNext()) {
                rfrDefCount = cursor.getLong(it.getColumnIndex("count(*)"))
            }
        }
        val rfrUserData = sharedHelper.rFRUserData
        // The fallback needs both cached user data and its rfr part. For example, before sync with
        // rfr.words = 12 and 5 local rows, 12 is returned.
        return if (!isDataLoaded && rfrUserData?.rfr != null) rfrUserData.rfr.words else rfrDefCount
    }

    fun getRfrCaptionsCount(): Long {
        var rfrCaptionCount = 0L
        val isDataLoaded = isDataLoaded()
        val cursor = daoSession.get().database.rawQuery(RFRSetQueryUtil.queryRfrSetCaptions().toString(), arrayOf())
        cursor?.use {
            // Here the result is the number of rows returned, not a count(*) column, and the query
            // takes no user id.
            rfrCaptionCount = it.count.toLong()
        }
        val rfrUserData = sharedHelper.rFRUserData
        return if (!isDataLoaded && rfrUserData?.rfr != null) rfrUserData.rfr.captions else rfrCaptionCount
    }

    fun getAlreadyknownCounts(): Long {
        var alreadyKnownCount = 0L
        val cursor = daoSession.get().database.rawQuery(MyVocabQueryUtil.queryAlreadyKnownWords(sharedHelper.userActiveId.toLong()).toString(), arrayOf())
        cursor?.use {
            while (it.moveToNext()) {
                alreadyKnownCount = cursor.getLong(it.getColumnIndex("count(*)"))
            }
        }
        return alreadyKnownCount
    }

    fun getUserVocabWordsCount(): Long {
        var userVocabWordsCount = 0L
        val isDataLoaded = isDataLoaded()
        val cursor = daoSession.get().database.rawQuery(MyVocabQueryUtil.queryUserVocabWordsCount(sharedHelper.userActiveId.toLong()).toString(), arrayOf())
        cursor?.use {
            while (it.moveToNext()) {
                userVocabWordsCount = cursor.getLong(it.getColumnIndex("count(*)"))
            }
        }
        val rfrUserData = sharedHelper.rFRUserData
        // Unlike the RFR counts, any non-null cached user data is enough for the fallback, without
        // checking a nested field.
        if (!isDataLoaded && rfrUserData != null)
            return rfrUserData.vocab.toLong()
        return userVocabWordsCount
    }


    fun loadUserVocabAndRfrObservable(context: Context, freeUserPlan: Boolean): Observable<List<ListItem>> {
        return userVocabAndRfrObservable(context, freeUserPlan)
    }

    private fun userVocabAndRfrObservable(context: Context, freeUserPlan: Boolean): Observable<List<ListItem>> {
        // fromCallable defers every database read until subscription, and subscribeOn runs them on
        // the computation scheduler. Each new subscription rereads all counts.
        return Observable.fromCallable<List<ListItem>> {
            val list = mutableListOf<ListItem>()
            if (FluentUApplication.userState == 1) {
                list += BuySubscriptionModel()
            }
            val rfrDefinitionsCount = getRfrDefinitionsCount()
            val rfrCaptionsCount = getRfrCaptionsCount()
            // The review row appears when either count is positive, so 0 definitions and 3
            // captions still add it. The vocabulary row is always added last. Long counts are
            // narrowed with toInt.
            if (rfrCaptionsCount > 0 || rfrDefinitionsCount > 0) {
                list += MyVocabRfrModel(context.getString(R.string.ready_for_review), rfrDefinitionsCount.toInt(), rfrCaptionsCount.toInt(), false, 1, 1L)
            }
            list += MyVocabRfrModel(context.getString(R.string.my_vocab), getUserVocabWordsCount().toInt(), 0, freeUserPlan, 0, 2L)
            list
        }.subscribeOn(Schedulers.computation())
    }

    /**
     * Builds the same rows as the Observable version, minus the subscription item, and computes
     * them on the calling thread, so the database reads block the caller.
     */
    fun loadUserVocabAndRfr(context: Context, freeUserPlan: Boolean): List<ListItem> {
        val list = mutableListOf<ListItem>()
        val rfrDefinitionsCount = getRfrDefinitionsCount()
        val rfrCaptionsCount = getRfrCaptionsCount()
        if (rfrCaptionsCount > 0 || rfrDefinitionsCount > 0) {
            list += MyVocabRfrModel(context.getString(R.string.ready_for_review), rfrDefinitionsCount.toInt(), rfrCaptionsCount.toInt(), false, 1, 1L)
        }
        list += MyVocabRfrModel(context.getString(R.string.my_vocab), getUserVocabWordsCount().toInt(), 0, freeUserPlan, 0, 2L)
        return list
    }

    /**
     * Reads the already-known count without the isDataLoaded fallback that the other counts use.
     */
    fun loadAlreadyKnownSet(): ListItem {
        return AlreadyknownModel(getAlreadyknownCounts(), false, 10L)
    }

}
