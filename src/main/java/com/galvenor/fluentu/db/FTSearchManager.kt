/*
 * Builds three SQLite FTS4 search tables (DEFINITIONS, ENTITIES, SEARCH_COURSES) by copying rows
 * from the app's regular tables, then runs prefix and exact-match searches over them and returns
 * the results as RxJava Observables. Each table has two flags: the create step sets the first and
 * the populate step sets the second. While its flag is set, each step does nothing, so calling
 * them again costs little. The clear methods empty a table and reset only its populate flag, while
 * drop removes the table and resets both flags. Several searches build their table lazily on
 * subscription and are wired to FTSUtils.retryAfterDbError together with that table's init step.
 */
package com.galvenor.fluentu.db

import android.database.Cursor
import android.os.Build

import com.galvenor.fluentu.db.mapping.CoursesMapper
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel
import com.galvenor.fluentu.ui.main_flow.search.model.TranslationModel
import com.galvenor.fluentu.ui.main_flow.search.model.mapper.TranslationModelMapper
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.SharedHelper

import io.reactivex.Observable

import org.greenrobot.greendao.database.Database

import timber.log.Timber

/**
 * The database passed here is replaced by init and by every clear or drop call, so later queries
 * use whichever Database was handed in last.
 */
class FTSearchManager(var db: Database, val sharedHelper: SharedHelper) {
    private var isEnglish: Boolean = false
    private var isIgnoreLockedField: Boolean = false

    /**
     * These flags live only in memory and start false for each new instance, whatever the database
     * already holds.
     */
    private var dbDefinitionsInitState: Boolean = false
    private var dbDefinitionsPopulateState: Boolean = false
    private var dbEntitiesInitState: Boolean = false
    private var dbEntitiesPopulateState: Boolean = false
    private var dbCoursesInitState: Boolean = false
    private var dbCoursesPopulateState: Boolean = false

    /**
     * True on API level 25 and below. There, DEFINITIONS gets an extra ADDITIONAL column filled
     * with 'temp', ENTITIES leaves ENGTEXT empty instead of joining captions, and the course
     * description search skips the DIFFICULTY match.
     */
    private var isOldSQL: Boolean = Build.VERSION.SDK_INT <= 25

    companion object {
        const val DEFINITIONS_TABLE_KEY = 0
        const val ENTITIES_TABLE_KEY = 1
        const val COURSES_TABLE_KEY = 2
    }

    /**
     * The locale flags are read first because populateDefinitions uses isIgnoreLockedField. All
     * three tables are then created before any of them is filled, synchronously on the calling
     * thread.
     */
    fun init(database: Database) {
        db = database
        isEnglish = LanguageUtils.isEnglish(sharedHelper.userLanguage)
        isIgnoreLockedField = LanguageUtils.isJapaneseLocale(sharedHelper.userLocale)
                || LanguageUtils.isKoreanLocale(sharedHelper.userLocale)
        Timber.d("Start init DEFINITIONS")
        createDefinitions()
        Timber.d("Start init ENTITIES ")
        createEntities()
        Timber.d("Start init SEARCH_COURSES ")
        createCourses()
        Timber.d("Start INSERT DEFINITIONS ")
        populateDefinitions()
        Timber.d("Start INSERT ENTITIES FUCONTENT")
        populateEntities()
        populateCourses()
        Timber.d("end init")
    }

    /**
     * The column order here must follow the SELECT in populateCourses, since INSERT INTO ...
     * SELECT without a column list fills columns by position.
     */
    private fun createCourses() {
        if (!dbCoursesInitState) {
            db.execSQL(
                "CREATE VIRTUAL TABLE IF NOT EXISTS SEARCH_COURSES USING FTS4" +
                        "(PK, DIFFICULTY, IS_PREMIUM, TITLE, ITEMS_COUNT, DESCRIPTION, RATING_COUNT, RATING)"
            )
            dbCoursesInitState = true
        }
    }

