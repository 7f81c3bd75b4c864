/*
 * Counts and lists the vocabulary definitions and captions available to a game session by building
 * raw SQL strings, running them on the greenDAO database and wrapping the results in RxJava
 * Observables. In content mode the definition queries walk from one content's captions through its
 * featured, non-ignored words to definitions; in flashcard mode they go through the flashcard-word
 * rows of one flashcard. Most counts use a two-stage pipeline: a cursor pass reads primary keys
 * from the first result column, then a DAO query with an IN filter loads the entities, and a
 * static helper turns the list into a size with null read as zero. Caption queries also drop rows
 * whose hash was already seen. Time filters compare FUFLUENCY_A.DUE with the current time in
 * seconds, taken when the query string is built.
 */
package com.galvenor.fluentu.utils.game.plan.items;

import android.database.Cursor;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.GameModeType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.SqlQueries;

import com.galvenor.fluentu.utils.queries.FlashcardQueryUtil;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import logging.Logger2;

/**
 * Holds no state besides the two DAOs, so every count runs fresh queries and reflects the database
 * at subscription time.
 */
public class GameItemsBuilder {

  /**
   * Used for the raw definition and vocab queries and for loading FDefinition entities by primary
   * key.
   */
  private FDefinitionDao fDefinitionDao;

  /**
   * Used for the raw caption queries and for loading FCaption entities by primary key.
   */
  private FCaptionDao fCaptionDao;

  public GameItemsBuilder(FDefinitionDao fDefinitionDao, FCaptionDao fCaptionDao) {
    this.fDefinitionDao = fDefinitionDao;
    this.fCaptionDao = fCaptionDao;
  }

  /**
   * The query must return the caption PK in column 0 and its HASH in column 1, because
   * queryUniqueCaptionIds reads them by position; captions sharing a hash are reduced to the first
   * one before loading.
   */
  private Observable<List<FCaption>> getCaptionBaseOnQuery(final StringBuilder query) {
    return Observable.just(query).map(this::queryUniqueCaptionIds).map(this::loadCaptionsFromIds);
  }

  /**
   * The caption-id step of getCaptionBaseOnQuery (the mapping of the emitted query): the unique
   * caption ids the query gives.
   */
  public static List<Long> joinCaptionIds(GameItemsBuilder builder, StringBuilder query, StringBuilder emitted) {
    // Delegates straight to the same step, so the hash de-duplication and the column layout rules
    // of queryUniqueCaptionIds apply here too.
    return builder.queryUniqueCaptionIds(query);
  }

  /**
   * The query is turned into a String at once, and its first column must hold the definition id
   * read by queryDefinitionIds; ids with no matching FDefinition row are dropped by the load step.
   */
  private Observable<List<FDefinition>> getDefinitionBaseOnQuery(final StringBuilder query) {
    return Observable.just(query.toString())
            .map(this::queryDefinitionIds).map(this::loadDefinitionsFromIds);
  }

