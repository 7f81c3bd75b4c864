/*
 * Wraps a full-text search over the ENTITIES table as a function that returns an Observable
 * emitting one Cursor. The query runs lazily inside fromCallable, so the database is only read
 * once something subscribes.
 */
package com.galvenor.fluentu.db

import android.database.Cursor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import timber.log.Timber

internal class FTSearchManagerGetSearchContentAndCaptionObservableClosure(
    private val query: String,
    private val manager: FTSearchManager,
    private val levels: String,
    private val limit: Int
) : (Boolean) -> ObservableSource<out Cursor> {

    override fun invoke(isSynchronized: Boolean): ObservableSource<out Cursor> {
        return Observable.fromCallable { 
            // Double quotes are stripped before binding, so a query such as say "hi" is searched
            // as say hi.
            val unquotedQuery = query.replace("\"", "")
            Timber.d("getSearchContentAndCaptionObservable")
            // The limit clause is added only when limit is positive, so 0 or a negative value
            // returns every match. The levels value is bound to DIFFICULTY as given, without the
            // prefix star.
            val sql = "SELECT DISTINCT PK, DIFFICULTY, PREMIUM_PLAN, TYPE, DURATION, TITLE, WORDS_COUNT FROM ENTITIES  " +
                    "WHERE (SUMMARY MATCH ? OR ENGTEXT MATCH ? OR DIFFICULTY MATCH ?) " +
                    if (this.limit > 0) "limit " + this.limit else ""
            // trailing "*" turns the query into a prefix match
            manager.db.rawQuery(sql, arrayOf("$unquotedQuery*", "$unquotedQuery*", this.levels))
        }
    }
}