    /**
     * The LEFT JOIN keeps playlist courses that have no rating row, and for those RATING_COUNT and
     * RATING are null. Ratings are joined only when their TYPE is also 'playlist'.
     */
    private fun populateCourses() {
        if (!dbCoursesPopulateState) {
            db.execSQL(
                "INSERT INTO SEARCH_COURSES " +
                        "SELECT FUCOURSE.PK, DIFFICULTY, IS_PREMIUM, TITLE, ITEMS_COUNT, DESCRIPTION, " +
                        " FURATING.COUNT as RATING_COUNT,FURATING.AVG as RATING FROM FUCOURSE " +
                        "LEFT JOIN FURATING ON " +
                        "FUCOURSE.PK = FURATING.ENTITY " +
                        "AND FURATING.TYPE = 'playlist' " +
                        "WHERE FUCOURSE.TYPE = 'playlist'"
            )
            dbCoursesPopulateState = true
        }
    }

    /**
     * The columns must line up by position with the SELECT in populateDefinitions, including the
     * ADDITIONAL column when isOldSQL is true.
     */
    private fun createDefinitions() {
        if (!dbDefinitionsInitState) {
            db.execSQL(
                "CREATE VIRTUAL TABLE IF NOT EXISTS DEFINITIONS USING FTS4" +
                        "(PK, ENGDEFINITION, ENTITY_SIMPL, LOCKED, FREQUENCY" + if (isOldSQL) {
                    ", ADDITIONAL"
                } else {
                    ""
                } + ")"
            )
        }
        dbDefinitionsInitState = true
    }

    private fun populateDefinitions() {
        if (!dbDefinitionsPopulateState) {
            // Keeps one row per ENTITY_SIMPL, and SQLite takes the other bare columns from the row
            // holding MAX(FREQUENCY). So two rows for the same word with frequencies 3 and 8
            // collapse into the one with 8. Only rows with USE_EXAMPLES = 1 and HAS_EXAMPLES = 1
            // are copied, and also LOCKED = 1 unless the locale is Japanese or Korean.
            db.execSQL(
                "INSERT INTO DEFINITIONS " +
                        "SELECT PK, ENGDEFINITION, ENTITY_SIMPL, LOCKED, MAX(FREQUENCY) " +
                        if (isOldSQL) {
                            ", 'temp'"
                        } else {
                            ""
                        } +
                        " FROM FUDEFINITION WHERE" + (if (!isIgnoreLockedField) " LOCKED = 1 AND" else "") +
                        " USE_EXAMPLES = 1 AND HAS_EXAMPLES = 1 GROUP BY  ENTITY_SIMPL "
            )
            dbDefinitionsPopulateState = true
        }
    }

    /**
     * Content and flashcards share this one table, and the TYPE column tells them apart.
     */
    private fun createEntities() {
        if (!dbEntitiesInitState) {
            Timber.d("createEntities")
            db.execSQL(
                "CREATE VIRTUAL TABLE IF NOT EXISTS ENTITIES USING FTS4" +
                        "(PK, DIFFICULTY, PREMIUM_PLAN, TYPE, DURATION, TITLE, WORDS_COUNT, SUMMARY, ENGTEXT)"
            )
            dbEntitiesInitState = true
        }
    }

    private fun populateEntities() {
        if (!dbEntitiesPopulateState) {
            // Content rows go in first. When isOldSQL is false, their ENGTEXT is every caption's
            // engtext for that content joined with ' || ', so caption text becomes searchable next
            // to the title.
            db.execSQL(
                "INSERT INTO ENTITIES " +
                        "SELECT FUCONTENT.PK, DIFFICULTY, PREMIUM_PLAN, CONTENT_TYPE, DURATIONHMS, TITLE_ENG, FEATURED_WORDS, SUMMARY, " +
                        if (isOldSQL) {
                            "''"
                        } else {
                            " (SELECT GROUP_CONCAT(ca.engtext, ' || ')" +
                                    " FROM fucaption ca" +
                                    " WHERE ca.content = FUCONTENT.pk ) AS captiontext"
                        } + " FROM FUCONTENT"
            )
            Timber.d("Start INSERT ENTITIES FUFLASHCARD")
            // Flashcards fill the same nine columns by position: IS_PREMIUM lands in PREMIUM_PLAN,
            // NAME in TITLE, TYPE is the literal 'flashcard', and DURATION and ENGTEXT are empty
            // strings.
            db.execSQL(
                "INSERT INTO ENTITIES " +
                        "SELECT FUFLASHCARD.PK, DIFFICULTY, IS_PREMIUM, 'flashcard', '', NAME, WORDS_COUNT, SUMMARY,  ''" +
                        " FROM FUFLASHCARD"
            )
            dbEntitiesPopulateState = true
        }
    }

