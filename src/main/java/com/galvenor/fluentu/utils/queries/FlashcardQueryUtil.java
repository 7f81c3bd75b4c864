/*
 * Builds SQLite query text that selects the definition ids of a flashcard's words by learning
 * state: new, not understood, understood, due for review, learned, not learned and already known.
 * It also builds queries for random distractor definitions and for a full listing of a card's word
 * details. Most state queries share one nested shape. Definitions are filtered by part of speech
 * and example flags, left-joined to the given user's FUVOCAB rows, left-joined to FUFLUENCY_A, and
 * then joined back to FUFLASHCARDWORD for one card. Only the WHERE on the fluency columns changes
 * between them, often chosen from an ObveNiaConfig. Every method is static, shares no state and
 * returns a StringBuilder without running it.
 */
package com.galvenor.fluentu.utils.queries;

import android.text.TextUtils;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;

/**
 * Builds SQL queries for flashcard words.
 */
public class FlashcardQueryUtil {
    /**
     * Count all entries constant.
     */
    public static final int COUNT_ALL = -1;

    /**
     * Return query for new words.
     *
     * @param userId user ID
     * @param flashcardId flashcard id
     * @param limit limit size
     * @param config configuration
     * @param highLevel whether high level words are requested
     * @return query
     */
    public static StringBuilder queryFlashcardNewWords(long userId, long flashcardId, int limit,
                                                       ObveNiaConfig config, boolean highLevel) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
        query.append(" JOIN");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM");
        // Subquery def drops definitions whose part-of-speech name is 'interj.' or 'final' and
        // keeps only those with HAS_EXAMPLES=1 and USE_EXAMPLES=1. The explicit NAME is null test
        // is needed because the LEFT JOIN gives NULL for definitions with no part-of-speech row,
        // and NOT over a NULL comparison is NULL, which WHERE would reject.
        query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
        query.append(" LEFT JOIN");
        // FUVOCAB is narrowed to this user before the LEFT JOIN. Other users' rows then cannot
        // match, and a definition the user has no row for still survives with vocab.pk NULL.
        query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
        query.append(" ON def.pk=vocab.definition");
        // Keeps definitions the user has not marked as already known, including those with no
        // vocab row for this user.
        query.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
        // The LEFT JOIN keeps definitions that have no FUFLUENCY_A row; their fluency columns are
        // NULL, which the fluency.pk is null test below relies on.
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
        query.append(" ON def_vocab.pk = fluency.DEFINITION");
        query.append(" WHERE");
        // Only a Chinese config with isLatinChar set and highLevel false tests L1_CORR_QUIZ; every
        // other combination tests L2. For example, highLevel=false, isChinese=true,
        // isLatinChar=true gives (fluency.L1_CORR_QUIZ = 0 ). When highLevel is true, config is
        // not read at all.
        if (highLevel) {
            query.append(" (fluency.L2_CORR_QUIZ = 0 )");
        } else {
            if (config.isChinese) {
                if (config.isLatinChar) {
                    query.append(" (fluency.L1_CORR_QUIZ = 0 )");
                } else {
                    query.append(" (fluency.L2_CORR_QUIZ = 0 )");
                }
            } else {
                query.append(" (fluency.L2_CORR_QUIZ = 0 )");
            }
        }

