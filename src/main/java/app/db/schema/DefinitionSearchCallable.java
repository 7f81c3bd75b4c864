/*
 * Searches the DEFINITIONS table with four queries in a fixed order and returns DictionaryEntry
 * objects, each scored for similarity to the search text. The first two are prefix MATCH queries
 * on ENGDEFINITION and then ENTITY_SIMPL. The last two test exact equality on the same two
 * columns. Each query is sorted by FREQUENCY, highest first, and limited by the row limit. Ids
 * already returned are excluded from later queries and skipped again in the loop, so an entry
 * appears at most once and earlier queries take precedence.
 */
package app.db.schema;

import android.database.Cursor;

import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.p_2;


import collections.CollectionUtilsKt;

import dictionary.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;

import lang.ActionArgs;

import logging.Logger;

import dict.similarity.EntrySimilarity;


import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DefinitionSearchCallable implements Callable {
    public final String text;
    public final int limit;
    public final EntityTables owner;

    @Override
    public final Object call() {
        String text = this.text;
        int limitCount = this.limit;
        EntityTables owner = this.owner;
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The similarity score below uses this quote-stripped text, not escapedText.
        text = text.replace("\"", "");
        // Single quotes are doubled so the text stays inside the SQL string literals
        String escapedText = text.replace("'", "''");

        ArrayList ids = new ArrayList();
        ArrayList results = new ArrayList();
        String limit = "";
        if(limitCount > 0) {
            limit = kotlin.jvm.internal.Intrinsics.stringPlus("limit ", Integer.valueOf(limitCount));
        }
        // The leading space separates the limit from ORDER BY; with a limit of 100 this becomes "
        // limit 100".
        limit = kotlin.jvm.internal.Intrinsics.stringPlus(" ", limit);
        String[] imitQueries = {n_2.f(" WHERE ENGDEFINITION MATCH '",escapedText,"*' AND PK NOT IN "),
                                n_2.f(" WHERE ENTITY_SIMPL MATCH '",escapedText,"*' AND PK NOT IN "),
                                n_2.f(" WHERE ENGDEFINITION = '",escapedText,"' AND PK NOT IN "),
                                n_2.f(" WHERE ENTITY_SIMPL = '",escapedText,"' AND PK NOT IN ")};
        for(String whereClause : imitQueries) {
            Logger.debug(kotlin.jvm.internal.Intrinsics.stringPlus("Query = ", "SELECT DISTINCT PK, ENGDEFINITION, ENTITY_SIMPL, FREQUENCY FROM DEFINITIONS "+whereClause+" ORDER BY FREQUENCY DESC "+limit));
            // Ids already collected are listed in NOT IN, so later queries skip rows earlier ones
            // returned.
            Cursor cursor = owner.database.rawQuery(p_2.f("SELECT DISTINCT PK, ENGDEFINITION, ENTITY_SIMPL, FREQUENCY FROM DEFINITIONS ",whereClause + "(" + CollectionUtilsKt.joinToString(ids,null,null,null,null,63) + ") "," ORDER BY FREQUENCY DESC ",limit),null);

            try {
                while(cursor.moveToNext()) {
                    DictionaryEntry entry = EntrySimilarity.entryFromCursor(cursor);
                    // Entries whose id is already in ids are skipped, so each id is added at most
                    // once even if a query returns it again.
                    if(!ids.contains(entry.getId())) {
                        entry.similarity = EntrySimilarity.maxSimilarityPercent(entry, text);
                        results.add(entry);
                        ids.add(Long.valueOf(entry.getId()));
                    }
                }
                ActionArgs unit = ActionArgs.INSTANCE;
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, error);
                }

            }

            kotlin.io.CloseableKt.closeFinally(cursor, null);
        }

        return results;
    }

    public DefinitionSearchCallable(EntityTables owner, String text) {
        this.text = text;
        // Every query is capped at 100 rows, so at most 400 entries can be returned.
        this.limit = 100;
        this.owner = owner;
    }
}
