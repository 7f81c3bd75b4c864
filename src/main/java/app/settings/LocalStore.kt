/*
 * Counts a user's vocabulary and review items in the local SQLite database and turns the counts
 * into rows for a stats list. Each counter runs a raw query through a DaoSession taken from the
 * injected provider, scoped by the active user id from AppPreferences. Until the user has a
 * fluency sync, the start data stored in preferences replaces the due-word, caption and
 * new-vocabulary counts. buildStatItems calls the counters and returns one or two ListItem rows.
 */
package app.settings

import android.content.Context

import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.net.models.userdata.RFRVocabData

import display.ListItem

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Provider

import app.util.AppPreferences

import db.queries.CaptionQueryBuilder

class LocalStore
/**
 * daoSession is a Provider, so each query calls get() when it runs rather than holding one
 * session.
 */
@Inject constructor(val daoSession: Provider<DaoSession>) {

    fun countAlreadyKnown(): Long {
        val userId = AppPreferences.getInstance().activeUserId.toLong()
        var known: Long = 0
        // The Long user id is appended into the SQL text, so only digits reach the query, and the
        // selection args array stays empty.
        val cursor = daoSession.get().database.rawQuery("SELECT count(*) " +
                "FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition " +
                " WHERE " + " v.user = " + userId + " AND v.isalreadyknown = 1 ", emptyArray())
        cursor?.use {
            // count(*) yields a single row, so the loop assigns once; a null cursor leaves the
            // result at 0.
            while (it.moveToNext()) {
                known = it.getLong(it.getColumnIndex("count(*)"))
            }
        }
        return known
    }

    fun countCaptions(): Long {
        val hasFluency = hasFluencySync()
        // Captions are counted as the number of rows the built caption query returns, not read
        // from a count(*) column.
        val cursor = daoSession.get().database.rawQuery(CaptionQueryBuilder.buildCaptionQuery().toString(), emptyArray())
        var numCaptions = 0L
        cursor?.use {
                numCaptions = it.count.toLong()
        }
        val prefRFRData: RFRVocabData? = AppPreferences.getInstance().startRfrData
        // A fallback applies only when both the start data and its rfr part are present; otherwise
        // the queried count stands.
        if (!hasFluency && prefRFRData != null && prefRFRData.rfr != null) {
            numCaptions = prefRFRData.rfr.captions
        }
        return numCaptions
    }

    fun countDueWords(): Long {
        var numWords: Long = 0
        val hasFluency = hasFluencySync()
        val db = daoSession.get().database
        val userId = AppPreferences.getInstance().activeUserId.toLong()
        val rawQuery = StringBuilder()
        // Counts words due now: f.due between 1 and the current time in seconds (5,999 ms gives
        // 5), at least one correct quiz answer, examples enabled, not 'interj.' or 'final', not
        // known, and vocab rows with a null user also included.
        rawQuery.append("SELECT count(*)  ").append(" FROM FUFLUENCY_A f ")
                .append(" JOIN FUVOCAB v  ").append(" ON f.definition = v.definition ")
                .append(" JOIN FUDEFINITION d ").append("ON f.definition = d.pk ")
                .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.pk = l.PK ")
                .append("  WHERE ").append(" f.definition > 0  ")
                .append(" AND (v.user = " + userId + " OR v.user IS NULL) ")
                .append(" AND (v.isalreadyknown IS NULL OR v.isalreadyknown <> 1) ")
                .append(" AND f.due <= ").append(System.currentTimeMillis() / 1000)
                .append(" AND (l.NAME NOT IN ('interj.', 'final') OR l.NAME is null) ")
                .append(" AND d.use_examples = 1 ").append(" AND d.has_examples = 1 ")
                .append(" AND f.due > 0 ").append(" AND (f.l1_corr_quiz > 0 OR f.l2_corr_quiz > 0) ")
        db.rawQuery(rawQuery.toString(), arrayOf())?.use {
            while (it.moveToNext()) {
                numWords = it.getLong(it.getColumnIndex("count(*)"))
            }
        }
        var prefRFRData: RFRVocabData? = AppPreferences.getInstance().startRfrData
        // Until the first fluency sync, the stored start data supplies the count
        if (!hasFluency && prefRFRData != null && prefRFRData.rfr != null) {
            numWords = prefRFRData.rfr.words
        }
        return numWords
    }

    fun countVocab(): Long {
        var newWords: Long = 0
        val hasFluency = hasFluencySync()
        val db = daoSession.get().database
        val userId = AppPreferences.getInstance().activeUserId.toLong()
        val rawQuery = StringBuilder()
        // Unlike the due-word query, isalreadyknown must equal 0 here, so rows with a null flag
        // are not counted.
        rawQuery.append("SELECT count(*) ").append("FROM fuvocab v ")
                .append("INNER JOIN fudefinition d  ").append("ON d.pk = v.definition ")
                .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON d.pk = FULINGUISTICPARTOFSPEECH.PK ")
                .append(" WHERE ").append(" v.user = ").append(userId)
                .append(" AND v.isvisible = 1 ").append(" AND v.isalreadyknown = 0 ")
                .append(" AND ( FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj.', 'final')) ")
                .append(" AND d.use_examples = 1 ").append(" AND d.has_examples = 1 ")
        db.rawQuery(rawQuery.toString(), arrayOf())?.use {
            while (it.moveToNext()) {
                newWords = it.getLong(it.getColumnIndex("count(*)"))
            }
        }
        var prefRFRData: RFRVocabData? = AppPreferences.getInstance().startRfrData
        // Only the start data itself is checked, because vocab is read from it directly rather
        // than from rfr.
        if (!hasFluency && prefRFRData != null) {
            newWords = prefRFRData.vocab
        }
        return newWords
    }

    // True once the active user has a fluency sync timestamp above zero
    fun hasFluencySync(): Boolean {
        // A missing user and a null timestamp both make the result false.
        val user = daoSession.get().fUserDao.load(AppPreferences.getInstance().activeUserId.toLong())
        val lastFluency = user?.lastFluencSync?.toLong()
        return lastFluency != null && lastFluency > 0
    }

    fun buildStatItems(hasPro: Boolean, context: Context): ArrayList<ListItem> {
        val items: ArrayList<ListItem> = arrayListOf()
        val numWords = countDueWords()
        val numCaptions = countCaptions()
        // The review row is added only if either count is positive, while the new-words row is
        // always added.
        if (numCaptions > 0 || numWords > 0) {
            // The Long counts are narrowed with toInt to fill the row's two number slots.
            val wordsToLearn = ListItem(context.getString(R.string.lbl_words_to_review), numWords.toInt(), numCaptions.toInt(), false, 1, 1L)
            items.add(wordsToLearn)
        }
        // Each counter calls hasFluencySync itself, so one build loads the user record three
        // times.
        val newWords = ListItem(context.getString(R.string.lbl_new_words), countVocab().toInt(), 0, hasPro, 0, 2L)

        items.add(newWords)
        return items
    }

}