    /**
     * Drops all three tables and resets every flag, so the next init or lazy search recreates and
     * refills them.
     */
    fun drop(database: Database) {
        dropDefinitions(database)
        dropEntities(database)
        dropSearchCourses(database)
    }

    /**
     * DELETE runs only if this instance created the table. The populate flag is reset either way,
     * so the next populate call copies the rows again.
     */
    fun clearDefinitions(database: Database) {
        Timber.d("clearDefinitions")
        this.db = database
        if (dbDefinitionsInitState) {
            database.execSQL("DELETE FROM DEFINITIONS")
        }
        dbDefinitionsPopulateState = false
    }

    fun clearEntities(database: Database) {
        Timber.d("clearEntities")
        this.db = database
        if (dbEntitiesInitState) {
            database.execSQL("DELETE FROM ENTITIES")
        }
        dbEntitiesPopulateState = false
    }

    fun clearCourses(database: Database) {
        Timber.d("clearCourses")
        this.db = database
        if (dbCoursesInitState) {
            database.execSQL("DELETE FROM SEARCH_COURSES")
        }
        dbCoursesPopulateState = false
    }

    private fun dropDefinitions(database: Database) {
        Timber.d("dropDefinitions")
        this.db = database
        database.execSQL("DROP TABLE IF EXISTS DEFINITIONS")
        dbDefinitionsInitState = false
        dbDefinitionsPopulateState = false
    }

    private fun dropEntities(database: Database) {
        Timber.d("dropEntities")
        this.db = database
        database.execSQL("DROP TABLE IF EXISTS ENTITIES")
        dbEntitiesInitState = false
        dbEntitiesPopulateState = false
    }

    private fun dropSearchCourses(database: Database) {
        Timber.d("dropSearchCourses")
        this.db = database
        database.execSQL("DROP TABLE IF EXISTS SEARCH_COURSES")
        dbCoursesInitState = false
        dbCoursesPopulateState = false
    }

    /**
     * Runs four passes over DEFINITIONS, and the limit applies to each pass, so with limit 10 the
     * list can hold up to 40 items; a limit of 0 or less means no limit. Results follow pass
     * order, then descending frequency within a pass. This search does not create or fill the
     * table first and has no retry path.
     */
    fun queryDefinitionWithConditions(
        limit: Int,
        text: String
    ): Observable<List<TranslationModel>> {
        return Observable.fromCallable {
            // Double quotes are removed before the text is used both as a MATCH pattern and as an
            // equality value.
            val query = text.replace("\"", "")
            val foundIds = ArrayList<Long>()
            val result = ArrayList<TranslationModel>()
            // The first two passes are prefix matches on ENGDEFINITION and on ENTITY_SIMPL. The
            // last two compare the whole column for equality.
            val whereClause = arrayOf(
                " WHERE ENGDEFINITION MATCH ? AND PK NOT IN (?) ",
                " WHERE ENTITY_SIMPL MATCH ? AND PK NOT IN (?) ",
                " WHERE ENGDEFINITION = ? AND PK NOT IN (?) ",
                " WHERE ENTITY_SIMPL = ? AND PK NOT IN (?) "
            )
            // For example, "cat" becomes "cat*" for the two MATCH passes, an FTS prefix search,
            // and stays "cat" for the equality passes.
            val clauseArgs = arrayOf("$query*", "$query*", query, query)
            val limitString = " ${if (limit > 0) "limit $limit" else ""}"
            // Clauses run in order; a definition already found by an earlier clause is skipped
            for (i in 0..3) {
                // On the first pass the list is empty. If that pass found ids 3 and 7, later
                // passes get "(3, 7)".
                val clause = whereClause[i].replace("(?)", "(${foundIds.joinToString()})")
                val sql = "SELECT DISTINCT PK, ENGDEFINITION, ENTITY_SIMPL, FREQUENCY FROM DEFINITIONS " +
                        clause +
                        " ORDER BY FREQUENCY DESC " +
                        limitString
                Timber.d("Query = $sql")
                // Ids already found are written into the NOT IN list as numbers; only the search
                // text is bound.
                val cursor = db.rawQuery(
                    sql,
                    arrayOf(clauseArgs[i])
                )
                cursor.use {
                    while (cursor.moveToNext()) {
                        val item = TranslationModelMapper.map(cursor)
                        // This check also drops a repeated PK within a single pass, since DISTINCT
                        // only removes rows that match in every column.
                        if (!foundIds.contains(item.id)) {
                            // estDistance is computed against the quote-stripped query, not the
                            // raw text.
                            item.estDistance = TranslationModelMapper.estimateWordMatch(item, query)
                            result.add(item)
                            foundIds.add(item.id)
                        }
                    }
                }
            }
            return@fromCallable result
        }
    }

