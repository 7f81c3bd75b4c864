/*
 * Searches SEARCH_COURSES for rows whose DESCRIPTION matches the query as a prefix or whose
 * DIFFICULTY matches the given levels string. Each row is mapped to a lesson through
 * LessonCursorMapper. Results are capped at 100, and the cursor is closed whether mapping succeeds
 * or throws.
 */
package app.db.schema;

import android.database.Cursor;

import app.mapping.LessonCursorMapper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LevelSearchCallable implements Callable {
    public final EntityTables $database;
    public final String $levels;
    public final String $query;
    public final int DEFAULT_SEARCH_RESULTS_LIMIT;

    public final boolean $details;

    public LevelSearchCallable(String query, EntityTables entityTables, String levels, boolean details) {
        this.$query = query;
        this.$database = entityTables;
        this.$levels = levels;
        this.DEFAULT_SEARCH_RESULTS_LIMIT = 100;
        this.$details = details;
    }

    @Override
    public final Object call() {
        // Only the query loses its double quotes and gains a trailing *; the levels string reaches
        // MATCH as given, so any FTS syntax in it still applies.
        String unquotedQuery = this.$query.replace("\"", "");
        ArrayList arrayList = new ArrayList();
        // The levels are bound as a parameter rather than spliced into the SQL text.
        StringBuilder sb = new StringBuilder("SELECT DISTINCT PK, DIFFICULTY, IS_PREMIUM, RATING_COUNT, RATING, TITLE, ITEMS_COUNT, DESCRIPTION FROM SEARCH_COURSES  WHERE (DESCRIPTION MATCH ? OR DIFFICULTY MATCH ? ) ");
        int i = this.DEFAULT_SEARCH_RESULTS_LIMIT;
        String limitClause = "";
        // For the fixed limit the appended text is "limit 100", placed after the closing
        // parenthesis and its trailing space.
        if (i > 0) {
            limitClause = kotlin.jvm.internal.Intrinsics.stringPlus("limit ", Integer.valueOf(i));
        }
        sb.append(limitClause);
        // Bind order follows the placeholders: the prefixed query goes to DESCRIPTION first, then
        // the levels string to DIFFICULTY.
        Cursor c = this.$database.database.rawQuery(sb.toString(), new String[]{kotlin.jvm.internal.Intrinsics.stringPlus(unquotedQuery, "*"), this.$levels});
        try {
            while (c.moveToNext()) {
                arrayList.add(LessonCursorMapper.fromCursor(c, this.$details));
            }
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(c, th);
            throw th;
        }
        kotlin.io.CloseableKt.closeFinally(c, (Throwable) null);
        return arrayList;
    }
}
