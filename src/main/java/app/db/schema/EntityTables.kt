/*
 * Keeps the state of three SQLite tables (DEFINITIONS, ENTITIES, SEARCH_COURSES) as boolean flags
 * and changes the tables through the database held in the database field. The clear and drop
 * methods run SQL directly and reset the matching flags, and the Observable wrappers run that same
 * work only when they are subscribed. insertEntities fills ENTITIES from FUCONTENT and FUFLASHCARD
 * only while entitiesPopulated is false, so calling clearEntities first is what allows a refill.
 */
package app.db.schema

import android.os.Build
import logging.Logger2

class EntityTables(db: org.greenrobot.greendao.database.Database) {
    @JvmField var database: org.greenrobot.greendao.database.Database = db

    @JvmField var definitionsCreated: Boolean = false

    @JvmField var definitionsPopulated: Boolean = false

    @JvmField var entitiesCreated: Boolean = false

    @JvmField var entitiesPopulated: Boolean = false

    @JvmField var searchCoursesCreated: Boolean = false

    @JvmField var searchCoursesPopulated: Boolean = false

    @JvmField var coursesPending: Boolean = false

    /**
     * On API 25 and lower this is true, so the caption column is filled with an empty string; on
     * API 26 and higher the caption subquery is used.
     */
    @JvmField var legacyCaptions: Boolean = Build.VERSION.SDK_INT <= 25

    fun clearEntities(database: org.greenrobot.greendao.database.Database) {
        Logger2.log("clearEntities")
        // The passed database replaces the stored one, so later calls such as insertEntities use
        // it.
        this.database = database
        // Rows are deleted only when the table is marked as created. The populated flag is reset
        // in either case, so the next insertEntities call refills the table.
        if (entitiesCreated) {
            database.execSQL("DELETE FROM ENTITIES")
        }
        entitiesPopulated = false
    }

    fun dropTables(db: org.greenrobot.greendao.database.Database) {
        Logger2.log("dropDefinitions")
        database = db
        // DROP TABLE IF EXISTS lets each drop run whether or not the table exists. All six flags
        // end up false, so the tables count as neither created nor filled.
        db.execSQL("DROP TABLE IF EXISTS DEFINITIONS")
        definitionsCreated = false
        definitionsPopulated = false

        Logger2.log("dropEntities")
        database = db
        db.execSQL("DROP TABLE IF EXISTS ENTITIES")
        entitiesCreated = false
        entitiesPopulated = false

        Logger2.log("dropSearchCourses")
        database = db
        db.execSQL("DROP TABLE IF EXISTS SEARCH_COURSES")
        searchCoursesCreated = false
        searchCoursesPopulated = false
    }

    /**
     * Work runs inside io.reactivex.Observable.fromCallable using whatever database is current at call time.
     */
    fun clearAsync(): io.reactivex.Observable<Boolean> {
        return io.reactivex.Observable.fromCallable {
            clearEntities(database)
            true
        }
    }

    fun dropAsync(): io.reactivex.Observable<Boolean> {
        // The drop runs only when subscribed, on whichever scheduler the subscriber picks, and
        // uses the database field as it is at that moment.
        return io.reactivex.Observable.fromCallable {
            dropTables(database)
            true
        }
    }

    /**
     * Creates and fills the ENTITIES search table (DbTaskCallable case 0) when subscribed.
     */
    fun createSearchTables(): io.reactivex.Observable<Boolean> {
        return io.reactivex.Observable.fromCallable { DbTaskCallable(this, 0).call() as Boolean }
    }

    fun insertEntities() {
        // This guard stops a second call from adding the same rows again until clearEntities or
        // dropTables resets the flag.
        if (entitiesPopulated == false) {
            val sb = StringBuilder()
            sb.append("INSERT INTO ENTITIES ")
            sb.append("SELECT FUCONTENT.PK, DIFFICULTY, PREMIUM_PLAN, CONTENT_TYPE, DURATIONHMS, TITLE_ENG, FEATURED_WORDS, SUMMARY, ")
            // Both branches add a ninth column, matching the nine columns of the flashcard INSERT
            // below.
            if (legacyCaptions) {
                sb.append("''")
            } else {
                // All English caption texts of a content item are joined with " || ", for example
                // "Hi || Bye" for two captions. An item with no captions gets NULL.
                sb.append(" (SELECT GROUP_CONCAT(ca.engtext, ' || ') FROM fucaption ca")
                sb.append(" WHERE ca.content = FUCONTENT.pk ) AS captiontext")
            }
            sb.append(" FROM FUCONTENT")
            database.execSQL(sb.toString())

            Logger2.log("Start INSERT ENTITIES FUFLASHCARD")
            sb.setLength(0)
            sb.append("INSERT INTO ENTITIES ")
            // Flashcards fill the same nine columns: the content type is the literal 'flashcard',
            // and the duration and caption columns are empty strings.
            sb.append("SELECT FUFLASHCARD.PK, DIFFICULTY, IS_PREMIUM, 'flashcard', '', NAME, WORDS_COUNT, SUMMARY,  '' FROM FUFLASHCARD")
            database.execSQL(sb.toString())
            // The flag is set only after both INSERT statements have run.
            entitiesPopulated = true
        }
    }

    companion object
}