    /**
     * Builds the search once for the first attempt and a second, separate copy. That copy goes
     * with the entity init step to FTSUtils.retryAfterDbError when the first attempt emits an
     * error.
     */
    fun getSearchContentByTitleQuery(limit: Int, query: String): Observable<Cursor> {
        return getSearchContentByTitleObservable(query, limit).onErrorResumeNext(
            FTSUtils.retryAfterDbError(
                getSearchContentByTitleObservable(query, limit),
                getInitEntitiesObservable()
            )
        )
    }

    /**
     * The ENTITIES table is created and filled before the closure runs the title search.
     */
    private fun getSearchContentByTitleObservable(query: String, limit: Int): Observable<Cursor> {
        return getInitEntitiesObservable().flatMap {
            FTSearchManagerGetSearchContentByTitleObservableClosure(query, this, limit).invoke(it)
        }
    }


    /**
     * fromCallable defers the work until subscription. Thanks to the flags, every run after the
     * first does nothing until a clear or drop resets them.
     */
    private fun getInitEntitiesObservable(): Observable<Boolean> {
        return Observable.fromCallable {
            Timber.d("")
            createEntities()
            Timber.d("createEntities")
            populateEntities()
            Timber.d("populateEntities")
            return@fromCallable true
        }
    }

    internal fun getInitCoursesObservable(): Observable<Boolean> {
        return Observable.fromCallable {
            createCourses()
            populateCourses()
            return@fromCallable true
        }
    }

    private fun getInitDefinitionsObservable(): Observable<Boolean> {
        return Observable.fromCallable {
            createDefinitions()
            populateDefinitions()
            return@fromCallable true
        }
    }


    /**
     * The table is not set up before the first attempt; getInitCoursesObservable only comes in
     * through the retry path after an error. Each matching row becomes a CourseItemModel through
     * CoursesMapper, using the freeplan flag.
     */
    fun getSearchCourseByTitleQuery(
        limit: Int, query: String, freeplan: Boolean
    ): Observable<List<CourseItemModel>> {
        val observable = Observable.fromCallable<List<CourseItemModel>> {
            val result = arrayListOf<CourseItemModel>()
            val q = query.replace("\"", "")
            val cursor = db.rawQuery(
                "SELECT DISTINCT PK, DIFFICULTY, IS_PREMIUM, RATING_COUNT, RATING, " +
                        "TITLE, ITEMS_COUNT, DESCRIPTION " +
                        "FROM SEARCH_COURSES " +
                        " WHERE TITLE MATCH ? " +
                        if (limit > 0) {
                            "limit $limit"
                        } else {
                            ""
                        },
                arrayOf("$q*")
            )
            cursor.use {
                while (cursor.moveToNext()) {
                    result.add(CoursesMapper.mapFrom(cursor, freeplan))
                }
            }
            return@fromCallable result
        }
        return observable.onErrorResumeNext(
            FTSUtils.retryAfterDbError(
                observable,
                getInitCoursesObservable()
            )
        )
    }


