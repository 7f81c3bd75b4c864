/*
 * Builds SQLite query text for the learning screens, returned as a StringBuilder or String for the
 * caller to run, with ids, flags and timestamps written straight into the text rather than bound
 * as parameters. Most definition queries share one nested shape: the content's captions are joined
 * to featured, non-ignored words, then to definitions that allow examples and are not tagged
 * 'interj.' or 'final', then left-joined to the user's FuVocab rows and to FUFLUENCY_A, filtered,
 * and reduced to distinct definition ids above -1. Caption queries instead left-join FUCAPTION to
 * FUFLUENCY_A by caption. The methods share no state. Time-dependent ones read the current epoch
 * second while building, so a query run later still compares against the moment it was built.
 */
package com.galvenor.fluentu.utils;

import android.text.TextUtils;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;

import java.util.List;

import timber.log.Timber;

/**
 * Util class for database queries
 */

public class QueryUtil {

  /**
   * Play list
   */
  public static final String PLAYLIST_TYPE = "FuPlaylist";
  public static final String PLAYLIST_TYPE_DELETE = "FuPlaylistDelete";
  public static final String USER_FLASHCARD_REMOVE_FAVORITE_TYPE
      = "FuUserFlashcardRemoveFavorite";
  public static final String USER_FLASHCARD_TYPE = "FuUserFlashcard";
  public static final String ASSIGNMENT_CONTENT_STATUS_TYPE = "FuContentStatusAssignment";
  public static final String CONTENT_STATUS_TYPE = "FuContentStatus";
  public static final String PLAYLIST_ITEM_DELETE_TYPE = "FuPlaylistItemDelete";
  public static final String PLAYLISTITEM_TYPE = "FuPlaylistItem";
  public static final String FLASHCARD_TYPE = "FuFlashcard";
  public static final String VOCAB_TYPE = "FuVocab";
  public static final String LEARN_PROGRESS_TYPE = "learnProgress";
  public static final String FLUENCY_TYPE = "FuFluency";
  public static final String GAMEPOINTS_TYPE = "FGamePoints";
  public static final String LEARNING_STATUS_TYPE = "FuLearning";

  /**
   * Count value for queryContentNewWords and queryContentRFRWords: passing -1 leaves out the LIMIT
   * clause, while any other value, zero included, is written as "limit n".
   */
  public static final int COUNT_ALL = -1;

  /**
   * Query for return all definitions which not marked as already know Content definition - the
   * list contains the UNIQUE word for every caption in the Content.
   * @param userId -  currently logged user
   * @param countDefinitions - number of definitions, which must be returned by the query
   * @param obveNiaConfig - ObveNia Settings for which language do a query call
   * @return query
   */
  public static StringBuilder queryContentNewWords(long userId, long contetntPk,
      int countDefinitions,ObveNiaConfig obveNiaConfig, boolean newWordsForHighLevelLearners) {
    // Builds the nesting from the inside out. caption_word pairs each caption of the content with
    // its featured words. def_vocab keeps definitions the user has no FuVocab row for or has not
    // marked known. def_vocab_fluency keeps those with no fluency row or zero correct answers at
    // the chosen level. The outer select then takes distinct definition ids. The "(" opened below
    // is closed only just before "where definition > -1", so every append must keep the
    // parentheses balanced.
    StringBuilder query = new StringBuilder();
    query.append("");
    query.append("select distinct definition from ");
    query.append("(");
    query.append("select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word"
        + ".definition ");
    query.append("from ");
    query.append("((select pk, STARTTIME from FUcaption where content= " + contetntPk
        + " order by STARTTIME) as caption  ");//caption
    query.append("inner join ");
    query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by "
        + "Caption, wordpk) as wordfiltered ");//word
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");// caption_word

    query.append("inner join ");
    query.append("(select * from ");//def_vocab_fluency

