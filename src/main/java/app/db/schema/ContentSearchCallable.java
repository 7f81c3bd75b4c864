/*
 * Runs a full-text search over the ENTITIES table and returns the raw Cursor from the owner's
 * database. Double quotes are stripped from the query, and a trailing * is added to it for prefix
 * matching on SUMMARY and ENGTEXT. The levels string is matched against DIFFICULTY as given. All
 * three values are bound as parameters rather than placed in the SQL text.
 */
package app.db.schema;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class ContentSearchCallable implements Callable {
    public final String query;
    public final EntityTables owner;
    public final String levels;
    public final int limit;

    @Override
    public final Object call() {
        String rawQuery = this.query;
        EntityTables owner = this.owner;
        String levels = this.levels;
        int limitCount = this.limit;
        Intrinsics.checkNotNullParameter(rawQuery, "$query");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(levels, "$levels");
        // Removing double quotes keeps quote characters out of both MATCH expressions.
        String query = rawQuery.replace("\"", "");

        Logger.debug("getSearchContentAndCaptionObservable");

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DISTINCT PK, DIFFICULTY, PREMIUM_PLAN, TYPE, DURATION, TITLE, WORDS_COUNT FROM ENTITIES  WHERE (SUMMARY MATCH ? OR ENGTEXT MATCH ? OR DIFFICULTY MATCH ?) ");

        String limit = "";
        // A limit of zero or less leaves out the LIMIT clause; e.g. 20 appends "limit 20" after
        // the WHERE clause's trailing space.
        if(limitCount > 0) {
            limit = kotlin.jvm.internal.Intrinsics.stringPlus("limit ", Integer.valueOf(limitCount));
        }

        sb.append(limit);

        String sql = sb.toString();
        String[] args = new String[]{kotlin.jvm.internal.Intrinsics.stringPlus(query, "*"), kotlin.jvm.internal.Intrinsics.stringPlus(query, "*"), levels};

        return owner.database.rawQuery(sql, args);
    }

    public ContentSearchCallable(String query, EntityTables owner, String levels, int limit) {
        this.query = query;
        this.owner = owner;
        this.levels = levels;
        this.limit = limit;
    }
}
