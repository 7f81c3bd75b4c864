/*
 * Builds SQL query text over a user's vocabulary rows (FUVOCAB), joined to definitions,
 * part-of-speech names and per-definition quiz statistics in FUFLUENCY_A, and hands each query
 * back as a StringBuilder for the caller to run. The static builders share no state, and most
 * repeat one base filter: the given user, visible, not already known, part-of-speech name not
 * excluded, definition flagged for examples. They differ in the quiz-count or due-time condition
 * appended after that base, which picks new, due, weak, learned or unlearned words. They also
 * differ in whether they add a row limit, a content filter or an ordering. Every value spliced
 * into the SQL is a Java long or int, and COUNT_ALL is the sentinel that suppresses the limit.
 */
package com.galvenor.fluentu.utils.queries;

import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;

public class MyVocabQueryUtil {
    /**
     * Sentinel for the count parameters: passing -1 omits the LIMIT clause, while any other value,
     * including 0, is appended verbatim after " limit ".
     */
    public static final int COUNT_ALL = -1;


    /**
     * Selects keys of words with no correct quiz yet in the column that matters for the mode; a
     * mediaId of 0 or less drops the content filter and searches all of the user's vocabulary.
     */
    public static StringBuilder queryMyVocabNewWords(long userId, int countAll, ObveNiaConfig config, boolean isChineseHighLevelMode,
                                                     long mediaId) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT FUDEFINITION.PK FROM FUVOCAB");
        builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
        // A LEFT JOIN keeps words that have never been quizzed; their FUFLUENCY_A columns come
        // back NULL, and the later "PK is null" test is what lets them through.
        builder.append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PARTOFSPEECH_ID = FULINGUISTICPARTOFSPEECH.PK ");


        // The opening parenthesis here is closed by the ISALREADYKNOWN clause, so the optional
        // CONTENT condition must stay between these two appends or the brackets go unbalanced.
        builder.append(" WHERE (FUVOCAB.USER =");
        builder.append(userId);

        if (mediaId > 0) {
            builder.append(" AND FUVOCAB.CONTENT =");
            builder.append(mediaId);
        }