    fun getSearchContentAndCaptionQuery(
        limit: Int,
        query: String,
        levels: String
    ): Observable<Cursor> {
        return getSearchContentAndCaptionObservable(query, levels, limit)
            .onErrorResumeNext(
                FTSUtils.retryAfterDbError(
                    getSearchContentAndCaptionObservable(
                        query,
                        levels,
                        limit
                    ),
                    getInitEntitiesObservable()
                )

            )
    }

    private fun getSearchContentAndCaptionObservable(
        query: String,
        levels: String,
        limit: Int
    ): Observable<Cursor> {
        return getInitEntitiesObservable().flatMap {
            FTSearchManagerGetSearchContentAndCaptionObservableClosure(query, this, levels, limit).invoke(it)
        }
    }

    /**
     * When isOldSQL is true, a separate path matches DESCRIPTION only. Otherwise a row is returned
     * when a DESCRIPTION word starts with the query or DIFFICULTY matches levels.
     */
    fun getSearchCourseByDescriptionQuery(
        limit: Int, query: String, levels: String, freeUserPlan: Boolean
    ): Observable<List<CourseItemModel>> {

        return if (isOldSQL) {
            getSearchCourseByDescriptionQueryBefore24Api(limit, query, levels, freeUserPlan)
        } else {

            val observable = Observable.fromCallable<List<CourseItemModel>> {
                val q = query.replace("\"", "")
                val result = ArrayList<CourseItemModel>()
                // levels is bound as given, without quote stripping or a trailing '*', so it is
                // matched as written rather than as a prefix.
                val cursor = db.rawQuery(
                    "SELECT DISTINCT PK, DIFFICULTY, IS_PREMIUM, RATING_COUNT, RATING, TITLE, " +
                            "ITEMS_COUNT, DESCRIPTION " +
                            "FROM SEARCH_COURSES " +
                            " WHERE (DESCRIPTION MATCH ? OR DIFFICULTY MATCH ? ) " +
                            if (limit > 0) {
                                "limit $limit"
                            } else {
                                ""
                            },
                    arrayOf("$q*", levels)
                )
                cursor.use {
                    while (cursor.moveToNext()) {
                        result.add(CoursesMapper.mapFrom(cursor, freeUserPlan))
                    }
                }
                return@fromCallable result
            }
            // Unlike the title search, the courses table is created and filled before the first
            // attempt, and the retry path runs the same init again.
            getInitCoursesObservable().flatMap {
                observable.onErrorResumeNext(FTSUtils.retryAfterDbError(observable, getInitCoursesObservable()))
            }
        }
    }

    /**
     * Used whenever isOldSQL is true, and it still creates and fills the courses table before
     * querying.
     */
    private fun getSearchCourseByDescriptionQueryBefore24Api(
        limit: Int, query: String, levels: String, freeUserPlan: Boolean
    ): Observable<List<CourseItemModel>> {
        val observable = Observable.fromCallable<List<CourseItemModel>> {
            val q = query.replace("\"", "")
            val result = ArrayList<CourseItemModel>()
            val cursor = db.rawQuery(
                "SELECT DISTINCT PK, DIFFICULTY, IS_PREMIUM, RATING_COUNT, RATING, TITLE, " +
                        "ITEMS_COUNT, DESCRIPTION " +
                        "FROM SEARCH_COURSES " +
                        " WHERE DESCRIPTION MATCH ? " +
                        if (limit > 0) {
                            "limit $limit"
                        } else {
                            ""
                        },
                arrayOf("$q*")
            )
            cursor.use {
                while (cursor.moveToNext()) {
                    result.add(CoursesMapper.mapFrom(cursor, freeUserPlan))
                }
            }
            return@fromCallable result
        }
        return getInitCoursesObservable().flatMap {
            observable.onErrorResumeNext(FTSUtils.retryAfterDbError(observable, getInitCoursesObservable()))
        }
    }
}