    query.append("(select * from ");//def_vocab
    // The part-of-speech table is left-joined, so a definition with no matching row has a NULL
    // name. NOT(NULL = 'interj.' OR NULL = 'final') is NULL rather than true, which is why the
    // explicit "is null" branch is needed to keep such definitions.
    query.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION" +
        ".PK = FULINGUISTICPARTOFSPEECH.PK where (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
        " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and " +
        "USE_EXAMPLES=1) as def ");//definition
    query.append("left join ");
    // userId is applied inside the FuVocab subquery, before the left join, so only this user's
    // rows can match. A definition with no row for the user survives with vocab.pk null and is
    // kept by the next clause.
    query.append(
        "(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
    query.append(
        "where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");//definition_vacab
    query.append("left join ");
    query.append("(select * from FUFLUENCY_A ) fluency ");// fluency
    query.append("on def_vocab.pk=fluency.DEFINITION ");
    query.append("where ");
    // Chooses which correct-quiz counter must be zero. Example: a Chinese config with isLatinChar
    // true and the high-level flag false writes "(fluency.L1_CORR_QUIZ = 0 )". The high-level
    // flag, a non-Chinese config, or Chinese without Latin characters all test L2_CORR_QUIZ
    // instead.
    if (newWordsForHighLevelLearners) {
      query.append("(fluency.L2_CORR_QUIZ = 0 ) ");
    } else if (obveNiaConfig.isChinese) {
      if (obveNiaConfig.isLatinChar) {
        query.append("(fluency.L1_CORR_QUIZ = 0 ) ");
      } else {
        query.append("(fluency.L2_CORR_QUIZ = 0 ) ");
      }
    } else {
      query.append("(fluency.L2_CORR_QUIZ = 0 ) ");
    }
    // The "fluency.pk is null" branch keeps definitions that have no FUFLUENCY_A row. Without it
    // the left join would lose them, because a comparison with NULL is never true.
    query.append("OR fluency.pk is null ) as def_vocab_fluency ");
    query.append(" on caption_word.definition=def_vocab_fluency.pk ");
    // Rows reach the outer distinct in caption start time and then word order; the outer select
    // adds no ORDER BY of its own.
    query.append("order by caption_word.STARTTIME, caption_word.wordPk)" + "");
    query.append(" where definition > -1 ");
    // Example: countDefinitions 5 ends the text with "where definition > -1 limit 5", while
    // COUNT_ALL ends it at the where clause.
    if (countDefinitions != COUNT_ALL) {
      query.append("limit ");
      query.append(countDefinitions);
    }
    return query;
  }




    /**
     * Selects the content's definitions that are due for review. It uses the same caption, word,
     * definition and vocab nesting as queryContentNewWords, but the fluency filter requires
     * earlier correct answers and a due time that has arrived. The inner rows are ordered by due
     * rather than caption time, and countRFRDefinitions follows the COUNT_ALL rule.
     */
    public static StringBuilder queryContentRFRWords(long userId, long contetntPk,
      int countRFRDefinitions, boolean hasValidDataForZhCn) {
    StringBuilder query = new StringBuilder();
    query.append("");
    query.append("select distinct definition from ");
    query.append("(");
    query.append("select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word"
        + ".definition ");
    query.append("from ");
    query.append("((select pk, STARTTIME from FUcaption where content= " + contetntPk
        + " order by STARTTIME) as caption  ");//caption
    query.append("inner join ");
    query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by "
        + "Caption, wordpk) as wordfiltered ");//word
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");// caption_word

    query.append("inner join ");
    query.append("(select * from ");//def_vocab_fluency

    query.append("(select * from ");//def_vocab
    query.append(" (select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION" +
        ".PK = FULINGUISTICPARTOFSPEECH.PK where (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
        " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and " +
        "USE_EXAMPLES=1) as def ");//definition
    query.append("left join ");
    query.append(
        "(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
    query.append(
        "where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");//definition_vacab
    query.append("left join ");
    query.append("(select * from FUFLUENCY_A  ) fluency ");// fluency
    query.append("on def_vocab.pk=fluency.DEFINITION ");
    // With hasValidDataForZhCn the definition needs correct answers at both levels; otherwise at
    // either level. Every branch compares fluency columns, so a definition with no FUFLUENCY_A row
    // yields NULL here and is dropped, and the left join behaves like an inner join in this query.
    if (hasValidDataForZhCn) {
        query.append("where (fluency.L1_CORR_QUIZ > 0 AND fluency.L2_CORR_QUIZ > 0) ");
    }else
    query.append("where (fluency.L1_CORR_QUIZ > 0 OR fluency.L2_CORR_QUIZ > 0) ");
    query.append("AND (fluency.due > 0 ");
    query.append("AND ");
    // Due is compared in epoch seconds taken at build time. At 5,000,123 ms the clause reads
    // "fluency.due<=5000", so a due of 5000 is included and 5001 is not, and a due of 0 is
    // excluded by the "due > 0" test. The closing "))" ends both the due group and the
    // def_vocab_fluency subquery.
    query.append("fluency.due<="+System.currentTimeMillis()/1000+" )) ");
    query.append("def_vocab_fluency ");
    query.append("on caption_word.definition=def_vocab_fluency.pk ");
    query.append("order by def_vocab_fluency.due)" + "");
    query.append(" where definition > -1 ");
    if (countRFRDefinitions != COUNT_ALL) {
      query.append("limit ");
      query.append(countRFRDefinitions);
    }
    return query;
  }

  /**
   * Query for return all definitions which not yet no understood Content definition - the list
   * contains the UNIQUE word for every caption in the Content. The definitions must have error from
   * previous quiz which where not passed (no 3 correct answers in row) and the current alredy know
   * status is negative or undefined.
   * @param contetntPk
   * @param userId - currently logged user id
   * @param maxCount - max count to return items
   * @param obveNiaConfig - obveNia setting for specific
   * language
   * @return - return all definitions which not yet no understood Content definition
   */
  public static StringBuilder queryContentNotUnderstoodWords(long contetntPk, Long userId,
      int maxCount, ObveNiaConfig obveNiaConfig) {
    // Follows the shared nesting, and the fluency filter chosen below decides which partly learned
    // definitions pass. maxCount is always written as the limit, with no COUNT_ALL check.
    StringBuilder query = new StringBuilder();
    query.append("select distinct definition from ");
    query.append("(");
    query.append(
        "select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word"
            + ".definition ");
    query.append("from ");
    query.append("((");
    query.append("select pk, STARTTIME from FUcaption where content= " + contetntPk
        + " order by STARTTIME) as caption  ");//caption
    query.append("inner join ");
    query.append(
        "(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, " +
            "wordpk) as wordfiltered ");//word
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");// caption_word

    query.append("inner join ");
    query.append("(select * from ");//def_vocab_fluency

    query.append("(select * from ");//def_vocab
    query.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION" +
        ".PK = FULINGUISTICPARTOFSPEECH.PK where ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
        " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null ) and HAS_EXAMPLES=1 and " +
        "USE_EXAMPLES=1) as def ");//definition
    query.append("left join ");
    query.append(
        "(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
    query.append(
        "where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");//definition_vacab
    query.append("left join ");
    query.append("(select * from FUFLUENCY_A  ) fluency ");// fluency
    query.append("on def_vocab.pk=fluency.DEFINITION ");
     // Chinese configs test the counters of the enabled character sets; with both flags set, a
     // definition passes if either counter is in 0..2. Example: L1_CORR_QUIZ 3 with L2_CORR_QUIZ 1
     // passes through the L2 range, while 3 and 3 fails every branch. Because the range starts at
     // 0, a counter of 0 already passes whatever the INCORR tests below say.
     if (obveNiaConfig.isChinese) {
      if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
        query.append(
            "where  (fluency.L1_CORR_QUIZ>=0 and  fluency.L1_CORR_QUIZ<3) or (fluency" +
                ".L2_CORR_QUIZ>=0 and  fluency.L2_CORR_QUIZ<3) ");
        query.append(" OR (fluency.L1_CORR_QUIZ = 0 AND fluency.L1_INCORR_QUIZ > 0)");
        query.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
      } else if (obveNiaConfig.isLatinChar) {
        query.append("where  fluency.L1_CORR_QUIZ>=0 and fluency.L1_CORR_QUIZ<3");
        query.append(" OR (fluency.L1_CORR_QUIZ = 0 AND fluency.L1_INCORR_QUIZ > 0)");

      } else if (obveNiaConfig.isHieroglyphChar) {
        query.append("where  fluency.L2_CORR_QUIZ>=0 and fluency.L2_CORR_QUIZ<3");
        query.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");

      }
    } else {
      // For other languages the range starts at 1, so an L2 counter of 0 passes only with at least
      // one incorrect answer. Example: 0 correct and 2 incorrect is included, 0 and 0 is not, and
      // 3 correct is excluded. A definition with no fluency row fails these comparisons and is
      // left out.
      query.append(" where ( fluency.L2_CORR_QUIZ > 0 AND fluency.L2_CORR_QUIZ < 3)");
      query.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
    }
    query.append(") def_vocab_fluency ");
    query.append("on caption_word.definition=def_vocab_fluency.pk ");
    query.append("order by caption_word.STARTTIME, caption_word.wordPk)" + "");
    query.append(" where definition > -1 ");
    query.append(" limit ");
    query.append(maxCount);
    return query;
  }

  /**
   * Query for return all definitions of the Content which reached the required number of correct
   * quiz answers - the list contains the UNIQUE word for every caption in the Content. The
   * definitions must not be marked as already known.
   * @param contetntPk
   * @param maxCount - max count to return items
   * @param obveNiaConfig - obveNia
   * setting for specific language
   * @return - return all understood definitions of the Content
   */
  public static StringBuilder queryContentUnderstoodDefinitions(long contetntPk, int maxCount,
      ObveNiaConfig obveNiaConfig, long userId) {
    // Same nesting as the other content definition queries. The fluency threshold below depends on
    // how many quiz rounds the config enables, and maxCount is always written as the limit.
    StringBuilder query = new StringBuilder();
    query.append("select distinct   definition from ");
    query.append("(");
    query.append(
        "select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word"
            + ".definition ");
    query.append("from ");
    query.append("((select pk, STARTTIME from FUcaption where content= " + contetntPk
        + " order by STARTTIME) as caption  ");//caption
    query.append("inner join ");
    query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by "
        + "Caption, wordpk) as wordfiltered ");//word
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");// caption_word

    query.append("inner join ");

    query.append("(select * from ");//def_vocab_fluency

    query.append("(select * from ");//def_vocab

    query.append(" (select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION" +
        ".PK = FULINGUISTICPARTOFSPEECH.PK where (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
        " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null ) and HAS_EXAMPLES=1 and " +
        "USE_EXAMPLES=1) as def ");//definition
    query.append("left join ");
    query.append(
        "(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
    query.append(
        "where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");//definition_vacab
    query.append("left join ");
    query.append("(select * from FUFLUENCY_A ) fluency ");// fluency
    query.append("on def_vocab.pk=fluency.DEFINITION ");


    // The threshold is 3 when wq3LearnEnabled, else 2 when wq2LearnEnabled, else 1. Example: wq3
    // off and wq2 on, on a non-Chinese config, gives "where fluency.L2_CORR_QUIZ>=2".
    int count;
    if (obveNiaConfig.wq3LearnEnabled) {
      count = 3;
    } else if (obveNiaConfig.wq2LearnEnabled) {
      count = 2;
    } else {
      count = 1;
    }
    if (obveNiaConfig.isChinese) {
      // With both Chinese character sets enabled, both counters must reach the threshold; with
      // only one enabled, only its counter is tested.
      if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
        query.append("where fluency.L1_CORR_QUIZ>=");
        query.append(count);
        query.append(" and fluency.L2_CORR_QUIZ>=");
        query.append(count);
      } else if (obveNiaConfig.isLatinChar) {
        query.append("where  fluency.L1_CORR_QUIZ>=");
        query.append(count);
      } else if (obveNiaConfig.isHieroglyphChar) {
        query.append("where  fluency.L2_CORR_QUIZ>=");
        query.append(count);
      }
    } else {
      query.append("where fluency.L2_CORR_QUIZ>=");
      query.append(count);
    }
    query.append(") def_vocab_fluency ");
    query.append("on caption_word.definition=def_vocab_fluency.pk ");
    query.append("order by caption_word.STARTTIME, caption_word.wordPk) ");
    query.append("where definition > -1 ");
    query.append("limit ");
    query.append(maxCount);
    return query;
  }

  /**
   * Lists the distinct definitions of the content's featured words that the user has marked
   * already known, with no limit. Here the FuVocab filter requires a row with ISALREADYKNOWN=1.
   * The fluency left join carries no filter, so it only supplies the due column that orders the
   * inner rows.
   */
  public static StringBuilder queryContentAlreadyKnownDefinitions(Long userId,
      Long contetntPk) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT DISTINCT definition FROM");
    query.append(" (SELECT caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, " +
        "caption_word.definition");
    query.append(" FROM ((select pk, STARTTIME from FUcaption where content=" + contetntPk);
    query.append(" order by STARTTIME) as caption");// caption
    query.append(" inner join (select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0" +
        "  order by Caption, wordpk) as wordfiltered");// word
    query.append(" on caption.pk=wordfiltered.CAPTION) as caption_word");// caption_word
    query.append(" inner join");
    query.append(" (select * from");

    query.append(" (select * from");
    query.append(" (select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDefinition" +
        ".PK = FULINGUISTICPARTOFSPEECH.PK  where ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
        " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and " +
        "USE_EXAMPLES=1) as def");// definition
    query.append(" left join (select * from FuVocab  where  user=");
    query.append(userId);
    query.append(" ) vocab on def.pk=vocab.definition");

    query.append(" where vocab.ISALREADYKNOWN=1 AND vocab.pk not null) as def_vocab");
    query.append(" left join (select * from FUFLUENCY_A  ) fluency");// fluency
    query.append(" on def_vocab.pk=fluency.DEFINITION");
    query.append("  )  def_vocab_fluency");
    query.append(" on caption_word.definition=def_vocab_fluency.pk");
    query.append(" order by def_vocab_fluency.due)");
    query.append(" where definition > -1");
    return query;
  }

  /**
   * Lists every distinct definition id linked to a featured, non-ignored word of the content,
   * keeping only the shared part-of-speech and example filters. No user, vocab or fluency data is
   * read, so the result is the same for every user, and the inner selects have no ORDER BY.
   */
  public static StringBuilder queryAllContentDefinitions(long contentId) {
    StringBuilder query = new StringBuilder();
    query.append("select distinct definition from ");// def
    query.append(
        "(select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word" +
            ".definition ");// caption_word
    query.append("from ");
    query.append("((select pk, STARTTIME from FUcaption where content=" + contentId + ")" +
        " as caption ");// caption
    query.append("inner join ");// caption_word
    query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and " + "IGNORED=0) as " +
        "wordfiltered ");// word
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");// caption_word
    query.append("inner join ");// def
    query.append(
        " (select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION" +
            ".PK = FULINGUISTICPARTOFSPEECH.PK " +
            "where  (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') " +
            "OR (FULINGUISTICPARTOFSPEECH.NAME is null)) ");// definition
    query.append("and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
    query.append("on caption_word.definition=def.pk) ");// caption_word
    query.append("where definition > -1 ");
    return query;
  }

  /**
   * Query for return all already marked as 'already known' definitions from the caption list
   * @param ids - list of definitions id
   * @param userId - currently logged user id
   * @return - all already marked as 'already known' definitions from the caption list
   */
  public static StringBuilder queryAlreadyKnownDefinitionsWithIds(List<Long> ids, long userId) {
    // The IN list comes from convertIdsList, so a null or empty ids list produces "DEFINITION IN
    // ()".
    StringBuilder query = new StringBuilder();
    query.append("SELECT DEFINITION FROM FUVOCAB");
    query.append(" WHERE  user =");
    query.append(userId);
    query.append(" AND FUVOCAB.DEFINITION IN (");
    query.append(convertIdsList(ids));
    query.append(")");
    query.append(" AND FUVOCAB.ISALREADYKNOWN = 1");
    return query;
  }

  //Captions
  public static StringBuilder queryAllContentCaptions(long contetntPk) {
    // Returns only caption primary keys, limited to captions with at least one word and more than
    // one unique word. The caption queries below repeat these two conditions.
    StringBuilder query = new StringBuilder();
    query.append("SELECT DISTINCT FUCAPTION.PK");
    query.append(" FROM FUCAPTION ");
    query.append(" WHERE (FUCAPTION.CONTENT = " + String.valueOf(contetntPk));
    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1" + " )");
    return query;
  }

  /**
   * Query to get all NOT learned captions of the content which have more than one unique word
   * @param contetntPk
   * @return - query for the not learned captions
   */
  public static StringBuilder queryNotLearnedCaptions(long contetntPk) {
    // Captions are left-joined to fluency by caption. A caption is kept when it has no fluency row
    // or both correct counters are zero, and it is not marked already known. The explicit null
    // checks are needed because a caption without fluency has NULL in every FUFLUENCY_A column
    // after the join.
    StringBuilder query = new StringBuilder();
    query.append(
        "SELECT FUCAPTION.PK, FUCAPTION.HASH, FUCAPTION.CONTENT, FUCAPTION.WORDS_COUNT, " +
            "FUFLUENCY_A.L1_CORR_QUIZ, FUFLUENCY_A.L2_CORR_QUIZ");
    query.append(" FROM FUCAPTION ");
    query.append(" LEFT JOIN FUFLUENCY_A");
    query.append(" ON FUCAPTION.PK = FUFLUENCY_A.CAPTION");
    query.append(" WHERE (FUCAPTION.CONTENT = " + String.valueOf(contetntPk));
    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1" + " )");
    query.append(
        " AND (FUFLUENCY_A.PK is null OR (  " + "FUFLUENCY_A.L1_CORR_QUIZ = 0 AND FUFLUENCY_A" +
            ".L2_CORR_QUIZ = 0" + " ))");
    query.append(" AND (FUFLUENCY_A.ALREADYKNOWN is null OR FUFLUENCY_A.ALREADYKNOWN = 0)");

    return query;
  }

  /**
   * Keeps captions with a fluency row, a correct answer at either level, no already-known mark,
   * and a due time still in the future. It differs from
   * queryReadyForReviewCaptionsWithMultipleWords only by DUE > now instead of DUE <= now, so the
   * two split reviewed captions at the current epoch second. Example: built at 5,000,123 ms, a
   * caption due at 5001 appears here and one due at 5000 appears in the review query.
   */
  public static StringBuilder queryLearnedCaptionsWithMultipleWords(long contetntPk) {
    StringBuilder query = new StringBuilder();
    query.append(
        "SELECT FUCAPTION.PK, FUCAPTION.HASH, FUCAPTION.CONTENT, FUCAPTION.WORDS_COUNT, " +
            "FUFLUENCY_A.L1_CORR_QUIZ, FUFLUENCY_A.L2_CORR_QUIZ");
    query.append(" FROM FUCAPTION ");
    query.append(" LEFT JOIN FUFLUENCY_A");
    query.append(" ON FUCAPTION.PK = FUFLUENCY_A.CAPTION");

    query.append(" WHERE (FUCAPTION.CONTENT = " + String.valueOf(contetntPk));

    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1" + " )");

    query.append(" AND (FUFLUENCY_A.PK not null AND ( FUFLUENCY_A.L1_CORR_QUIZ > 0 OR " +
        "FUFLUENCY_A.L2_CORR_QUIZ > 0) AND (FUFLUENCY_A.ALREADYKNOWN is null OR FUFLUENCY_A" +
        ".ALREADYKNOWN = 0) AND (FUFLUENCY_A.DUE > 0 AND FUFLUENCY_A.DUE > " +
        (System.currentTimeMillis() / 1000) + " ))");

    return query;
  }

  /**
   * Counterpart of the previous query, using DUE <= the current epoch second. DUE > 0 is still
   * required, so a caption with due 0 falls in neither list.
   */
  public static StringBuilder queryReadyForReviewCaptionsWithMultipleWords(long contetntPk) {
    StringBuilder query = new StringBuilder();
    query.append(
        "SELECT FUCAPTION.PK, FUCAPTION.HASH, FUCAPTION.CONTENT, FUCAPTION.WORDS_COUNT, " +
            "FUFLUENCY_A.L1_CORR_QUIZ, FUFLUENCY_A.L2_CORR_QUIZ");
    query.append(" FROM FUCAPTION ");
    query.append(" LEFT JOIN FUFLUENCY_A");
    query.append(" ON FUCAPTION.PK = FUFLUENCY_A.CAPTION");
    query.append(" WHERE (FUCAPTION.CONTENT = " + String.valueOf(contetntPk));
    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1" + " )");
    query.append(" AND (FUFLUENCY_A.PK not null AND ( FUFLUENCY_A.L1_CORR_QUIZ > 0 OR " +
        "FUFLUENCY_A.L2_CORR_QUIZ > 0) AND (FUFLUENCY_A.ALREADYKNOWN is null OR FUFLUENCY_A" +
        ".ALREADYKNOWN = 0) AND (FUFLUENCY_A.DUE > 0 AND FUFLUENCY_A.DUE <= " +
        (System.currentTimeMillis() / 1000) + " ))");
    return query;
  }

  /**
   * Keeps captions whose fluency row is marked already known. Captions with no fluency row are
   * excluded by "PK not null", and no correct-answer or due test applies.
   */
  public static StringBuilder queryAlreadyKnownCaptions(long contetntPk) {
    StringBuilder query = new StringBuilder();
    query.append(
        "SELECT FUCAPTION.PK, FUCAPTION.HASH, FUCAPTION.CONTENT, FUCAPTION.WORDS_COUNT, " +
            "FUFLUENCY_A.L1_CORR_QUIZ, FUFLUENCY_A.L2_CORR_QUIZ");
    query.append(" FROM FUCAPTION ");
    query.append(" LEFT JOIN FUFLUENCY_A");
    query.append(" ON FUCAPTION.PK = FUFLUENCY_A.CAPTION");

    query.append(" WHERE (FUCAPTION.CONTENT = " + String.valueOf(contetntPk));

    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1" + " )");

    query.append(" AND (FUFLUENCY_A.PK not null AND FUFLUENCY_A" + ".ALREADYKNOWN = 1" + " ) ");

    return query;
  }

  /**
   * Finds contents whose summary, or any caption's English text, contains value; quotes in value
   * are doubled by escapeSqlLiteral. The left join gives one row per caption, so DISTINCT
   * collapses a content that matched through several captions. preferedQuizLevels is inserted raw
   * as an IN list and joined with OR, so a listed difficulty returns the content even when no text
   * matches. A limit of zero or less leaves the result unbounded.
   */
  public static StringBuilder querySearchContentAndCaptions(String value, int limit,
      String preferedQuizLevels) {

    StringBuilder query = new StringBuilder();

    query.append(
        "select distinct content.PK,content.DIFFICULTY,content.PREMIUM_PLAN,content"
            + ".CONTENT_TYPE,content.DURATIONHMS,content.TITLE_ENG,content.FEATURED_WORDS");
    query.append(" from FuContent as content");

    query.append(" left join FuCaption as caption");
    query.append(" on content.PK = caption.CONTENT");

    query.append(" where caption.ENGTEXT like '%");
    query.append(escapeSqlLiteral(value));
    query.append("%'");

    query.append(" or content.SUMMARY like '%");
    query.append(escapeSqlLiteral(value));
    query.append("%'");

    if (!TextUtils.isEmpty(preferedQuizLevels)) {
      query.append(" or content.DIFFICULTY IN (");
      query.append(preferedQuizLevels);
      query.append(")");
    }

    if (limit > 0) {
      query.append(" limit ");
      query.append(limit);
    }

    return query;
  }

  /**
   * Finds definitions whose simplified entity or English definition contains value. The two
   * alternatives are parenthesised so the AND filters below apply to both. GROUP BY ENTITY_SIMPL
   * returns one row per simplified entity, ordered by FREQUENCY descending. LOCKED=1 is required
   * only for high-difficulty content, and a limit of zero or less means no limit.
   */
  public static StringBuilder querySearchWords(String value, int limit,
      boolean highDifficultyContent) {
    StringBuilder query = new StringBuilder();

    query.append("select distinct T.PK,T.ENGDEFINITION,T.ENTITY_SIMPL ");
    query.append("FROM FUDEFINITION as T ");
    query.append("where ");
    query.append("(T.ENTITY_SIMPL like '%");
    query.append(escapeSqlLiteral(value));
    query.append("%' ");
    query.append("or T.ENGDEFINITION like '%");
    query.append(escapeSqlLiteral(value));
    query.append("%') ");
    if (highDifficultyContent) {
      query.append("and T.LOCKED=1 ");
    }
    query.append("and T.HAS_EXAMPLES=1 ");
    query.append("and T.USE_EXAMPLES=1 ");
    query.append("GROUP BY T.ENTITY_SIMPL ");
    query.append("order by T.FREQUENCY DESC ");

    if (limit > 0) {
      query.append("limit ");
      query.append(limit);
    }

    Timber.d("querySearchWords %s", query.toString());

    return query;
  }



  /**
   * Counts distinct definitions with at least one correct quiz answer at either level, excluding
   * those this user marked already known. The user test sits in the ON clause rather than WHERE.
   * Definitions with no FuVocab row for this user therefore stay in with v.pk null and are
   * counted; in WHERE, those rows would be dropped.
   */
  public static StringBuilder queryFluencyLearned(int userId) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT count(DISTINCT(f.definition)) ");
    query.append("FROM FUFLUENCY_A f ");
    query.append("LEFT JOIN fuvocab v ");
    query.append("ON f.definition = v.definition ");
    query.append("AND v.user = " + userId + " ");
    query.append("WHERE ");
    query.append("(v.pk IS NULL OR v.isalreadyknown = 0) ");
    query.append("AND f.definition > 0 ");
    query.append("AND f.definition <> '' ");
    query.append("AND (f.l1_corr_quiz > 0 OR f.l2_corr_quiz > 0)");
    return query;
  }
  /**
   * Counts this user's FuVocab rows marked already known. Each row counts once, with no DISTINCT
   * on definition.
   */
  public static StringBuilder queryVocabLearned(int userId) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT count(*) ");
    query.append("FROM fuvocab ");
    query.append("WHERE isalreadyknown = 1 AND user = " + userId);
    return query;
  }

  /**
   * Joins the ids with ", " for an SQL IN list. Example: [3, 7, 9] becomes "3, 7, 9", a single id
   * gives "3", and a null or empty list gives an empty string. The separator is skipped after the
   * last index, so no trailing comma is written.
   */
  public static String convertIdsList(List<Long> listOfIds) {
    StringBuilder queryParams = new StringBuilder();
    if (listOfIds != null && !listOfIds.isEmpty()) {
      for (int i = 0; i < listOfIds.size(); i++) {
        queryParams.append(listOfIds.get(i));
        if (i != listOfIds.size() - 1) {
          queryParams.append(", ");
        }
      }
    }
    return queryParams.toString();
  }


  /**
   * Lists distinct definitions of the content's featured words that the user has not marked known
   * and that have no fluency row or zero correct answers at both levels. Unlike
   * queryContentNewWords, it tests L1 and L2 together, has no config branch and no limit, and the
   * outer level has no ORDER BY.
   */
  public static StringBuilder queryContentNotLearnedWords(long userId, long contetntPk){
    StringBuilder query = new StringBuilder();
    query.append("select distinct   definition from ");
    query.append("(");
    query.append("select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
    query.append("from ");
    query.append("((select pk, STARTTIME from FUcaption where content= " + contetntPk
        + " order by STARTTIME) as caption  ");//caption
    query.append("inner join ");
    query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");//word
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");// caption_word
    query.append("inner join ");
    query.append("(select * from ");
    query.append("(select * from ");
    query.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION" +
        ".PK = FULINGUISTICPARTOFSPEECH.PK where  (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
        " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and " +
        "USE_EXAMPLES=1) as def ");//definition
    query.append("left join ");
    query.append("(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
    query.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");//definition_vacab
    query.append("left join ");
    query.append("(select * from FUFLUENCY_A ) as fluency ");// fluency
    query.append("on def_vocab.pk=fluency.DEFINITION ");
    query.append("where (fluency.L1_CORR_QUIZ = 0 AND fluency.L2_CORR_QUIZ = 0) OR fluency.pk is null ) as def_vocab_fluency ");
    query.append("on caption_word.definition=def_vocab_fluency.pk )");// caption_word
    query.append(" where definition > -1 ");
    return query;
  }

  /**
   * Query for all featured definitions of the content which are not marked as already known,
   * without any fluency filter
   */
  public static StringBuilder getQueryOtherWordsToLearn(long userId, long contetntPk) {
    // Same caption-word and def_vocab nesting as the other content queries, but def_vocab joins
    // caption_word directly. No FUFLUENCY_A table is involved and no limit is applied.
    StringBuilder query = new StringBuilder();
    query.append("select distinct   definition from ");
    query.append("(");
    query.append("select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
    query.append("from ");
    query.append("((select pk, STARTTIME from FUcaption where content= " + contetntPk
        + " order by STARTTIME) as caption  ");//caption
    query.append("inner join ");
    query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");//word
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");// caption_word
    query.append("inner join ");
    query.append("(select * from ");//def_vocab
    query.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION" +
        ".PK = FULINGUISTICPARTOFSPEECH.PK where ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
        " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and " +
        "USE_EXAMPLES=1) as def ");//definition
    query.append("left join ");
    query.append("(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
    query.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");
    query.append("on caption_word.definition=def_vocab.pk ");
    query.append(")");
    query.append(" where definition > -1 ");
    return query;
  }

  /**
   * Delegates with a null part of speech, so the built query has no part-of-speech filter.
   */
  public static StringBuilder getQueryNotContentNotPartOfSpeech(String ids, String simplify,
      int limit, String pinyin) {
    return getQueryFakeResultsNotContentPartOfSpeech(ids, simplify, limit, null, pinyin);
  }

  /**
   * Query for random definitions used as wrong answers, excluding the given definition ids and
   * simplified entities (and pinyin, if given)
   */
  public static StringBuilder getQueryFakeResultsNotContentPartOfSpeech(String ids,
      String simplify, int limit, String partOfSpeech, String pinyin) {
    // Joins every word to its definition, so candidates come from all content, not one. ids,
    // simplify and pinyin are inserted as given; each must already be a comma-separated SQL list,
    // with quotes where the column holds text. Only partOfSpeech is escaped here. The ifnull
    // length test drops definitions whose simplified entity is empty as well as null.
    StringBuilder query = new StringBuilder();
    query.append("select definition.pk from( (select * from FUWORD) word join (select  * from " +
        "FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = " +
        "FULINGUISTICPARTOFSPEECH.PK ) definition on word.definition=definition.pk ) where ");
    query.append("definition.pk not in (" + ids + ")  ");
    query.append("and definition.pk > -1  ");
    query.append(" and ");
    query.append("definition.ENTITY_SIMPL not in (" + simplify + ")  ");
    query.append(" and ");
    query.append(" definition.ENTITY_SIMPL not null ");
    query.append(" and ");
    query.append(" not(ifnull(length(definition.ENTITY_SIMPL ), 0) = 0)");
    // A definition with no part-of-speech row has a NULL name, and it is kept alongside those
    // whose name equals partOfSpeech.
    if (partOfSpeech != null) {
      query.append(" AND ( definition.NAME='" + escapeSqlLiteral(partOfSpeech)
          + "' OR definition.NAME is null) ");
    }
    if (pinyin != null && pinyin.length() > 0) {
      query.append(" and ");
      query.append("not(ifnull(length(definition.PHRASEPINYIN ), 0) = 0)");
      query.append(" AND definition.PHRASEPINYIN not in (" + pinyin + ")  ");
    }
    // Grouping by pinyin when pinyin exclusions were given, and by simplified entity otherwise,
    // returns one row per distinct value, so no two sampled rows share that text. ORDER BY
    // RANDOM() then decides which rows the limit keeps.
    if (pinyin != null && pinyin.length() > 0) {
      query.append("group by definition.PHRASEPINYIN ");
    } else {
      query.append("group by definition.ENTITY_SIMPL ");
    }
    query.append("ORDER BY RANDOM() ");
    query.append("limit ");
    query.append(limit);
    return query;
  }

  /**
   * Query for three random definitions with the same part of speech as the given one, used as
   * wrong answers; taken from the current content unless a word to exclude is given
   */
  public static StringBuilder getFakeDefinitionCurrentContentCurrentPartOfSpeech(long contentId,
      DefinitionViewModel definition, String pinyin, String excludeFromQueryForWord) {
    // Nests captions with their words and joins them to definitions other than the given one that
    // share its part of speech or have none. It then groups the rows and samples three at random.
    StringBuilder query = new StringBuilder();
    query.append("select definition ");
    query.append("from ( ");
    query.append("select caption_word.content, caption_word.definition, def_vocab.ENTITY_SIMPL , " +
        "def_vocab.PHRASEPINYIN");
    query.append(" from ((select pk, content from FUcaption ");
    // With a word to exclude, the content filter is left out and candidates come from every
    // caption; without one, only captions of contentId are used.
    if (TextUtils.isEmpty(excludeFromQueryForWord)) {
      query.append(" where content=");
      query.append(contentId);
    }
    query.append(") as caption ");
    query.append("join (select * from FuWord ) word ");
    query.append("on caption.pk=word.CAPTION) as caption_word ");
    query.append("join ");
    query.append("(select  * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON " +
        "FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where ");
    // The definition id is written unquoted. The given definition's simplified entity is excluded
    // by a LIKE with no wildcards, so only that exact text is removed, not longer entities
    // containing it.
    query.append("FUDefinition.pk not in (" + definition.getDefinitionId() + ")  ");
    query.append(" and ");
    query.append("not(ifnull(length(ENTITY_SIMPL ), 0) = 0)");
    query.append(" and ");
    query.append(" not (ENTITY_SIMPL like '" + escapeSqlLiteral(definition.getEntitySimplify())
        + "' )");
    // The pinyin argument only switches this filter on. The text actually excluded is the
    // definition's own phrase pinyin, and candidates without pinyin are dropped.
    if (!TextUtils.isEmpty(pinyin)) {
      query.append(" and ");
      query.append("not(ifnull(length(PHRASEPINYIN ), 0) = 0)");
      query.append(" and ");
      query.append(" not (PHRASEPINYIN like '" + escapeSqlLiteral(definition.getPhrasePinyin())
          + "' )");
    }
    query.append(" and ");
    query.append(" ENTITY_SIMPL not null ");
    // The surrounding % signs make this exclude any candidate whose simplified entity contains the
    // word anywhere.
    if (!TextUtils.isEmpty(excludeFromQueryForWord)) {
      query.append(" and not (ENTITY_SIMPL like '%" + escapeSqlLiteral(excludeFromQueryForWord)
          + "%') ");
    }
    query.append(" AND ((FULINGUISTICPARTOFSPEECH.NAME='"
        + escapeSqlLiteral(definition.getPartOfSpeech())
        + "') OR FULINGUISTICPARTOFSPEECH.NAME is null))");
    query.append("as def_vocab ");
    query.append("on caption_word.definition=def_vocab.pk ");
    query.append(") ");
    query.append("where definition > -1 ");
    // As in getQueryFakeResultsNotContentPartOfSpeech, the grouping column depends on whether
    // pinyin was given, and at most three distinct rows are returned.
    if (pinyin != null && pinyin.length() > 0) {
      query.append("group by PHRASEPINYIN ");
    } else {
      query.append("group by ENTITY_SIMPL ");
    }
    query.append("ORDER BY RANDOM() ");
    query.append("limit 3");
    return query;
  }

  /**
   * Lists the distinct definition ids linked to any word of the content's captions. Unlike the
   * other content queries, it applies no featured, ignored, part-of-speech, example, vocab or
   * fluency filter.
   */
  public static StringBuilder getDefinitionCurrentContent(long contentId) {
    StringBuilder query = new StringBuilder();
    query.append("select distinct   definition from ");
    query.append("(select caption_word.pk, caption_word.wordPk, caption_word.definition ");
    query.append("from ((select pk from FUcaption where content= ");
    query.append(contentId);
    query.append(") as caption  ");
    query.append("inner join ");
    query.append("(select pk as wordpk, * from FuWord ) as wordfiltered ");
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ) ");
    query.append("where definition > -1");
    return query;
  }

  /**
   * Selection for the captions of the content usable in questions: with more than one unique
   * word, downloaded words and not marked as already known; one caption per hash
   */
  public static StringBuilder getCaptionQuestionsForContent(long contentPk) {
    // Returns a selection fragment with no SELECT or WHERE keyword, written to follow WHERE in a
    // query on the caption table. It keeps captions of the content that have words, more than one
    // unique word and downloaded words. Any caption listed in FUFLUENCY_A as already known is
    // excluded, and the trailing GROUP BY HASH leaves one row per caption hash.
    StringBuilder query = new StringBuilder();
    query.append(" CONTENT=");
    query.append(contentPk);
    query.append(" ");
    query.append("and WORDS_COUNT > 0 ");
    query.append("and UNIQUE_WORDS > 1 ");
    query.append("and AREWORDSDOWNL = 1 ");
    query.append("and PK not in ");
    query.append("( select CAPTION from FUFLUENCY_A ");
    query.append("where ALREADYKNOWN =1) ");
    query.append("group by HASH ");
    return query;
  }

  // Doubles single quotes so the value can be placed inside a quoted SQL literal
  private static String escapeSqlLiteral(String value) {
    // Example: "it's" becomes "it''s". A null value is returned unchanged, and
    // StringBuilder.append then writes it as the text null.
    return value == null ? null : value.replace("'", "''");
  }
}