        // Definitions with no fluency data count as new as well.
        query.append(" OR fluency.pk is null");
        query.append(" ) as def_vocab_fluency");
        // This is an inner join, so card words whose definition failed any filter above are
        // dropped.
        query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        query.append(flashcardId);
        // Negative definition ids among the card's words are excluded.
        query.append(" AND FUFLASHCARDWORD.definition > -1");
        // Rows follow the card's own word order, so a limit takes the card's first qualifying
        // words.
        query.append(" ORDER BY FUFLASHCARDWORD.ORDERING");
        // COUNT_ALL (-1) suppresses the LIMIT clause. For example, limit 5 appends " limit 5" and
        // limit -1 appends nothing; any other value, including 0, is written as given.
        if (limit != COUNT_ALL) {
            query.append(" limit ");
            query.append(limit);
        }
        return query;
    }

    /**
     * Query flashcard not understood words.
     * @param flashcardId
     * @param userId
     * @param limit
     * @param config
     * @return query
     */
    public static StringBuilder queryFlashcardNotUnderstoodWords(long flashcardId, Long userId,
                                                    int limit, ObveNiaConfig config) {
        StringBuilder query = new StringBuilder();

        // DISTINCT collapses repeated definition ids, such as a definition listed twice in the
        // card or matched by several fluency rows.
        query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
        query.append(" JOIN");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK  WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
        query.append(" ON def.pk=vocab.definition");
        query.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
        query.append(" ON def_vocab.pk = fluency.DEFINITION");

        // With both scripts enabled, a definition passes if either script's correct count is 0 to
        // 2, or either script has zero correct answers with at least one incorrect. Latin-only or
        // hieroglyph-only tests just L1 or just L2. If isChinese is set but neither script flag
        // is, no WHERE is added and the fluency join filters nothing.
        if (config.isChinese) {
            if (config.isLatinChar && config.isHieroglyphChar) {
                query.append(" WHERE  (fluency.L1_CORR_QUIZ>=0 and  fluency.L1_CORR_QUIZ<3) or (fluency.L2_CORR_QUIZ>=0 and  fluency.L2_CORR_QUIZ<3) ");
                query.append(" OR (fluency.L1_CORR_QUIZ = 0 AND fluency.L1_INCORR_QUIZ > 0)");
                query.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
            } else if (config.isLatinChar) {
                // AND binds tighter than OR in SQL, so this reads (L1 >= 0 and L1 < 3) OR (L1 = 0
                // AND L1 incorrect > 0).
                query.append(" WHERE  fluency.L1_CORR_QUIZ>=0 and fluency.L1_CORR_QUIZ<3");
                query.append(" OR (fluency.L1_CORR_QUIZ = 0 AND fluency.L1_INCORR_QUIZ > 0)");
            } else if (config.isHieroglyphChar) {
                query.append(" WHERE  fluency.L2_CORR_QUIZ>=0 and fluency.L2_CORR_QUIZ<3");
                query.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
            }
        } else {
            // For non-Chinese configs, the L2 correct count must be 1 or 2, or zero with at least
            // one incorrect answer. For example, L2_CORR_QUIZ=0 with L2_INCORR_QUIZ=2 passes,
            // while 0 and 0 does not. Rows without fluency data fail both tests because their
            // columns are NULL.
            query.append(" WHERE (fluency.L2_CORR_QUIZ > 0 AND fluency.L2_CORR_QUIZ < 3)");
            query.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
        }
        query.append(" ) as def_vocab_fluency");
        query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        query.append(flashcardId);
        query.append(" AND FUFLASHCARDWORD.definition > -1");
        query.append(" ORDER BY FUFLASHCARDWORD.ORDERING");

        if (limit != COUNT_ALL) {
            query.append(" limit ");
            query.append(limit);
        }

        return query;
    }

    /**
     * Return query for words that are due for review.
     *
     * @param userId
     * @param flashcardId
     * @param limit
     * @param isCP
     * @return query
     */
    public static StringBuilder queryFlashcardRFRWords(long userId, long flashcardId, int limit, boolean isCP) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
        query.append(" JOIN");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK  WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
        query.append(" ON def.pk=vocab.definition");
        query.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
        query.append(" ON def_vocab.pk = fluency.DEFINITION");
        query.append(" WHERE");

        // isCP requires at least one correct answer in both L1 and L2; otherwise a correct answer
        // in either one is enough.
        if (isCP) {
            query.append(" (fluency.L1_CORR_QUIZ > 0 AND fluency.L2_CORR_QUIZ > 0)");
        } else {
            query.append(" (fluency.L1_CORR_QUIZ > 0 OR fluency.L2_CORR_QUIZ > 0)");
        }

        // due is compared with the current time in whole seconds (milliseconds divided by 1000).
        // The cutoff is therefore fixed in the query text when it is built, not when it runs. due
        // > 0 drops rows whose due is zero or negative.
        query.append(" AND (fluency.due > 0");
        query.append(" AND");
        query.append(" fluency.due<=" + System.currentTimeMillis() / 1000l + " )");
        query.append(" ) as def_vocab_fluency");
        query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        query.append(flashcardId);
        query.append(" AND FUFLASHCARDWORD.definition > -1");
        // Earliest due words come first, so a limit picks the longest-overdue ones.
        query.append(" ORDER BY def_vocab_fluency.due");
        if (limit != COUNT_ALL) {
            query.append(" limit ");
            query.append(limit);
        }
        return query;
    }

    /**
     * Query all flashcard words to learn.
     *
     * @param flashcardId
     * @return query
     */
    public static StringBuilder queryAllFlashcardWordsToLearn(long flashcardId) {
        StringBuilder query = new StringBuilder();
        // User and fluency state are ignored here: every card word that passes the part-of-speech
        // and example filters is returned, with no order and no limit.
        query.append("SELECT DISTINCT FUFLASHCARDWORD.DEFINITION FROM FUFLASHCARDWORD");
        query.append(" JOIN FUDEFINITION");
        query.append(" ON FUFLASHCARDWORD.DEFINITION = FUDEFINITION.PK");
        query.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK ");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        query.append(flashcardId);
        query.append(" AND FUFLASHCARDWORD.DEFINITION > -1");
        // This is the same part-of-speech and example filter as the nested queries, applied
        // through direct joins. The NAME is null branch keeps definitions that have no
        // part-of-speech row.
        query.append(" AND ((NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null)"
                + " AND FUDEFINITION.HAS_EXAMPLES=1 AND FUDEFINITION.USE_EXAMPLES=1)");
        return query;
    }

    /**
     * Query flashcard not learned words.
     *
     * @param userId
     * @param flashcardId
     * @return query
     */
    public static StringBuilder queryFlashcardNotLearnedWords(long userId, long flashcardId) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
        query.append(" JOIN");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
        query.append(" ON def.pk=vocab.definition");
        query.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
        query.append(" ON def_vocab.pk = fluency.DEFINITION");
        // Not learned means zero correct answers in both L1 and L2, or no fluency row at all.
        query.append(" WHERE (fluency.L1_CORR_QUIZ = 0 AND fluency.L2_CORR_QUIZ = 0) OR fluency.pk is null");
        query.append(" ) as def_vocab_fluency");
        query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        query.append(flashcardId);
        query.append(" AND FUFLASHCARDWORD.definition > -1");
        // Rows without fluency data have a NULL due and come first, because SQLite sorts NULL
        // before other values in ascending order. No limit is applied.
        query.append(" ORDER BY def_vocab_fluency.due");
        return query;
    }

    /**
     * Query flashcard learned words.
     *
     * @param userId
     * @param flashcardId
     * @return query
     */
    public static StringBuilder queryFlashcardLearnedWords(long userId, long flashcardId) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
        query.append(" JOIN");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK  WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
        query.append(" ON def.pk=vocab.definition");
        query.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
        query.append(" ON def_vocab.pk = fluency.DEFINITION");
        query.append(" WHERE");
        // Learned means at least one correct answer and a due time strictly later than now. This
        // is the opposite due test to queryFlashcardRFRWords with isCP false, so a word leaves
        // this set for the review set once its due time passes.
        query.append(" (fluency.L1_CORR_QUIZ > 0 OR fluency.L2_CORR_QUIZ > 0)");
        query.append(" AND");
        query.append(" fluency.due > " + System.currentTimeMillis() / 1000l);
        query.append(" ) as def_vocab_fluency");
        query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        query.append(flashcardId);
        query.append(" AND FUFLASHCARDWORD.definition > -1");
        query.append(" ORDER BY def_vocab_fluency.due");
        return query;
    }

    /**
     * Return query to get fake definitions excluding the given ones.
     *
     * @param pkVocab
     * @param entitySimplify
     * @param limit
     * @param partOfSpeech
     * @param phrasePinyin
     * @return query
     */
    public static StringBuilder getFlashcardFakeDefinitions(String pkVocab,
                                                            String entitySimplify,
                                                            int limit,
                                                            String partOfSpeech,
                                                            String phrasePinyin) {
        StringBuilder query = new StringBuilder();
        // No FLASHCARD filter is applied, so distractors can come from any card's words.
        query.append("SELECT FUFLASHCARDWORD.DEFINITION FROM FUFLASHCARDWORD");
        query.append(" JOIN FUDEFINITION");
        query.append(" ON FUFLASHCARDWORD.DEFINITION = FUDEFINITION.PK");
        query.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK");
        // pkVocab and entitySimplify are inserted as written, so each must already be a
        // comma-separated SQL list, for example 12,40 for ids or 'a','b' for text values.
        query.append(" WHERE FUDEFINITION.PK not in (" + pkVocab + ")");
        query.append(" AND FUDEFINITION.PK > -1 " );
        query.append(" AND FUDEFINITION.ENTITY_SIMPL NOT IN (" + entitySimplify + ")");
        query.append(" AND FUDEFINITION.ENTITY_SIMPL not null ");
        // ifnull maps a NULL length to 0, so both NULL and empty simplified entities are excluded.
        query.append(" AND NOT(ifnull(length(FUDEFINITION.ENTITY_SIMPL ), 0) = 0)");
        // A null partOfSpeech skips this filter. Otherwise a distractor must share that part of
        // speech or have none. escapeQuotes doubles single quotes, so o'clock becomes o''clock
        // inside the literal.
        if (partOfSpeech != null) {
            query.append(" AND (FULINGUISTICPARTOFSPEECH.NAME='" + escapeQuotes(partOfSpeech, "'") + "' OR  FULINGUISTICPARTOFSPEECH.NAME is null)");
        }
        // phrasePinyin is also a ready SQL list. When it is non-empty, distractors must have their
        // own pinyin and must not reuse any listed value.
        if (phrasePinyin != null && phrasePinyin.length() > 0 ) {
            query.append(" AND not(ifnull(length(FUDEFINITION.PHRASEPINYIN ), 0) = 0)");
            query.append(" AND FUDEFINITION.PHRASEPINYIN not in (" + phrasePinyin + ")");
        }
        // Grouping yields at most one distractor per pinyin value, or per simplified entity when
        // no pinyin list is given. SQLite returns the DEFINITION of an arbitrary row within each
        // group.
        if (phrasePinyin != null && phrasePinyin.length() > 0) {
            query.append(" group by FUDEFINITION.PHRASEPINYIN");
        } else {
            query.append(" group by FUDEFINITION.ENTITY_SIMPL");
        }
        // RANDOM() order with a LIMIT takes a random sample. Unlike the state queries, limit is
        // always appended, so -1 yields LIMIT -1, which SQLite treats as no upper bound.
        query.append(" ORDER BY RANDOM()");
        query.append(" limit ").append(limit);
        return query;
    }

    /**
     * Return query to get fake definitions.
     *
     * @param flashcardId
     * @param definition
     * @param phrasePinyin
     * @param limit
     * @return query
     */
    public static StringBuilder getFlashcardFakeDefinitions(long flashcardId,
                                                            DefinitionViewModel definition,
                                                            String phrasePinyin,
                                                            int limit) {
        StringBuilder sb = new StringBuilder();
        // Distractors here come only from the given card, and the definition itself is excluded by
        // id.
        sb.append("SELECT FUFLASHCARDWORD.DEFINITION FROM FUFLASHCARDWORD");
        sb.append(" JOIN FUDEFINITION");
        sb.append(" ON FUFLASHCARDWORD.DEFINITION = FUDEFINITION.PK");
        sb.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK ");
        sb.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        sb.append(flashcardId);
        sb.append(" AND FUDEFINITION.PK !=");
        sb.append(definition.getDefinitionId());
        sb.append(" AND FUDEFINITION.PK > -1");
        sb.append(" AND NOT(ifnull(length(ENTITY_SIMPL ), 0) = 0)");
        // The entity is compared with LIKE, so SQLite's case-insensitive matching of ASCII letters
        // applies. The value sits inside double quotes, so escapeQuotes doubles any double-quote
        // characters in it.
        sb.append(" AND NOT (ENTITY_SIMPL like \"" + escapeQuotes(definition.getEntitySimplify(), "\"") + "\" )");
        // The phrasePinyin argument only switches this filter and the pinyin grouping on. The
        // pinyin actually compared against comes from definition.getPhrasePinyin().
        if (!TextUtils.isEmpty(phrasePinyin)) {
            sb.append(" AND not(ifnull(length(PHRASEPINYIN ), 0) = 0)");
            sb.append(" AND not (PHRASEPINYIN like \"" + escapeQuotes(definition.getPhrasePinyin(), "\"") + "\" )");
        }
        sb.append(" AND ENTITY_SIMPL not null");
        // Unlike the other overload, the part-of-speech filter is always applied, using the
        // definition's own part of speech.
        sb.append(" AND (FULINGUISTICPARTOFSPEECH.NAME='" + escapeQuotes(definition.getPartOfSpeech(), "'") + "' OR FULINGUISTICPARTOFSPEECH.NAME is null)");
        if (phrasePinyin != null && phrasePinyin.length() > 0) {
            sb.append(" GROUP BY PHRASEPINYIN ");
        } else {
            sb.append(" GROUP BY ENTITY_SIMPL ");
        }
        sb.append(" ORDER BY RANDOM()");
        sb.append(" limit ").append(limit);
        return sb;
    }

    /**
     * Selects card words the user has answered correctly at least wquiz times in the configured
     * script or scripts, in random order. When a WHERE is added, definitions without fluency data
     * drop out, because comparisons on their NULL columns fail.
     */
    public static StringBuilder queryFlashcardUnderstoodWords(long flashcardId, int limit, ObveNiaConfig config, long userId) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
        query.append(" JOIN");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
        query.append(" ON def.pk=vocab.definition");
        query.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
        query.append(" ON def_vocab.pk = fluency.DEFINITION");

        // Minimum number of correct quiz answers, depending on enabled word quizzes
        int wquiz = 1;
        // wq3 takes precedence over wq2. For example, both enabled gives 3, only wq2 gives 2, and
        // neither gives 1.
        if (config.wq3LearnEnabled) {
            wquiz = 3;
        } else if (config.wq2LearnEnabled) {
            wquiz = 2;
        }

        // With both scripts, L1 and L2 must each reach the threshold; with one script, only its
        // own column is tested. A Chinese config with neither script flag adds no WHERE, so every
        // definition that passed the earlier filters qualifies.
        if (config.isChinese) {
            if (config.isLatinChar && config.isHieroglyphChar) {
                query.append(" WHERE fluency.L1_CORR_QUIZ>=");
                query.append(wquiz);
                query.append(" and fluency.L2_CORR_QUIZ>=");
                query.append(wquiz);
            } else if (config.isLatinChar) {
                query.append(" WHERE fluency.L1_CORR_QUIZ>=");
                query.append(wquiz);
            } else if (config.isHieroglyphChar) {
                query.append(" WHERE fluency.L2_CORR_QUIZ>=");
                query.append(wquiz);
            }
        } else {
            query.append(" WHERE fluency.L2_CORR_QUIZ>=");
            query.append(wquiz);
        }
        query.append(" ) as def_vocab_fluency");
        query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        query.append(flashcardId);
        query.append(" AND FUFLASHCARDWORD.definition > -1");
        // Random order, so a limit returns a random subset of the qualifying words.
        query.append(" ORDER BY RANDOM()");
        if (limit != COUNT_ALL) {
            query.append(" limit ");
            query.append(limit);
        }

        return query;
    }

    /**
     * Lists full display data for every word of a card in card order. There is no DISTINCT, no
     * example or part-of-speech filter, and no exclusion of negative ids.
     */
    public static StringBuilder queryFlashcardVocabWords(long flashcardId) {
        StringBuilder query = new StringBuilder();
        // Five selected columns are named NAME (from l, q, t, st and p), so they can only be told
        // apart by position; the order of this column list therefore matters to any reader of the
        // result.
        query.append("SELECT FUDEFINITION.PK, FUDEFINITION.ENGDEFINITION, l.NAME, FUDEFINITION.ENTITY_TRAD, FUDEFINITION.PHRASEPINYIN, q.NAME, FUDEFINITION.GENDER,  t.NAME, st.NAME, p.NAME, FUDEFINITION.GRAMMAR_PINYIN, FUDEFINITION.ENTITY_SIMPL, FUDEFINITION.GRAMMAR_ENT_TRAD, FUDEFINITION.GRAMMAR_ENT_SIMPL, FUDEFINITION.AUDIO, FUDEFINITION.IS_GRAMMAR ");
        query.append("  FROM FUFLASHCARDWORD");
        query.append(" JOIN FUDEFINITION ON FUFLASHCARDWORD.DEFINITION = FUDEFINITION.PK ");
        // Each linguistic table is joined by its PK equal to the definition PK. The LEFT JOIN
        // gives a NULL name where no matching row exists.
        query.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON FUDEFINITION.PK  = l.PK ");
        query.append(" LEFT JOIN FULINGUISTICQUANTITY q ON FUDEFINITION.PK  = q.pk ");
        query.append(" LEFT JOIN FULINGUISTICTENSE t ON FUDEFINITION.PK  = t.pk ");
        query.append(" LEFT JOIN FULINGUISTICSTYLE st ON FUDEFINITION.PK  = st.pk ");
        query.append(" LEFT JOIN FULINGUISTICPERSON p ON FUDEFINITION.PK  = p.pk ");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD = ").append(flashcardId);
        query.append(" ORDER BY FUFLASHCARDWORD.ORDERING");
        return query;
    }

    /**
     * Return query to get already known definitions.
     *
     * @param userId
     * @param flashcardId
     * @return query
     */
    public static StringBuilder queryFlashcardAlreadyKnownDefinitions(long userId, long flashcardId) {
        StringBuilder query = new StringBuilder();
        // There are only two nesting levels and no fluency join, because known status comes from
        // FUVOCAB alone.
        query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
        query.append(" JOIN");
        query.append(" (SELECT * FROM");
        query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
        query.append(" LEFT JOIN");
        query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
        query.append(" ON def.pk=vocab.definition");
        // Requiring ISALREADYKNOWN=1 and an existing vocab row makes the LEFT JOIN act as an inner
        // match. Only definitions this user marked as known, and that pass the example and
        // part-of-speech filter, remain. There is no ORDER BY, so row order is unspecified.
        query.append(" WHERE vocab.ISALREADYKNOWN=1" + " AND vocab.pk not null" + ") as def_vocab");
        query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab.PK");
        query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
        query.append(flashcardId);
        query.append(" AND FUFLASHCARDWORD.definition > -1");
        return query;
    }

    /**
     * Doubles the given quote character so the value can be placed inside an SQL literal.
     */
    private static String escapeQuotes(String value, String quote) {
        // A null value is returned as null. For example, it's with quote ' becomes it''s.
        return value == null ? null : value.replace(quote, quote + quote);
    }

}
