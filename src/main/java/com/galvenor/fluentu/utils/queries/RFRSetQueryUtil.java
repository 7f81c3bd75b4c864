/*
 * Builds raw SQL strings for review sessions: vocabulary definitions and video captions whose
 * fluency rows are due, a count of due definitions, and a WHERE fragment for caption questions.
 * Each method starts a new StringBuilder, so the caller gets a mutable query it can extend before
 * running it. Every query embeds the current time in epoch seconds at build time, so a built
 * string goes stale and has to be rebuilt for each run. Every method keeps only FUFLUENCY_A rows
 * due at or before that moment with L1_CORR_QUIZ or L2_CORR_QUIZ above zero.
 */
package com.galvenor.fluentu.utils.queries;

/**
 * Utility class that provides some common query logic for Rfr set
 */
public class RFRSetQueryUtil {
    /**
     * Sentinel for maxCount meaning no LIMIT clause is added; any other value, including zero, is
     * appended as the limit.
     */
    public static final int COUNT_ALL = -1;

    public static StringBuilder queryRFRVocabSet(long userId,
                                                 long maxCount,
                                                 boolean isChinesePinyinHanzi) {
        StringBuilder q = new StringBuilder();

        // Column order is what a reader of the result relies on: both overloads put the same
        // fields at positions 0 to 13.
        q.append("SELECT d.PK, d.ENGDEFINITION, l.NAME, d.ENTITY_TRAD, d.PHRASEPINYIN, ")
                .append("q.NAME, d.GENDER, t.NAME, st.NAME, p.NAME, d.GRAMMAR_PINYIN, ")
                .append("d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL ");
        // Inner joins drop definitions that have no fluency or vocab row, while the linguistic
        // lookups are left joins keyed on the definition PK, so a missing lookup yields null
        // columns instead of dropping the definition.
        q.append(" FROM FUFLUENCY_A JOIN FUDEFINITION as d")
                .append(" ON FUFLUENCY_A.DEFINITION = d.PK")
                .append(" JOIN FUVOCAB ON FUVOCAB.DEFINITION = d.PK")
                .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.pk = l.PK")
                .append(" LEFT JOIN FULINGUISTICQUANTITY q ON d.pk = q.pk")
                .append(" LEFT JOIN FULINGUISTICTENSE t ON d.pk = t.pk")
                .append(" LEFT JOIN FULINGUISTICSTYLE st ON d.pk = st.pk")
                .append(" LEFT JOIN FULINGUISTICPERSON p ON d.pk = p.pk");

        // The part-of-speech check needs its OR l.name is null branch, because NOT IN against a
        // null name is not true in SQL and would drop definitions with no part-of-speech row. The
        // time is milliseconds divided by 1000, so 5432 ms becomes 5 seconds, and the userId is
        // appended as a bare number.
        q.append(" WHERE FUFLUENCY_A.DEFINITION > 0")
                .append(" AND (l.name NOT IN ('interj.', 'final')  OR l.name is null) ")
                .append(" AND d.use_examples = 1 ")
                .append(" AND d.has_examples = 1 ")
                .append(" AND FUFLUENCY_A.DUE <= ").append(System.currentTimeMillis() / 1000)
                .append(" AND FUFLUENCY_A.DUE > 0")
                .append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0)")
                .append(" AND FUVOCAB.USER =").append(userId)
                .append(" AND (FUVOCAB.pk is null OR FUVOCAB.ISALREADYKNOWN <> 1)");
        // Ordering by DUE puts the longest-overdue items first, which decides which rows survive
        // the LIMIT.
        q.append(" ORDER BY FUFLUENCY_A.DUE");
        // With maxCount 20 the query ends in " limit 20"; with -1 it has no limit.
        if (maxCount != RFRSetQueryUtil.COUNT_ALL) {
            q.append(" limit ").append(maxCount);
        }