  /**
   * Looks for definitions in this content that the user has not marked known: no FuVocab row for
   * the user, or one with ISALREADYKNOWN=0. The definition must not be tagged 'interj.' or 'final'
   * (untagged passes), and HAS_EXAMPLES and USE_EXAMPLES must both be 1.
   */
  public Observable<Boolean> checkContentContinueLearnAvailable(long userId, long contentId, boolean didGoneToGame) {
    StringBuilder query = new StringBuilder();
    query.append("select distinct   definition from ");
    query.append("(select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
    query.append("from ((select pk, STARTTIME from FUcaption where content= " + contentId + " order by STARTTIME) as caption  ");
    query.append("inner join ");
    query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");
    query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");
    query.append("inner join ");
    query.append("(select * from ");
    query.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
    query.append("left join ");
    query.append("(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
    query.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");
    query.append("on caption_word.definition=def_vocab.pk ");
    query.append(")");

    // Drops rows whose definition value is -1 or lower, so only real definition ids count.
    query.append(" where definition > -1 ");

    // The raw query runs inside flatMap, so the database work happens on whatever scheduler the
    // subscriber uses.
    return Observable.just(query).flatMap(q -> {
      Cursor cursor = fDefinitionDao.getDatabase().rawQuery(q.toString(), new String[0]);
      boolean isHasDefinitions = false;

      // Only the row count matters, so the cursor is never iterated.
      if (cursor != null && cursor.getCount() > 0) {
        isHasDefinitions = true;
      }
      // The cursor is closed before either branch returns, so no path leaves it open.
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
      if (isHasDefinitions) {
        return Observable.just(true);
      } else {
        // With no unknown definitions left, the answer is true only if the user has already been
        // to the game and at least one caption matches SqlQueries.contentFilterSql for this
        // content; otherwise it is false.
        if (didGoneToGame) {
          QueryBuilder queryBuilder = fCaptionDao.queryBuilder();
          queryBuilder.where(new WhereCondition.StringCondition(SqlQueries.contentFilterSql(contentId).toString()));

          // The caption list is fetched eagerly here, and an error signalled later in the mapping
          // becomes false instead of an error.
          return Observable.just(queryBuilder.list())
                  .map(GameItemsBuilder::hasItems).onErrorReturn(GameItemsBuilder::returnFalse);
        } else {
          return Observable.just(false);
        }
      }
    });
  }

  /**
   * Answers whether every id in Ids has a FuVocab row for this user with ISALREADYKNOWN=1. For Ids
   * [3, 7, 9] where only 3 and 9 are known, two rows come back and 2 != 3 gives false.
   */
  public Observable<Boolean> checkDefinitionsAlreadyKnownByIds(final List<Long> Ids, final Long user) {
    StringBuilder query = new StringBuilder()
            .append("SELECT DEFINITION FROM FUVOCAB")
            .append(" WHERE  user =" + user.longValue())
            .append(" AND FUVOCAB.DEFINITION IN (");

    StringBuilder idBuilder = new StringBuilder();
    // Joins the ids with ", ", so [3, 7, 9] becomes "3, 7, 9" inside the IN list; when Ids is
    // empty the parentheses stay empty.
    if (Ids != null && !Ids.isEmpty()) {
      for (int i = 0; i < Ids.size(); i++) {
        idBuilder.append(Ids.get(i));
        if (i != Ids.size() - 1) {
          idBuilder.append(", ");
        }
      }
    }

    query.append(idBuilder.toString()).append(")")
            .append(" AND FUVOCAB.ISALREADYKNOWN = 1");
    // The query runs at subscription, and each row's first column, the DEFINITION, is collected.
    return Observable.just(query.toString()).map(q -> {
      List<Long> ids = new ArrayList<>();
      Cursor cursor = fDefinitionDao.getDatabase().rawQuery(q, new String[0]);

      if (cursor != null) {
        try {
          while (cursor.moveToNext()) {
            int index = 0;
            Long pk = cursor.getLong(index++);
            ids.add(pk);
          }
        } finally {
          cursor.close();
        }
      }
      // The check compares counts only, so duplicate ids in Ids, or more than one vocab row for
      // the same definition, change the outcome.
      return Ids.size() == ids.size();
    });
  }

  /**
   * Content mode counts definitions in the content that the user has marked known, plus known
   * captions when didGoneToGame is set; flashcard mode counts the flashcard's known definitions.
   * For example 5 known definitions and 3 known captions give 8 after the game and 5 before it.
   */
  public Observable<Integer> countAlreadyKnownDefinitions(long userId, GameMode gameMode, boolean didGoneToGame) {
    Long userIdD = userId;
    StringBuilder query = new StringBuilder();

    if (gameMode.getGameModeType() == GameModeType.CONTENT) {
      Long contentId = gameMode.getId();
      query.append("SELECT DISTINCT definition FROM");
      query.append(" (SELECT caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition");

      query.append(" FROM ((select pk, STARTTIME from FUcaption where content=");
      query.append(contentId);

      query.append(" order by STARTTIME) as caption");

      query.append(" inner join (select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered");
      query.append(" on caption.pk=wordfiltered.CAPTION) as caption_word");

      query.append(" inner join");
      query.append(" (select * from");
      query.append(" (select * from");

      query.append(" (select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDefinition.PK = FULINGUISTICPARTOFSPEECH.PK ");

      query.append(" where ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def");

      query.append(" left join");
      query.append(" (select * from FuVocab  where  user=");
      query.append(userIdD);
      query.append(" ) vocab on def.pk=vocab.definition");

      // Requiring vocab.pk to be non-null turns the left join into a match on an existing vocab
      // row marked known.
      query.append(" where vocab.ISALREADYKNOWN=1 AND vocab.pk not null) as def_vocab");
      // The fluency join does not filter rows; it only supplies the due column for the ORDER BY
      // below.
      query.append(" left join (select * from FUFLUENCY_A  ) fluency");
      query.append(" on def_vocab.pk=fluency.DEFINITION  )  def_vocab_fluency");

      query.append(" on caption_word.definition=def_vocab_fluency.pk");
      query.append(" order by def_vocab_fluency.due)");

      query.append(" where definition > -1");

    } else {
      // In flashcard mode the mode id is the flashcard id matched against
      // FUFLASHCARDWORD.FLASHCARD.
      long flashCardNum = gameMode.getId();

      query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
      query.append(" JOIN");

      query.append(" (SELECT * FROM");
      query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK");
      query.append(" WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");


      query.append(" LEFT JOIN");
      query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
      query.append(" ON def.pk=vocab.definition");

      query.append(" WHERE vocab.ISALREADYKNOWN=1 AND vocab.pk not null) as def_vocab");
      query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab.PK");

      query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =");
      query.append(flashCardNum);
      query.append(" AND FUFLASHCARDWORD.definition > -1");
    }

    Logger2.log(query.toString());
    // The count is the number of FDefinition entities loaded, not the raw row count, so ids
    // without a definition row do not count.
    return getDefinitionBaseOnQuery(query)
            .flatMap(definitions -> {
              int size = definitions == null ? 0 : definitions.size();
              if (gameMode.getGameModeType() == GameModeType.CONTENT) {
                long contentId = gameMode.getId();
                StringBuilder captionQuery = new StringBuilder();
                captionQuery.append("SELECT FUCAPTION.PK, FUCAPTION.HASH, FUCAPTION.CONTENT, FUCAPTION.WORDS_COUNT, FUFLUENCY_A.L1_CORR_QUIZ, FUFLUENCY_A.L2_CORR_QUIZ");
                captionQuery.append(" FROM FUCAPTION ");
                captionQuery.append(" LEFT JOIN FUFLUENCY_A");
                captionQuery.append(" ON FUCAPTION.PK = FUFLUENCY_A.CAPTION");
                captionQuery.append(" WHERE (FUCAPTION.CONTENT = ").append(String.valueOf(contentId));
                // Only captions with at least one word and more than one unique word take part,
                // the same rule the other caption counts use.
                captionQuery.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1 )");
                captionQuery.append(" AND (FUFLUENCY_A.PK not null AND FUFLUENCY_A.ALREADYKNOWN = 1 ) ");

                // Already known captions only count once the user has been to the game
                return Observable.just(size)
                        .zipWith(getCaptionBaseOnQuery(captionQuery)
                                .map(GameItemsBuilder::alreadyKnownDefinitionCount), (definitionCount, knownCaptions) -> {
                          // The caption query still runs when didGoneToGame is false, but its
                          // count is replaced by 0; a null count on either side is also read as 0.
                          knownCaptions = didGoneToGame && knownCaptions != null ? knownCaptions : 0;
                          definitionCount = definitionCount != null ? definitionCount : 0;
                          return definitionCount + knownCaptions;
                        });
              } else {
                return Observable.just(size);
              }

            });
  }

  /**
   * Counts captions of the content that have a fluency row, at least one correct L1 or L2 quiz,
   * are not marked already known and are due strictly after now. It differs from countRfrCaptions
   * only in the DUE comparison.
   */
  public Observable<Integer> countLearnedCaptions(long contentId) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT FUCAPTION.PK, FUCAPTION.HASH, FUCAPTION.CONTENT, FUCAPTION.WORDS_COUNT, FUFLUENCY_A.L1_CORR_QUIZ, FUFLUENCY_A.L2_CORR_QUIZ");
    query.append(" FROM FUCAPTION ");
    query.append(" LEFT JOIN FUFLUENCY_A");
    query.append(" ON FUCAPTION.PK = FUFLUENCY_A.CAPTION");
    query.append(" WHERE (FUCAPTION.CONTENT = ").append(String.valueOf(contentId));
    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1 )");
    // The current time is turned from milliseconds to whole seconds to match DUE, so 12345678 ms
    // becomes 12345; the value is fixed when this method is called, not when it is subscribed.
    query.append(" AND (FUFLUENCY_A.PK not null AND ( FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0) AND (FUFLUENCY_A.ALREADYKNOWN is null OR FUFLUENCY_A.ALREADYKNOWN = 0) AND (FUFLUENCY_A.DUE > 0 AND FUFLUENCY_A.DUE > " + System.currentTimeMillis() / 1000 + " ))");

