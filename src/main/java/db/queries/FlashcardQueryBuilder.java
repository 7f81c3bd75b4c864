package db.queries;

/**
 * Builds complex flashcard-related SQL query strings.
 *
 * Each builder returns a {@link StringBuilder} with the full SQL statement.
 */
public final class FlashcardQueryBuilder {

    /**
     * Builds a query to select definitions not present in the given comma-separated
     * definitionIdsString, excluding the given entities and optionally filtered by
     * part of speech and pinyin.
     *
     * @param definitionIdsString          comma-separated DEFINITION IDs to exclude (e.g. "1,2,3")
     * @param definitionEntitiesString     comma-separated string for NOT IN
     * @param linguisticPartofspeechString optional pos filter, or null
     * @param countDefinitions             number of definitions to return
     * @param pinyinFiltered               comma-separated pinyin strings to exclude, or null
     * @return a StringBuilder with the full SQL query
     */
    public static StringBuilder buildDefinitionQuery(
            String definitionIdsString,
            String definitionEntitiesString,
            String linguisticPartofspeechString,
            int countDefinitions,
            String pinyinFiltered) {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT FUFLASHCARDWORD.DEFINITION FROM FUFLASHCARDWORD");
        queryBuilder.append(" JOIN FUDEFINITION");
        queryBuilder.append(" ON FUFLASHCARDWORD.DEFINITION = FUDEFINITION.PK");
        // LEFT JOIN keeps definitions that have no part-of-speech row, so they can still pass the
        // optional pos filter.
        queryBuilder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK");
        // Both lists are pasted in as written, so callers must pass ready SQL lists, with quotes
        // around string values.
        queryBuilder.append(" WHERE FUDEFINITION.PK not in (" + definitionIdsString + ")");
        queryBuilder.append(" AND FUDEFINITION.PK > -1 ");
        queryBuilder.append(" AND FUDEFINITION.ENTITY_SIMPL NOT IN (" + definitionEntitiesString + ")");
        // Drops definitions whose ENTITY_SIMPL is null or empty; ifnull turns a null length into
        // 0.
        queryBuilder.append(" AND FUDEFINITION.ENTITY_SIMPL not null ");
        queryBuilder.append(" AND NOT(ifnull(length(FUDEFINITION.ENTITY_SIMPL ), 0) = 0)");

        if (linguisticPartofspeechString != null) {
            // Single quotes are doubled so the value stays inside the SQL literal
            queryBuilder.append(" AND (FULINGUISTICPARTOFSPEECH.NAME='" + linguisticPartofspeechString.replace("'", "''")
                    + "' OR "
                    + " FULINGUISTICPARTOFSPEECH.NAME is null)");
        }

        // Pinyin filtering applies only for a non-empty list, and it also drops rows whose
        // PHRASEPINYIN is null or empty.
        if (pinyinFiltered != null && pinyinFiltered.length() > 0) {
            queryBuilder.append(" AND not(ifnull(length(FUDEFINITION.PHRASEPINYIN ), 0) = 0)");
            queryBuilder.append(" AND FUDEFINITION.PHRASEPINYIN not in (" + pinyinFiltered + ")");
        }

        // Returns one row per distinct pinyin when filtering by pinyin, otherwise one row per
        // distinct simplified entity.
        if (pinyinFiltered != null && pinyinFiltered.length() > 0) {
            queryBuilder.append(" group by FUDEFINITION.PHRASEPINYIN");
        } else {
            queryBuilder.append(" group by FUDEFINITION.ENTITY_SIMPL");
        }

        // Random order before the limit picks countDefinitions rows at random; SQLite treats a
        // negative limit as no limit.
        queryBuilder.append(" ORDER BY RANDOM()").append(" limit ").append(countDefinitions);
        return queryBuilder;
    }

    /**
     * Builds a query to select fluency quiz definitions for a given user and flashcard.
     *
     * @param userId              user ID to filter vocab
     * @param flashcardId         flashcard ID to filter words
     * @param definitionsPerCard  max rows to return (-1 for unlimited)
     * @param hasANDCondition     if true, use AND for L1/L2 correctQuiz; if false, use OR
     * @return a StringBuilder with the full SQL query
     */
    public static StringBuilder buildFluencyQuizQuery(
            long userId,
            long flashcardId,
            int definitionsPerCard,
            boolean hasANDCondition) {

        StringBuilder queryBuilder = new StringBuilder();

        queryBuilder.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
        queryBuilder.append(" JOIN");
        queryBuilder.append(" (SELECT * FROM");
        queryBuilder.append(" (SELECT * FROM");
        // Keeps definitions with examples enabled whose part of speech is neither 'interj.' nor
        // 'final', or that have no part of speech.
        queryBuilder.append(" (SELECT * FROM FUDEFINITION"
                + " LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK "
                + " WHERE"
                + " ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final')"
                + " OR FULINGUISTICPARTOFSPEECH.NAME is null)"
                + " AND HAS_EXAMPLES=1"
                + " AND USE_EXAMPLES=1)"
                + " as def");
        queryBuilder.append(" LEFT JOIN");
        queryBuilder.append(" (SELECT * FROM FUVOCAB");
        queryBuilder.append("  WHERE  user = " + userId + " ) as vocab ");
        queryBuilder.append(" ON def.pk=vocab.definition");
        // Keeps definitions this user has no vocab row for, plus those not marked already known.
        queryBuilder.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
        queryBuilder.append(" LEFT JOIN");
        queryBuilder.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
        queryBuilder.append(" ON def_vocab.pk = fluency.DEFINITION");
        // These conditions use fluency columns, so definitions without a fluency row are dropped
        // despite the LEFT JOIN.
        queryBuilder.append(" WHERE");

        if (hasANDCondition) {
            queryBuilder.append(" (fluency.L1_CORR_QUIZ > 0 AND fluency.L2_CORR_QUIZ > 0)");
        } else {
            queryBuilder.append(" (fluency.L1_CORR_QUIZ > 0 OR fluency.L2_CORR_QUIZ > 0)");
        }

        queryBuilder.append(" AND (fluency.due > 0");
        queryBuilder.append(" AND");
        // due is in epoch seconds; due > 0 excludes unscheduled entries, leaving only items due
        // now or earlier.
        queryBuilder.append(" fluency.due<=" + (System.currentTimeMillis() / 1000) + " )");
        queryBuilder.append(" ) as def_vocab_fluency");
        queryBuilder.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
        queryBuilder.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        queryBuilder.append(flashcardId);
        queryBuilder.append(" AND FUFLASHCARDWORD.definition > -1");
        queryBuilder.append(" ORDER BY def_vocab_fluency.due");

        // Only -1 removes the limit; any other value, including 0, is appended as given.
        if (definitionsPerCard != -1) {
            queryBuilder.append(" limit ");
            queryBuilder.append(definitionsPerCard);
        }

        return queryBuilder;
    }

}
