/*
 * Builds SQLite query text as StringBuilder objects by plain concatenation, for callers to run or
 * extend. Each method is static and independent, and ids, limits and list arguments are pasted
 * straight into the text, so list arguments must already be valid SQL list syntax.
 */
package app.util;

public final class SqlQueries {

    /**
     * Yields a full SELECT of distinct definition ids; the fluency filter also drops definitions
     * with no FUFLUENCY_A row, since comparisons against its null columns are never true.
     */
    public static StringBuilder captionFilterSql(long userId,
                                          long contentId,
                                          int limit,
                                          boolean ready4Hard) {

        StringBuilder subQuery = new StringBuilder();

        subQuery.append("select distinct definition from ");

        subQuery.append("(select " +
                "caption_word.STARTTIME, " +
                " caption_word.pk, " +
                "caption_word.wordPk, " +
                "caption_word.definition ");

        subQuery.append("from (");
        subQuery.append("(select pk, STARTTIME from FUcaption where content= " + contentId + " order by STARTTIME) as caption  ");
        subQuery.append("inner join ");
        // Only featured, non-ignored words are joined to the content's captions, matching caption
        // pk to each word's CAPTION column.
        subQuery.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");
        subQuery.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");

        subQuery.append("inner join ");
        subQuery.append("(select * from ");
        subQuery.append("(select * from ");
        // Drops definitions whose part of speech is 'interj.' or 'final' but keeps those with no
        // part-of-speech row, and requires both example flags.
        subQuery.append(" (select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
        subQuery.append("left join ");
        subQuery.append("(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
        // A definition passes if the user has no vocab row for it or that row is not marked
        // already known.
        subQuery.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");
        subQuery.append("left join ");
        subQuery.append("(select * from FUFLUENCY_A  ) fluency ");

        subQuery.append("on def_vocab.pk=fluency.DEFINITION ");

        // With ready4Hard both quiz counts must be positive; otherwise either suffices, so L1 1
        // and L2 0 passes only when ready4Hard is false.
        String arrQuery = (ready4Hard) ? "(fluency.L1_CORR_QUIZ > 0 AND fluency.L2_CORR_QUIZ > 0) " :
                "(fluency.L1_CORR_QUIZ > 0 OR fluency.L2_CORR_QUIZ > 0) ";

        subQuery.append("where " + arrQuery);

        subQuery.append("AND (");
        subQuery.append("fluency.due > 0 ");
        subQuery.append("AND ");
        // Due is compared in whole seconds: 5,500 ms gives 5, so a due of 5 is included and 6 is
        // not.
        subQuery.append("fluency.due<=" + System.currentTimeMillis() / 1000 + " ");
        subQuery.append(")) ");

        subQuery.append("def_vocab_fluency ");

        subQuery.append("on caption_word.definition=def_vocab_fluency.pk ");

        subQuery.append("order by def_vocab_fluency.due");
        subQuery.append(")");
        subQuery.append(" where definition > -1 ");
        // A limit of -1 leaves out the LIMIT clause and returns every matching row.
        if (limit != -1) {
            subQuery.append("limit ");
            subQuery.append(limit);
        }
        return subQuery;
    }

    /**
     * Returns definition pks in random order, one per group; foundWords, lingSpeech and exceptions
     * are inserted inside parentheses exactly as given.
     */
    public static StringBuilder definitionSql(String foundWords, String lingSpeech, String sCaption, int limit, String exceptions) {

        StringBuilder query = new StringBuilder();

        query.append("select definition.pk from( ");
        query.append("(select * from FUWORD) word ");
        query.append("join (select  * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK ) definition on word.definition=definition.pk ");
        query.append(") where ");

        query.append("definition.pk not in (" + foundWords + ")  ");
        query.append("and definition.pk > -1  ");
        query.append(" and ");
        query.append("definition.ENTITY_SIMPL not in (" + lingSpeech + ")  ");
        query.append(" and ");
        query.append(" definition.ENTITY_SIMPL not null ");
        query.append(" and ");
        // Treats an empty ENTITY_SIMPL like null, as ifnull maps a missing length to 0.
        query.append(" not(ifnull(length(definition.ENTITY_SIMPL ), 0) = 0)");

        if (sCaption != null) {
            // quotes are doubled so the value stays inside the SQL string literal
            query.append(" AND ( definition.NAME='" + sCaption.replace("'", "''") + "' OR definition.NAME is null) ");
        }

        // A non-empty exceptions string also switches grouping below to PHRASEPINYIN, so each
        // pinyin appears at most once instead of each ENTITY_SIMPL.
        if ((exceptions != null && exceptions.length() > 0)) {
            query.append(" and ");
            query.append("not(ifnull(length(definition.PHRASEPINYIN ), 0) = 0)");
            query.append(" AND definition.PHRASEPINYIN not in (" + exceptions + ")  ");
        }

        if (exceptions != null && exceptions.length() > 0)
            query.append("group by definition.PHRASEPINYIN ");
        else
            query.append("group by definition.ENTITY_SIMPL ");
        query.append("ORDER BY RANDOM() ");
        query.append("limit ");
        query.append(limit);
        return query;
    }

    /**
     * Returns only a condition plus GROUP BY HASH, with no WHERE keyword; rows whose PK appears as
     * a caption marked already known in FUFLUENCY_A are left out.
     */
    public static StringBuilder contentFilterSql(long contentId) {
        StringBuilder query = new StringBuilder();
        query.append(" CONTENT=" + contentId + " ");
        query.append("and " +
                "WORDS_COUNT > 0 ");
        query.append("and " +
                "UNIQUE_WORDS > 1 ");
        query.append("and " +
                "AREWORDSDOWNL = 1 ");
        query.append("and " +
                "PK not in ");
        query.append("( select CAPTION from FUFLUENCY_A ");
        query.append("where ALREADYKNOWN =1) ");
        query.append("group by HASH ");
        return query;
    }
}
