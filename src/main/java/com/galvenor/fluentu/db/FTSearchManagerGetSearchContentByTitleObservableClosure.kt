/*
 * Builds a lazy Observable that, on subscription, runs a prefix full-text match of the query
 * against TITLE in ENTITIES and emits the resulting Cursor.
 */
package com.galvenor.fluentu.db

import android.database.Cursor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import timber.log.Timber

internal class FTSearchManagerGetSearchContentByTitleObservableClosure(
    private val query: String,
    private val manager: FTSearchManager,
    private val limit: Int
) : (Boolean) -> ObservableSource<out Cursor> {

    override fun invoke(isSynchronized: Boolean): ObservableSource<out Cursor> {
        return Observable.fromCallable { 
            // Removing double quotes keeps the bound value a plain prefix term. With query abc and
            // limit 20, the statement ends in limit 20 and binds abc*.
            val unquotedQuery = query.replace("\"", "")
            Timber.d("getSearchContentByTitleObservable")
            val sql = "SELECT DISTINCT PK, DIFFICULTY, PREMIUM_PLAN, TYPE, DURATION, TITLE, WORDS_COUNT FROM ENTITIES  " +
                    "WHERE (TITLE MATCH ?) " +
                    if (this.limit > 0) "limit " + this.limit else ""
            // trailing "*" turns the query into a prefix match
            manager.db.rawQuery(sql, arrayOf("$unquotedQuery*"))
        }
    }
}