        return q;
    }


    /**
     * Same joins and filters as the overload above, but it selects three more columns,
     * IS_CAPITALIZED, AUDIO and IS_GRAMMAR at positions 14 to 16, and never applies a limit.
     */
    public static StringBuilder queryRFRVocabSet(long userId) {
        StringBuilder q = new StringBuilder();

        q.append("SELECT d.PK, d.ENGDEFINITION, l.name, d.ENTITY_TRAD, d.PHRASEPINYIN, ")
                .append("q.name, d.GENDER, t.name, st.name, p.name, d.GRAMMAR_PINYIN, ")
                .append("d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL, ")
                .append("d.IS_CAPITALIZED, d.AUDIO, d.IS_GRAMMAR ");

        q.append(" FROM FUFLUENCY_A JOIN FUDEFINITION as d")
                .append(" ON FUFLUENCY_A.DEFINITION = d.PK")
                .append(" JOIN FUVOCAB ON FUVOCAB.DEFINITION = d.PK")
                .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.pk = l.PK ")
                .append(" LEFT JOIN FULINGUISTICQUANTITY q ON d.pk = q.pk ")
                .append(" LEFT JOIN FULINGUISTICTENSE t ON d.pk = t.pk ")
                .append(" LEFT JOIN FULINGUISTICSTYLE st ON d.pk = st.pk ")
                .append(" LEFT JOIN FULINGUISTICPERSON p ON d.pk = p.pk ");

        q.append(" WHERE FUFLUENCY_A.DEFINITION > 0")
                .append(" AND (l.name NOT IN ('interj.', 'final') OR l.name is null) ")
                .append(" AND d.use_examples = 1 ")
                .append(" AND d.has_examples = 1 ")
                .append(" AND FUFLUENCY_A.DUE <= ").append(System.currentTimeMillis() / 1000)
                .append(" AND FUFLUENCY_A.DUE > 0")
                .append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0)")
                .append(" AND FUVOCAB.USER =").append(userId)
                .append(" AND (FUVOCAB.pk is null OR FUVOCAB.ISALREADYKNOWN <> 1)");

        q.append(" ORDER BY FUFLUENCY_A.DUE");
        return q;
    }

    /**
     * Selects due captions not marked already known that have at least one word and more than one
     * unique word; GROUP BY c.hash collapses captions sharing a hash into one row, oldest due
     * first.
     */
    public static StringBuilder queryRfrSetCaptions() {
        StringBuilder q = new StringBuilder();

        q.append("SELECT  c.pk, c.AREWORDSDOWNL, c.CONTENT, c.STARTTIME, c.STOPTIME, c.ENGTEXT, c.WORDS_COUNT, c.UNIQUE_WORDS, c.HASH  FROM FUFLUENCY_A f ")
                .append(" INNER JOIN FUCAPTION c ")
                .append(" ON f.caption = c.pk")
                .append(" WHERE")
                .append("(f.alreadyknown IS NULL OR f.alreadyknown <> 1) ")
                .append("  AND f.due <=").append(System.currentTimeMillis() / 1000)
                .append(" AND f.due > 0")
                .append(" AND (f.l1_corr_quiz > 0 OR f.l2_corr_quiz > 0) ")
                .append(" AND c.WORDS_COUNT > 0 AND c.UNIQUE_WORDS > 1")
                .append(" GROUP BY c.hash")
                .append(" ORDER BY f.DUE");

        return q;
    }

    /**
     * Returns only a condition, without the WHERE keyword, for a query over rows carrying
     * WORDS_COUNT, UNIQUE_WORDS, AREWORDSDOWNL, PK and HASH; it ends with GROUP BY HASH, so it
     * must be the last text appended.
     */
    public static StringBuilder getCaptionQuestionsCondition() {
        StringBuilder sb = new StringBuilder();
        // Unlike queryRfrSetCaptions this requires AREWORDSDOWNL = 1, and the subquery closes
        // after the quiz check, so the grouping applies to the outer rows.
        sb.append(" WORDS_COUNT > 0")
                .append(" AND UNIQUE_WORDS > 1")
                .append(" AND AREWORDSDOWNL = 1 ")
                .append(" AND PK in")
                .append(" ( select CAPTION from FUFLUENCY_A")
                .append(" where (ALREADYKNOWN IS NULL OR ALREADYKNOWN <> 1)")
                .append(" and (due > 0 AND due <=").append(System.currentTimeMillis() / 1000).append(") and CAPTION > 0 AND (l1_corr_quiz > 0 OR l2_corr_quiz > 0))")
                .append(" group by HASH");
        return sb;
    }

    /**
     * Lists PKs of due captions whose words are not yet downloaded, meaning AREWORDSDOWNL is null
     * or not 1; there is no grouping, so a caption joined to several fluency rows can appear more
     * than once.
     */
    public static StringBuilder queryNotDownloadedRfrCaptionsId() {
        StringBuilder q = new StringBuilder();

        q.append("SELECT  c.pk  FROM FUFLUENCY_A f ")
                .append(" INNER JOIN FUCAPTION c ")
                .append(" ON f.caption = c.pk")
                .append(" WHERE")
                .append("(f.alreadyknown IS NULL OR f.alreadyknown <> 1) ")
                .append("  AND f.due <=").append(System.currentTimeMillis() / 1000)
                .append(" AND (f.l1_corr_quiz > 0 OR f.l2_corr_quiz > 0) ")
                .append(" AND c.WORDS_COUNT > 0 AND c.UNIQUE_WORDS > 1 AND (c.AREWORDSDOWNL isnull OR c.AREWORDSDOWNL <> 1)");

        return q;
    }

    /**
     * Creates a count query for the due definition questions of the given user.
     * No ordering is applied.
     */
    public static StringBuilder queryRfrDefinitionsCount(long userId) {
        // Applies the vocabulary filters of queryRFRVocabSet but also admits vocab rows whose user
        // or isalreadyknown is null, so the count may differ from the number of rows that query
        // returns for the user.
        StringBuilder q = new StringBuilder();
        q.append("SELECT count(*)  ")
                .append(" FROM FUFLUENCY_A f ")
                .append(" JOIN FUVOCAB v  ")
                .append(" ON f.definition = v.definition ")
                .append(" JOIN FUDEFINITION d ")
                .append("ON f.definition = d.pk ")
                .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.pk = l.PK ")

                .append("  WHERE ")
                .append(" f.definition > 0  ")
                .append(" AND (v.user = " + userId + " OR v.user IS NULL) ")
                .append(" AND (v.isalreadyknown IS NULL OR v.isalreadyknown <> 1) ")
                .append(" AND f.due <= ").append(System.currentTimeMillis() / 1000)
                .append(" AND (l.NAME NOT IN ('interj.', 'final') OR l.NAME is null) ")
                .append(" AND d.use_examples = 1 ")
                .append(" AND d.has_examples = 1 ")
                .append(" AND f.due > 0 ")
                .append(" AND (f.l1_corr_quiz > 0 OR f.l2_corr_quiz > 0) ")
        ;
        return q;
    }
}