        builder.append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)");

        // This parenthesis stays open until the HAS_EXAMPLES clause below; the NULL test keeps
        // definitions with no matching part-of-speech row, because NOT IN on NULL is never true.
        builder.append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");

        builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");

        // The clause opened here is finished by whichever branch runs, each supplying the closing
        // parenthesis; chinese high-level mode takes precedence over config, and only a Chinese
        // config with Latin characters tests L1 instead of L2.
        builder.append(" AND (FUFLUENCY_A.PK is null OR ");
        if (isChineseHighLevelMode) {
            builder.append(" FUFLUENCY_A.L2_CORR_QUIZ = 0)");
        } else if (config.isChinese) {
            if (config.isLatinChar) {
                builder.append(" FUFLUENCY_A.L1_CORR_QUIZ = 0)");
            } else {
                builder.append(" FUFLUENCY_A.L2_CORR_QUIZ = 0)");
            }
        } else {
            builder.append(" FUFLUENCY_A.L2_CORR_QUIZ = 0)");
        }
        // For example, countAll 10 yields " limit 10", while COUNT_ALL returns every matching row.
        if (countAll != COUNT_ALL) {
            builder.append(" limit ");
            builder.append(countAll);
        }

        return builder;
    }


    /**
     * Selects words already answered correctly that are due now, for review; the due window is
     * computed once at build time, so a builder kept and run later uses the old time.
     */
    public static StringBuilder queryMyVocabRFRWords(long userId, int countAll, boolean isChinesePinyinHanzi, long mediaId) {

        final StringBuilder builder = new StringBuilder();

        builder.append("SELECT FUDEFINITION.PK FROM FUVOCAB");
        builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
        // Unlike the new-words query, this join matches the definition's own key against the
        // part-of-speech key, so the NAME filter below sees whichever row shares that key.
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ");
        builder.append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION");


        builder.append(" WHERE (FUVOCAB.USER =");
        builder.append(userId);

        if (mediaId > 0) {
            builder.append(" AND FUVOCAB.CONTENT =");
            builder.append(mediaId);
        }

        builder.append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)");
        builder.append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");

        builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");

        // With both Pinyin and Hanzi, a word needs at least one correct answer in both L1 and L2;
        // otherwise one correct answer in either is enough. Words with no fluency row compare NULL
        // and are excluded.
        if (isChinesePinyinHanzi) {
            builder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 AND FUFLUENCY_A.L2_CORR_QUIZ > 0)");
        } else {
            builder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0)");
        }

        // The due value is compared in whole seconds: currentTimeMillis()/1000 truncates, so
        // 12_345_678 ms becomes 12345, and a due of exactly that value still counts; a due of 0
        // never does.
        builder.append(" AND (FUFLUENCY_A.due > 0 AND FUFLUENCY_A.due<=");
        builder.append(System.currentTimeMillis() / 1000);
        builder.append(")");

        if (countAll != COUNT_ALL) {
            builder.append(" limit ");
            builder.append(countAll);
        }
        return builder;
    }

    /**
     * Selects words the user has seen in quizzes but not yet mastered, under fewer than three
     * correct answers in the relevant column, limited to countQuestions unless it is COUNT_ALL.
     */
    public static StringBuilder queryMyVocabNotUnderstoodDefinitions(long idUser, int countQuestions, ObveNiaConfig config, long mediaId) {

        final StringBuilder builder = new StringBuilder();

        builder.append("SELECT FUDEFINITION.PK FROM FUVOCAB");
        builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ");
        builder.append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION");


        builder.append(" WHERE (FUVOCAB.USER =");
        builder.append(idUser);

        if (mediaId > 0) {
            builder.append(" AND FUVOCAB.CONTENT =");
            builder.append(mediaId);
        }

        builder.append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)");
        builder.append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");

        builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");

        // In the Chinese branches the ">=0 and <3" range already covers zero correct answers, so a
        // word with fluency stats but no answers at all qualifies; a Chinese config with neither
        // character flag set appends no fluency condition at all, and every base-filtered word
        // with or without stats is returned.
        if (config.isChinese) {
            if (config.isLatinChar && config.isHieroglyphChar) {
                // Combined mode opens one parenthesis spanning all three OR alternatives, closed
                // at the end of the third append, so a weak score in either L1 or L2 is enough.
                builder.append(" AND ((FUFLUENCY_A.L1_CORR_QUIZ>=0 and  FUFLUENCY_A.L1_CORR_QUIZ<3) or (FUFLUENCY_A.L2_CORR_QUIZ>=0 and FUFLUENCY_A.L2_CORR_QUIZ<3) ");
                builder.append(" OR (FUFLUENCY_A.L1_CORR_QUIZ = 0 AND FUFLUENCY_A.L1_INCORR_QUIZ > 0)");
                builder.append(" OR (FUFLUENCY_A.L2_CORR_QUIZ = 0 AND FUFLUENCY_A.L2_INCORR_QUIZ > 0))");
            } else if (config.isLatinChar) {
                builder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ>=0 and FUFLUENCY_A.L1_CORR_QUIZ<3");
                builder.append(" OR (FUFLUENCY_A.L1_CORR_QUIZ = 0 AND FUFLUENCY_A.L1_INCORR_QUIZ > 0))");
            } else if (config.isHieroglyphChar) {
                builder.append(" AND (FUFLUENCY_A.L2_CORR_QUIZ>=0 and FUFLUENCY_A.L2_CORR_QUIZ<3");
                builder.append(" OR (FUFLUENCY_A.L2_CORR_QUIZ = 0 AND FUFLUENCY_A.L2_INCORR_QUIZ > 0))");
            }
        } else {
            // For non-Chinese, zero correct answers count only if there was at least one incorrect
            // answer: L2_CORR_QUIZ 2 matches, 3 does not, and 0 matches only with L2_INCORR_QUIZ 1
            // or more.
            builder.append(" AND (( FUFLUENCY_A.L2_CORR_QUIZ > 0 AND FUFLUENCY_A.L2_CORR_QUIZ < 3)");
            builder.append(" OR (FUFLUENCY_A.L2_CORR_QUIZ = 0 AND FUFLUENCY_A.L2_INCORR_QUIZ > 0))");
        }


        if (countQuestions != COUNT_ALL) {
            builder.append(" limit ");
            builder.append(countQuestions);
        }

        return builder;
    }

    /**
     * Counts words eligible for any game under the base filter alone, with no fluency condition,
     * no FUFLUENCY_A join and no limit, so the result is a single COUNT value.
     */
    public static StringBuilder countMyVocabWordsAvailableForGame(long userId, long contentId) {
        final StringBuilder builder = new StringBuilder();

        builder.append("SELECT COUNT(FUDEFINITION.PK) FROM FUVOCAB");
        builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ");

        builder.append(" WHERE (FUVOCAB.USER =");
        builder.append(userId);

        if (contentId > 0) {
            builder.append(" AND FUVOCAB.CONTENT = ");
            builder.append(contentId);
        }

        builder.append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)");

        builder.append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");

        builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");

        return builder;
    }

    /**
     * Selects words whose correct-answer count reaches a threshold set by which learning steps are
     * enabled; words without fluency rows fail the comparison and are excluded.
     */
    public static StringBuilder queryMyVocabUnderstoodWords(long userId, int countQuestions, ObveNiaConfig config, long contentId) {
        final StringBuilder builder = new StringBuilder();

        builder.append("SELECT FUDEFINITION.PK FROM FUVOCAB");
        builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ");
        builder.append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION");


        builder.append(" WHERE (FUVOCAB.USER =");
        builder.append(userId);

        if (contentId > 0) {
            builder.append(" AND FUVOCAB.CONTENT = ");
            builder.append(contentId);
        }

        builder.append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)");
        builder.append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");

        builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");

        // The checks run from highest to lowest, so with both wq3 and wq2 enabled the threshold is
        // 3; with neither it is 1.
        int minCorrectQuiz;
        if (config.wq3LearnEnabled) {
            minCorrectQuiz = 3;
        } else if (config.wq2LearnEnabled) {
            minCorrectQuiz = 2;
        } else {
            minCorrectQuiz = 1;
        }

        // As in the weak-words query, a Chinese config with neither character flag set adds no
        // threshold, and the query then returns every base-filtered word.
        if (config.isChinese) {
            if (config.isLatinChar && config.isHieroglyphChar) {
                builder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ>=");
                builder.append(minCorrectQuiz);
                builder.append(" and FUFLUENCY_A.L2_CORR_QUIZ>=");
                builder.append(minCorrectQuiz);
                builder.append(")");
            } else if (config.isLatinChar) {
                builder.append(" AND FUFLUENCY_A.L1_CORR_QUIZ>=");
                builder.append(minCorrectQuiz);
            } else if (config.isHieroglyphChar) {
                builder.append(" AND FUFLUENCY_A.L2_CORR_QUIZ>=");
                builder.append(minCorrectQuiz);
            }
        } else {
            builder.append(" AND FUFLUENCY_A.L2_CORR_QUIZ>=");
            builder.append(minCorrectQuiz);
        }

        if (countQuestions != COUNT_ALL) {
            builder.append(" limit ");
            builder.append(countQuestions);
        }

        return builder;
    }

    /**
     * Counts a user's eligible words for one content item; unlike the other builders, the content
     * filter is always applied, so a mediaId of 0 is written as "v.content = 0".
     */
    public static StringBuilder queryVocabWordsCountForContent(long userId, long mediaId) {
        final StringBuilder builder = new StringBuilder();

        builder.append("SELECT count(*) FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON d.PARTOFSPEECH_ID = FULINGUISTICPARTOFSPEECH.PK ");
        builder.append(" WHERE ");
        builder.append(" v.user = ");
        builder.append(userId);
        builder.append(" AND v.isvisible = 1 ");
        builder.append(" AND v.content = ");
        builder.append(mediaId);
        builder.append(" AND v.isalreadyknown = 0 ");
        // This list excludes 'interj.' with a trailing period, which is a different string from
        // the 'interj' used by the FUVOCAB-style queries above.
        builder.append(" AND ( FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj.', 'final')) ");
        builder.append(" AND d.use_examples = 1 ");
        builder.append(" AND d.has_examples = 1 ");

        return builder;
    }

    /**
     * Selects words with no correct answer in either L1 or L2, including words that have no
     * fluency row; no limit is applied.
     */
    public static StringBuilder queryContentNotLearnedWords(long userId, long mediaId) {
        final StringBuilder builder = new StringBuilder();

        builder.append("SELECT FUDEFINITION.PK FROM FUVOCAB");
        builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ");
        builder.append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION");


        builder.append(" WHERE (FUVOCAB.USER =");
        builder.append(userId);

        if (mediaId > 0) {
            builder.append(" AND FUVOCAB.CONTENT =");
            builder.append(mediaId);
        }
        builder.append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)");
        builder.append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");
        builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");

        // Both counts must be zero together, so one correct answer in either column removes the
        // word; the "PK is null" alternative keeps words never quizzed.
        builder.append(" AND ((FUFLUENCY_A.L1_CORR_QUIZ = 0 AND FUFLUENCY_A.L2_CORR_QUIZ = 0) OR FUFLUENCY_A.PK is null)");

        return builder;
    }

    /**
     * Returns full display columns for one content item's words, taking names from the
     * part-of-speech, tense, style, person and quantity tables; LEFT JOINs keep a definition whose
     * lookup ids match nothing, leaving those names NULL.
     */
    public static StringBuilder queryVocabWordsForContent(long userId, long mediaId) {
        final StringBuilder builder = new StringBuilder();

        builder.append("SELECT d.PK, d.ENGDEFINITION, l.NAME, d.ENTITY_TRAD, d.PHRASEPINYIN, q.NAME, d.GENDER, t.NAME, st.NAME, p.NAME, d.GRAMMAR_PINYIN, d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL, d.IS_CAPITALIZED, d.AUDIO, d.IS_GRAMMAR ");
        builder.append(" FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.PARTOFSPEECH_ID = l.PK ");
        builder.append(" LEFT JOIN FULINGUISTICTENSE t ON d.TENSE_ID = t.pk ");
        builder.append(" LEFT JOIN FULINGUISTICSTYLE st ON d.STYLE_ID = st.pk ");
        builder.append(" LEFT JOIN FULINGUISTICPERSON p ON d.PERSON_ID = p.pk ");
        builder.append(" LEFT JOIN FULINGUISTICQUANTITY q ON d.QUANTITY_ID = q.pk");
        builder.append(" WHERE ");
        builder.append(" v.user = ");
        builder.append(userId);
        builder.append(" AND v.isvisible = 1 ");
        builder.append(" AND v.content = ");
        builder.append(mediaId);
        builder.append(" AND v.isalreadyknown = 0 ");
        builder.append(" AND  (l.NAME NOT IN ('interj.', 'final') OR l.NAME is null) ");
        builder.append(" AND d.use_examples = 1 ");
        builder.append(" AND d.has_examples = 1 ");
        // Newest additions come first, and v.pk breaks ties between rows added with the same
        // adddate so the order is stable across runs.
        builder.append(" ORDER BY ");
        builder.append(" v.adddate DESC,");
        builder.append(" v.pk ASC");

        return builder;
    }


    /**
     * Counts all eligible words across every content item the user has, with the same filter as
     * the per-content count but no content condition.
     */
    public static StringBuilder queryUserVocabWordsCount(long userId) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT count(*) FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON d.PARTOFSPEECH_ID = FULINGUISTICPARTOFSPEECH.PK ");

        builder.append(" WHERE ");
        builder.append(" v.user = ");
        builder.append(userId);
        builder.append(" AND v.isvisible = 1 ");
        builder.append(" AND v.isalreadyknown = 0 ");
        builder.append(" AND ( FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj.', 'final')) ");
        builder.append(" AND d.use_examples = 1 ");
        builder.append(" AND d.has_examples = 1 ");
        return builder;
    }


    /**
     * Counts every vocabulary row marked already known for the user, with no visibility,
     * part-of-speech or example filter; the inner join still drops rows whose definition is
     * missing.
     */
    public static StringBuilder queryAlreadyKnownWords(long userId) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT count(*) FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ");
        builder.append(" WHERE ");
        builder.append(" v.user = ");
        builder.append(userId);
        builder.append(" AND v.isalreadyknown = 1 ");
        return builder;
    }

    /**
     * Same columns, joins and ordering as queryVocabWordsForContent but across all content; a
     * definition added from several items can appear once per vocabulary row.
     */
    public static StringBuilder queryUserVocabWords(long userId) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT d.PK, d.ENGDEFINITION, l.NAME, d.ENTITY_TRAD, d.PHRASEPINYIN, q.NAME, d.GENDER, t.NAME, st.NAME, p.NAME, d.GRAMMAR_PINYIN, d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL, d.IS_CAPITALIZED, d.AUDIO, d.IS_GRAMMAR ");
        builder.append(" FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.PARTOFSPEECH_ID = l.PK ");
        builder.append(" LEFT JOIN FULINGUISTICTENSE t ON d.TENSE_ID = t.pk ");
        builder.append(" LEFT JOIN FULINGUISTICSTYLE st ON d.STYLE_ID = st.pk ");
        builder.append(" LEFT JOIN FULINGUISTICPERSON p ON d.PERSON_ID = p.pk ");
        builder.append(" LEFT JOIN FULINGUISTICQUANTITY q ON d.QUANTITY_ID = q.pk");
        builder.append(" WHERE ");
        builder.append(" v.user = ");
        builder.append(userId);
        builder.append(" AND v.isvisible = 1 ");
        builder.append(" AND v.isalreadyknown = 0 ");
        builder.append(" AND  (l.NAME NOT IN ('interj.', 'final') OR l.NAME is null) ");
        builder.append(" AND d.use_examples = 1 ");
        builder.append(" AND d.has_examples = 1 ");
        builder.append(" ORDER BY ");
        builder.append(" v.adddate DESC,");
        builder.append(" v.pk ASC");
        return builder;
    }

    /**
     * Lists the already-known definitions with display columns; visibility and example flags are
     * not checked, so hidden rows are included.
     */
    public static StringBuilder queryAlreadyKnownDefinitions(long userId) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT d.PK, d.ENGDEFINITION, l.name, d.ENTITY_TRAD, d.PHRASEPINYIN, q.name, d.GENDER,");
        builder.append(" t.name, st.name, p.name, d.GRAMMAR_PINYIN, d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL, d.IS_CAPITALIZED, d.AUDIO, d.IS_GRAMMAR");
        builder.append(" FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.PARTOFSPEECH_ID = l.PK ");
        builder.append(" LEFT JOIN FULINGUISTICTENSE t ON d.TENSE_ID = t.pk ");
        builder.append(" LEFT JOIN FULINGUISTICSTYLE st ON d.STYLE_ID = st.pk ");
        builder.append(" LEFT JOIN FULINGUISTICPERSON p ON d.PERSON_ID = p.pk ");
        builder.append(" LEFT JOIN FULINGUISTICQUANTITY q ON d.QUANTITY_ID = q.pk");
        builder.append(" WHERE ");
        builder.append(" v.user = ");
        builder.append(userId);
        builder.append(" AND v.isalreadyknown = 1 ");
        builder.append(" ORDER BY ");
        builder.append(" v.adddate DESC,");
        builder.append(" v.pk ASC");
        return builder;
    }

    /**
     * Delegates to the vocab review query for this media, limited to qgCount unless it is
     * COUNT_ALL.
     */
    public static StringBuilder queryContentRFRWords(long userId, long mediaId, int qgCount, boolean isChineseHighMode) {
        return queryMyVocabRFRWords(userId, qgCount, isChineseHighMode, mediaId);
    }

    /**
     * DISTINCT collapses several vocabulary rows that point to the same definition into one key;
     * the content filter is always applied here, even for a mediaId of 0.
     */
    public static StringBuilder queryAllContentDefinitions(long userId, long mediaId) {
        final StringBuilder builder = new StringBuilder();
        builder.append("SELECT distinct d.PK");
        builder.append(" FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.pk = l.PK ");
        builder.append(" WHERE ");
        builder.append(" v.user = ");
        builder.append(userId);
        builder.append(" AND v.content =");
        builder.append(mediaId);
        builder.append(" AND v.isvisible = 1 ");
        builder.append(" AND v.isalreadyknown = 0 ");
        builder.append(" AND  (l.NAME NOT IN ('interj.', 'final') OR l.NAME is null) ");
        builder.append(" AND d.use_examples = 1 ");
        builder.append(" AND d.has_examples = 1 ");

        return builder;
    }

    /**
     * Selects words answered correctly at least once whose due time is still in the future, which
     * is the complement in time of the review query's due window; words with no fluency row are
     * excluded.
     */
    public static StringBuilder queryContentLearnedWords(long userId, long mediaId) {

        StringBuilder builder = new StringBuilder();

        builder.append("SELECT FUDEFINITION.PK FROM FUVOCAB");
        builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ");
        builder.append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION");


        builder.append(" WHERE (FUVOCAB.USER =");
        builder.append(userId);

        if (mediaId > 0) {
            builder.append(" AND FUVOCAB.CONTENT =");
            builder.append(mediaId);
        }
        builder.append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)");
        builder.append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");

        builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");

        // The comparison is strict, so a word due exactly now is not returned here but is returned
        // by the review query, and the two never overlap.
        builder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0) AND FUFLUENCY_A.DUE > ");
        builder.append(System.currentTimeMillis() / 1000);

        return builder;
    }

    /**
     * The mediaId is optional here as in the FUVOCAB-style builders: 0 or less returns
     * already-known keys from all content, most recently added first.
     */
    public static StringBuilder queryContentAlreadyKnownDefinitions(long userId, long mediaId) {
        final StringBuilder builder = new StringBuilder();

        builder.append("SELECT DISTINCT d.PK");
        builder.append(" FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ");
        builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.pk = l.PK ");
        builder.append(" WHERE ");
        builder.append(" v.user = ");
        builder.append(userId);

        // Visibility is not checked, so hidden already-known rows are still returned.
        if (mediaId > 0) {
            builder.append(" AND v.content = ");
            builder.append(mediaId);
        }

        builder.append(" AND v.isalreadyknown = 1 ");
        builder.append(" ORDER BY ");
        builder.append(" v.adddate DESC,");
        builder.append(" v.pk ASC");

        return builder;
    }


}