    return getCaptionBaseOnQuery(query).map(GameItemsBuilder::learnedCaptionCount);
  }

  /**
   * Counts definitions the user has not marked known whose fluency row shows a correct L1 or L2
   * quiz and a due time after now. The WHERE on fluency columns drops definitions with no fluency
   * row, since their NULL values fail both tests.
   */
  public Observable<Integer> countLearnedDefinitions(long userId, GameMode gameMode) {
    StringBuilder query = new StringBuilder();

    if (gameMode.getGameModeType() == GameModeType.CONTENT) {
      long contentId = gameMode.getId();
      query.append("select distinct  definition from ");
      query.append("(select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
      query.append("from ((select pk, STARTTIME from FUcaption where content= " + contentId + " order by STARTTIME) as caption  ");
      query.append("inner join ");
      query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");
      query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");
      query.append("inner join ");
      query.append("(select * from ");
      query.append("(select * from ");
      query.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where  (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
              " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null ) and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
      query.append("left join ");
      query.append("(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
      query.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");
      query.append("left join ");
      query.append("(select * from FUFLUENCY_A  ) fluency ");
      query.append("on def_vocab.pk=fluency.DEFINITION ");
      query.append("where ( fluency.L1_CORR_QUIZ > 0 OR fluency.L2_CORR_QUIZ > 0 ) ");
      query.append("AND ");
      query.append("fluency.due > " + System.currentTimeMillis() / 1000 + " ) ");
      query.append("def_vocab_fluency ");
      query.append("on caption_word.definition=def_vocab_fluency.pk ");
      query.append("order by def_vocab_fluency.due)");
      query.append("");
      query.append(" where definition > -1 ");
    } else {
      final long flashcardId = gameMode.getId();

      query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
      query.append(" JOIN");
      query.append(" (SELECT * FROM");
      query.append(" (SELECT * FROM");
      query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK ");
      query.append(" WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null)");
      query.append(" AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
      query.append(" LEFT JOIN");
      query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
      query.append(" ON def.pk=vocab.definition");
      query.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
      query.append(" LEFT JOIN");

      query.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
      query.append(" ON def_vocab.pk = fluency.DEFINITION");
      query.append(" WHERE");
      query.append(" (fluency.L1_CORR_QUIZ > 0 OR fluency.L2_CORR_QUIZ > 0)");
      query.append(" AND");
      query.append(" fluency.due > " + System.currentTimeMillis() / 1000);
      query.append(" ) as def_vocab_fluency");
      query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
      query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =").append(flashcardId);
      query.append(" AND FUFLASHCARDWORD.definition > -1");
      query.append(" ORDER BY def_vocab_fluency.due");
    }

    // Rows are de-duplicated by DISTINCT and then loaded as entities, so the count is the number
    // of distinct existing definitions.
    return getDefinitionBaseOnQuery(query).map(GameItemsBuilder::learnedDefinitionCount);
  }

  /**
   * Counts captions of the content, not marked already known, that either have no fluency row or
   * have zero correct quizzes in both L1 and L2; no due time is checked.
   */
  public Observable<Integer> countLearningCaptions(long contentId) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT FUCAPTION.PK, FUCAPTION.HASH, FUCAPTION.CONTENT, FUCAPTION.WORDS_COUNT, FUFLUENCY_A.L1_CORR_QUIZ, FUFLUENCY_A.L2_CORR_QUIZ");
    query.append(" FROM FUCAPTION ");
    query.append(" LEFT JOIN FUFLUENCY_A");
    query.append(" ON FUCAPTION.PK = FUFLUENCY_A.CAPTION");
    query.append(" WHERE (FUCAPTION.CONTENT = ").append(String.valueOf(contentId));
    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1 )");
    query.append(" AND (FUFLUENCY_A.PK is null OR (  FUFLUENCY_A.L1_CORR_QUIZ = 0 AND FUFLUENCY_A.L2_CORR_QUIZ = 0 ))");
    query.append(" AND (FUFLUENCY_A.ALREADYKNOWN is null OR FUFLUENCY_A.ALREADYKNOWN = 0)");

    return getCaptionBaseOnQuery(query).map(GameItemsBuilder::learningCaptionCount);
  }

  /**
   * Counts definitions the user has not marked known that have no fluency row, or one with zero
   * correct quizzes in both L1 and L2, in the content or flashcard picked by the mode.
   */
  public Observable<Integer> countLearningDefinition(long userId, GameMode gameMode) {
    StringBuilder query = new StringBuilder();
    if (gameMode.getGameModeType() == GameModeType.CONTENT) {
      long contentId = gameMode.getId();

      query.append("select distinct   definition from ");
      query.append("(select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
      query.append("from ((select pk, STARTTIME from FUcaption where content= " + contentId + " order by STARTTIME) as caption  ");
      query.append("inner join ");
      query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");
      query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");
      query.append("inner join ");
      query.append("(select * from ");
      query.append("(select * from ");
      query.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where  (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.'" +
              " OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
      query.append("left join ");
      query.append("(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
      query.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");
      query.append("left join ");
      query.append("(select * from FUFLUENCY_A ) as fluency ");
      query.append("on def_vocab.pk=fluency.DEFINITION ");
      query.append("where (fluency.L1_CORR_QUIZ = 0 AND fluency.L2_CORR_QUIZ = 0) OR fluency.pk is null ) as def_vocab_fluency ");
      query.append("on caption_word.definition=def_vocab_fluency.pk )");
      query.append(" where definition > -1 ");
    } else {
      final long flashcardId = gameMode.getId();

      query.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD");
      query.append(" JOIN");
      query.append(" (SELECT * FROM");
      query.append(" (SELECT * FROM");
      query.append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK");
      query.append(" WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null)");
      query.append(" AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
      query.append(" LEFT JOIN");
      query.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
      query.append(" ON def.pk=vocab.definition");
      query.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
      query.append(" LEFT JOIN");
      query.append(" (SELECT * FROM FUFLUENCY_A) as fluency");
      query.append(" ON def_vocab.pk = fluency.DEFINITION");
      query.append(" WHERE (fluency.L1_CORR_QUIZ = 0 AND fluency.L2_CORR_QUIZ = 0) OR fluency.pk is null");
      query.append(" ) as def_vocab_fluency");
      query.append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK");
      query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =").append(flashcardId);
      query.append(" AND FUFLASHCARDWORD.definition > -1");
      query.append(" ORDER BY def_vocab_fluency.due");
    }

    return getDefinitionBaseOnQuery(query).map(GameItemsBuilder::learningDefinitionCount);
  }

  /**
   * Counts captions with a correct quiz, not marked already known, whose DUE is positive and not
   * later than now; a DUE of 0 or lower is left out.
   */
  public Observable<Integer> countRfrCaptions(long contentId) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT FUCAPTION.PK, FUCAPTION.HASH, FUCAPTION.CONTENT, FUCAPTION.WORDS_COUNT, FUFLUENCY_A.L1_CORR_QUIZ, FUFLUENCY_A.L2_CORR_QUIZ");
    query.append(" FROM FUCAPTION ");
    query.append(" LEFT JOIN FUFLUENCY_A");
    query.append(" ON FUCAPTION.PK = FUFLUENCY_A.CAPTION");
    query.append(" WHERE (FUCAPTION.CONTENT = ").append(String.valueOf(contentId));
    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1 )");
    query.append(" AND (FUFLUENCY_A.PK not null AND ( FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0) AND (FUFLUENCY_A.ALREADYKNOWN is null OR FUFLUENCY_A.ALREADYKNOWN = 0) AND (FUFLUENCY_A.DUE > 0 AND FUFLUENCY_A.DUE <= " + System.currentTimeMillis() / 1000 + " ))");

    return getCaptionBaseOnQuery(query).map(GameItemsBuilder::rfrCaptionCount);
  }

  /**
   * The SQL comes from SqlQueries.captionFilterSql or FlashcardQueryUtil.queryFlashcardRFRWords
   * with -1 and didGoneToGame passed through; whatever they build must put the definition id in
   * the first column.
   */
  public Observable<Integer> countRfrDefinitions(long userId, GameMode gameMode, boolean didGoneToGame) {
    StringBuilder query;
    if (gameMode.getGameModeType() == GameModeType.CONTENT) {
      query = SqlQueries.captionFilterSql(userId, gameMode.getId(), -1, didGoneToGame);
    } else {
      StringBuilder builder = FlashcardQueryUtil.queryFlashcardRFRWords(userId, gameMode.getId(), -1, didGoneToGame);
      query = builder;
    }

    return getDefinitionBaseOnQuery(query).map(GameItemsBuilder::rfrDefinitionCount);
  }

  /**
   * Returns the ids of every caption in the content with words and more than one unique word, with
   * no fluency or known filter. Ids come straight from the cursor, without hash de-duplication or
   * entity loading.
   */
  public Observable<List<Long>> queryLearningCaptionsId(long contentId) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT DISTINCT FUCAPTION.PK");
    query.append(" FROM FUCAPTION ");
    query.append(" WHERE (FUCAPTION.CONTENT = ").append(String.valueOf(contentId));
    query.append(" AND FUCAPTION.WORDS_COUNT > 0 AND UNIQUE_WORDS > 1 )");

    return Observable.just(query.toString()).map(this::queryLearningCaptionIds);
  }

  /**
   * Returns ids of definitions in the content or flashcard that pass the part-of-speech and
   * examples rules, with no vocab or fluency filter. No entities are loaded, so ids are returned
   * even without checking that an FDefinition row exists.
   */
  public Observable<List<Long>> queryLearningDefinitionsId(GameMode gameMode) {
    StringBuilder query = new StringBuilder();
    if (gameMode.getGameModeType() == GameModeType.CONTENT) {
      long contentId = gameMode.getId();
      query.append("select distinct definition from ");
      query.append("(select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
      query.append("from ((select pk, STARTTIME from FUcaption where content=" + contentId + ") as caption ");
      query.append("inner join ");
      query.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0) as wordfiltered ");
      query.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");
      query.append("inner join ");
      query.append(" (select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where  (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final')" +
              " OR (FULINGUISTICPARTOFSPEECH.NAME is null)) ");
      query.append("and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
      query.append("on caption_word.definition=def.pk) ");
      query.append("where definition > -1 ");
    } else {
      final long flashcardId = gameMode.getId();

      query.append("SELECT DISTINCT FUFLASHCARDWORD.DEFINITION FROM FUFLASHCARDWORD");
      query.append(" JOIN FUDEFINITION");
      query.append(" ON FUFLASHCARDWORD.DEFINITION = FUDEFINITION.PK");
      query.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK ");
      query.append(" WHERE FUFLASHCARDWORD.FLASHCARD =").append(flashcardId);
      query.append(" AND FUFLASHCARDWORD.DEFINITION > -1");
      query.append(" AND ((NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND FUDEFINITION.HAS_EXAMPLES=1 AND FUDEFINITION.USE_EXAMPLES=1)");
    }

    return Observable.just(query.toString()).map(this::queryLearningDefinitionIds);
  }

  /**
   * Each count helper reads a null list as 0 and otherwise returns its size, so an empty result
   * gives 0 and never an error.
   */
  private static Integer alreadyKnownDefinitionCount(List data) {
    return data == null ? 0 : data.size();
  }

  private static Integer learnedDefinitionCount(List data) {
    return data == null ? 0 : data.size();
  }

  /**
   * True only for a non-null list with at least one element.
   */
  private static Boolean hasItems(List data) {
    return data != null && data.size() > 0;
  }

  private static Integer rfrDefinitionCount(List data) {
    return data == null ? 0 : data.size();
  }

  public static Integer learnedCaptionCount(List data) {
    return data == null ? 0 : data.size();
  }

  private static Integer learningCaptionCount(List data) {
    return data == null ? 0 : data.size();
  }

  private static Integer learningDefinitionCount(List data) {
    return data == null ? 0 : data.size();
  }

  public static Integer rfrCaptionCount(List data) {
    return data == null ? 0 : data.size();
  }

  /**
   * Fallback for onErrorReturn; the error is discarded and the check reports false.
   */
  private static Boolean returnFalse(Throwable err) {
    return false;
  }

  /**
   * Reads the PK from column 0 and the HASH from column 1 and keeps the first PK seen for each
   * hash, so the query's row order decides which caption survives. Rows (10,"a"), (11,"b"),
   * (12,"a") yield [10, 11]; null hashes are also grouped, since HashSet accepts null.
   */
  private List<Long> queryUniqueCaptionIds(final StringBuilder query) {
    Set<String> set = new HashSet<>();

    // The query text is sent as is, with no bind arguments, so every value must already be in the
    // string.
    Cursor cursor = fCaptionDao.getDatabase().rawQuery(query.toString(), new String[0]);
    List<Long> fCaptions = new ArrayList<>();
    if (cursor != null) {
      Logger2.d("cursor-size: %s", cursor.getCount());
      try {
        while (cursor.moveToNext()) {
          int index = 0;
          long pk = cursor.getLong(index++);
          String hash = cursor.getString(index);
          // Keeps only the first caption for each hash
          if (!set.contains(hash)) {
            set.add(hash);
            fCaptions.add(pk);
          }
        }
      } finally {
        // Closing in finally releases the cursor even if reading a row throws.
        cursor.close();
      }
    }

    return fCaptions;
  }

  /**
   * An empty or null id list returns an empty list without querying, so no IN clause is ever built
   * with nothing in it.
   */
  private List<FCaption> loadCaptionsFromIds(List<Long> ids) {
    List<FCaption> res = new ArrayList<>();
    if (ids != null && !ids.isEmpty()) {
      QueryBuilder queryBuilder = fCaptionDao.queryBuilder();
      queryBuilder.where(FCaptionDao.Properties.Pk.in(ids));
      res = queryBuilder.list();
    }

    return res;
  }

  /**
   * Reads only column 0 of each row as a long and keeps duplicates; de-duplication, if any, comes
   * from the query's DISTINCT.
   */
  public List<Long> queryDefinitionIds(String query) {
    List<Long> fDefinitions = new ArrayList<>();

    Cursor cursor = fDefinitionDao.getDatabase().rawQuery(query, new String[0]);

    if (cursor != null) {
      Logger2.d("cursor-size: %s", cursor.getCount());
      try {
        while (cursor.moveToNext()) {
          int index = 0;
          long pk = cursor.getLong(index);
          fDefinitions.add(pk);
        }
      } finally {
        cursor.close();
      }
    }

    return fDefinitions;
  }

  /**
   * Loads entities with one IN query, so duplicate ids collapse to one entity and ids without a
   * row are dropped; empty or null input returns an empty list without querying.
   */
  private List<FDefinition> loadDefinitionsFromIds(List<Long> ids) {
    List<FDefinition> res = new ArrayList<>();
    if (ids != null && !ids.isEmpty()) {
      QueryBuilder queryBuilder = fDefinitionDao.queryBuilder();
      queryBuilder.where(FDefinitionDao.Properties.Pk.in(ids));
      res = queryBuilder.list();
    }

    return res;
  }

  /**
   * Collects column 0 of every row as a caption id, in cursor order, with no hash de-duplication.
   */
  public List<Long> queryLearningCaptionIds(String query) {
    List<Long> res = new ArrayList<>();

    Cursor cursor = fCaptionDao.getDatabase().rawQuery(query, new String[0]);

    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          int index = 0;
          Long pk = cursor.getLong(index);
          res.add(pk);
        }
      } finally {
        cursor.close();
      }
    }

    return res;
  }

  /**
   * Collects column 0 of every row as a definition id, in cursor order, without loading entities.
   */
  private List<Long> queryLearningDefinitionIds(String query) {
    List<Long> res = new ArrayList<>();

    Cursor cursor = fDefinitionDao.getDatabase().rawQuery(query, new String[0]);

    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          int index = 0;
          Long pk = cursor.getLong(index);
          res.add(pk);
        }
      } finally {
        cursor.close();
      }
    }

    return res;
  }

}
