/*
 * Runs a full-text prefix search on the TITLE column of ENTITIES and returns the raw Cursor.
 * Double quotes are removed and * is appended to the bound argument. For example, the query ab"c
 * with limit 100 binds abc* and ends the SQL with "limit 100".
 */
package app.db.schema;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class TitleSearchCallable implements Callable {
    public final String query;
    public final EntityTables owner;
    public final int limit;

    @Override
    public final Object call() {
        String query = this.query;
        EntityTables owner = this.owner;
        int limit = this.limit;
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        query = query.replace("\"", "");

        Logger.debug("getSearchContentByTitleObservable");
        // A limit of zero or less leaves out the LIMIT clause.
        String sb = kotlin.jvm.internal.Intrinsics.stringPlus("SELECT DISTINCT PK, DIFFICULTY, PREMIUM_PLAN, TYPE, DURATION, TITLE, WORDS_COUNT FROM ENTITIES  WHERE (TITLE MATCH ?) ", ((limit > 0)?kotlin.jvm.internal.Intrinsics.stringPlus("limit ", Integer.valueOf(limit)):""));

        return owner.database.rawQuery(sb, new String[]{ kotlin.jvm.internal.Intrinsics.stringPlus(query, "*")} );
    }

    public TitleSearchCallable(int limit, EntityTables owner, String query) {
        this.query = query;
        this.owner = owner;
        this.limit = limit;
    }

}
