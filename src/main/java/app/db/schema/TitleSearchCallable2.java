/*
 * Searches SEARCH_COURSES by prefix match on TITLE and returns up to 100 matching rows mapped to
 * lessons through LessonCursorMapper. The cursor is closed on both success and failure.
 */
package app.db.schema;

import android.database.Cursor;

import app.mapping.LessonCursorMapper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TitleSearchCallable2 implements Callable {
    public final EntityTables $database;
    public final String $query;
    public final int DEFAULT_SEARCH_RESULTS_LIMIT;
    public final boolean $details;

    public TitleSearchCallable2(String query, EntityTables entityTables, boolean details) {
        this.$query = query;
        this.$database = entityTables;
        this.DEFAULT_SEARCH_RESULTS_LIMIT = 100;
        this.$details = details;
    }

    @Override
    public final Object call() {
        String query = this.$query;
        EntityTables entityTables = this.$database;
        // These null checks run when call executes, not when the callable is constructed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "$query");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityTables, "this$0");
        ArrayList arrayList = new ArrayList();
        // Quotes are stripped before * is appended; for example, the input sp"an becomes span*,
        // which matches titles containing a word that starts with span.
        String unquotedQuery = query.replace("\"", "");
        int i = this.DEFAULT_SEARCH_RESULTS_LIMIT;
        String limitClause = "";
        // With the fixed limit this gives "limit 100"; a non-positive limit would drop the clause.
        if (i > 0) {
            limitClause = kotlin.jvm.internal.Intrinsics.stringPlus("limit ", Integer.valueOf(i));
        }
        Cursor c = entityTables.database.rawQuery(kotlin.jvm.internal.Intrinsics.stringPlus("SELECT DISTINCT PK, DIFFICULTY, IS_PREMIUM, RATING_COUNT, RATING, TITLE, ITEMS_COUNT, DESCRIPTION FROM SEARCH_COURSES  WHERE TITLE MATCH ? ", limitClause), new String[]{kotlin.jvm.internal.Intrinsics.stringPlus(unquotedQuery, "*")});
        try {
            while (c.moveToNext()) {
                // The same $details flag is passed to the mapper for every row.
                arrayList.add(LessonCursorMapper.fromCursor(c, this.$details));
            }
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // Closing with the thrown error adds any close failure to that error rather than
            // replacing it.
            kotlin.io.CloseableKt.closeFinally(c, th);
            throw th;
        }
        kotlin.io.CloseableKt.closeFinally(c, (Throwable) null);
        return arrayList;
    }
}
