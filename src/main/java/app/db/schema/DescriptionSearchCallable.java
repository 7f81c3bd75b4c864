/*
 * Runs a prefix full-text search on the DESCRIPTION column of SEARCH_COURSES. It maps each
 * matching row to a lesson object through LessonCursorMapper and returns them as a list of at most
 * 100 entries. The cursor is closed on both the normal and the failing path.
 */
package app.db.schema;

import android.database.Cursor;

import app.mapping.LessonCursorMapper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DescriptionSearchCallable implements Callable {
    public final EntityTables $database;
    public final String $query;
    public final int DEFAULT_SEARCH_RESULTS_LIMIT;

    public final boolean $details;

    public DescriptionSearchCallable(String query, EntityTables entityTables, boolean details) {
        this.$query = query;
        this.$database = entityTables;
        this.DEFAULT_SEARCH_RESULTS_LIMIT = 100;
        this.$details = details;
    }

    @Override
    public final Object call() {
        // Removes double quotes, which FTS MATCH syntax reads as phrase delimiters, before a
        // trailing * makes the text a prefix term.
        String unquotedQuery = this.$query.replace("\"", "");
        ArrayList arrayList = new ArrayList();
        int i = this.DEFAULT_SEARCH_RESULTS_LIMIT;
        String limitClause = "";
        // With the fixed limit this yields "limit 100"; a limit of 0 or less would leave the query
        // unbounded.
        if (i > 0) {
            limitClause = kotlin.jvm.internal.Intrinsics.stringPlus("limit ", Integer.valueOf(i));
        }
        Cursor c = this.$database.database.rawQuery(kotlin.jvm.internal.Intrinsics.stringPlus("SELECT DISTINCT PK, DIFFICULTY, IS_PREMIUM, RATING_COUNT, RATING, TITLE, ITEMS_COUNT, DESCRIPTION FROM SEARCH_COURSES  WHERE DESCRIPTION MATCH ? ", limitClause), new String[]{kotlin.jvm.internal.Intrinsics.stringPlus(unquotedQuery, "*")});
        try {
            while (c.moveToNext()) {
                arrayList.add(LessonCursorMapper.fromCursor(c, this.$details));
            }
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // closeFinally closes the cursor and adds any close failure to the original throwable,
            // which is then rethrown.
            kotlin.io.CloseableKt.closeFinally(c, th);
            throw th;
        }
        kotlin.io.CloseableKt.closeFinally(c, (Throwable) null);
        return arrayList;
    }
}
