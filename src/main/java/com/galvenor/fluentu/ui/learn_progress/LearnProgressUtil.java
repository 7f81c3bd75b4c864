/*
 * Computes learning-progress summaries for content, flashcards, courses and vocabulary, and
 * reports whether a learner still has something to study. Content and added-vocabulary progress
 * start from per-category counts produced by GameItemsBuilder: each count is wrapped in a
 * ProgressState, and the states are gathered into a SparseArray keyed by the PROGRESS_STATE
 * constants before being folded into weighted learned and strength averages. Flashcard progress
 * instead classifies each definition locally from its FuFluency and FuVocab rows, which are loaded
 * in chunks of 800 ids. Course progress averages the stored FuProgress values of the course's
 * entries and writes the result back to an existing course row. Every summary is a ContentProgress
 * carrying the two averages and a continue-learning state of 1, 2 or 3; the public methods return
 * RxJava Observables, most of them subscribed on the io scheduler.
 */
package com.galvenor.fluentu.ui.learn_progress;

import android.database.Cursor;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.queries.MyVocabQueryUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

/**
 * Holds no per-call state beyond the three collaborators set in the constructor, so one instance
 * can serve content, flashcard, course and vocabulary requests for the configured user.
 */
public class LearnProgressUtil implements ILearnProgressUtil {

    /**
     * Keys under which the ProgressState values are stored in the SparseArray assembled by
     * buildContentProgress and buildAddedVocabContentProgress. Only their distinctness matters:
     * each slot is written once by its zip step and read back by the same key in the final map.
     */
    private static final int PROGRESS_STATE_LEARNING_DEF = 1;
    private static final int PROGRESS_STATE_LEARNED_DEF = 2;
    private static final int PROGRESS_STATE_RFR_DEF = 3;
    private static final int PROGRESS_STATE_ALREADY_KNOWN_DEF = 4;
    private static final int PROGRESS_STATE_LEARNING_CAPTIONS = 5;
    private static final int PROGRESS_STATE_LEARNED_CAPTIONS = 6;
    private static final int PROGRESS_STATE_RFR_CAPTIONS = 7;

    /**
     * Shared by every query in this class: greenDAO query builders, raw SQL through getDatabase,
     * and the definition and caption DAOs handed to gameItemsBuilder.
     */
    private DaoSession daoSession;
    /**
     * Supplies the category counts and the definition id lists used by the content, flashcard and
     * continue-learning methods; it is built once in the constructor.
     */
    private GameItemsBuilder gameItemsBuilder;
    /**
     * Supplies the user id passed to every count and lookup, and the isChinesePinyinHanzi switch
     * that requires both correct-quiz counters before an item can be ready for review.
     */
    private ProgressParamConfig progressParamConfig;

    public LearnProgressUtil(DaoSession daoSession, ProgressParamConfig progressParamConfig) {
        this.daoSession = daoSession;
        gameItemsBuilder = new GameItemsBuilder(daoSession.getFDefinitionDao(), daoSession.getFCaptionDao());
        this.progressParamConfig = progressParamConfig;
    }

    /**
     * Starts from the learning-definition count and zips in one category per step, each step
     * storing its ProgressState in the same SparseArray under its key, so the final map can read
     * all seven slots. Each zipWith pairs the single array with the first item of the other
     * source. Every helper used here falls back to a zero-count state on error, so a failing count
     * shrinks the totals instead of failing the stream. When allowCaptionQuestions is false, the
     * three caption helpers return zero-count states without querying.
     */
    @Override
    public Observable<ContentProgress> buildContentProgress(long contentId,
                                                            boolean allowCaptionQuestions) {

        // The same GameMode goes to every definition count and to the already-known count, so all
        // the definition categories are counted against one mode and content id.
        GameMode gameMode = new GameMode(1, contentId);
        Observable<ProgressState> rfr = getReadyForReviewDefinition(progressParamConfig, gameMode);
        Observable<ProgressState> learned = getLearnedDefinitionsState(progressParamConfig, gameMode);

        return getLearningDefinition(progressParamConfig, gameMode)
                .subscribeOn(Schedulers.io())
                .map(learningState -> {
                    // A fresh array per emission. Every zip step below mutates and returns this
                    // same instance rather than copying it, which is why the zippers can return
                    // either argument.
                    SparseArray<ProgressState> progressStateSparseArray = new SparseArray<>();
                    progressStateSparseArray.put(PROGRESS_STATE_LEARNING_DEF, learningState);
                    return progressStateSparseArray;
                })
                .flatMap(states -> Observable.just(states).zipWith(rfr, (zippedStates, state) -> {
                    zippedStates.put(PROGRESS_STATE_RFR_DEF, state);
                    return states;
                }))
                .flatMap(states -> Observable.just(states).zipWith(learned, (zippedStates, state) -> {
                    zippedStates.put(PROGRESS_STATE_LEARNED_DEF, state);
                    return states;
                }))
                .flatMap(states -> Observable.just(states)
                        .zipWith(getLearningCaptions(gameMode.getId(), allowCaptionQuestions),
                        (zippedStates, state) -> {
                            zippedStates.put(PROGRESS_STATE_LEARNING_CAPTIONS, state);
                            return states;
                        }))
                .flatMap(states -> Observable.just(states)
                        .zipWith(getLearnedCaptions(gameMode.getId(), allowCaptionQuestions),
                        (zippedStates, state) -> {
                            zippedStates.put(PROGRESS_STATE_LEARNED_CAPTIONS, state);
                            return states;
                        }))
                .flatMap(states -> Observable.just(states)
                        .zipWith(getRFRCaptionsProgress(gameMode.getId(), allowCaptionQuestions),
                        (zippedStates, state) -> {
                            zippedStates.put(PROGRESS_STATE_RFR_CAPTIONS, state);
                            return states;
                        }))
                .flatMap(states -> Observable.just(states)
                        .zipWith(getAlreadyKnownItemsProgress(progressParamConfig, gameMode, allowCaptionQuestions),
                        (zippedStates, state) -> {
                            zippedStates.put(PROGRESS_STATE_ALREADY_KNOWN_DEF, state);
                            return states;
                        }))
                .flatMap(Observable::just)
                .map(sparseArray -> {

                    ProgressState learningDefinitionProgressState = sparseArray.get(PROGRESS_STATE_LEARNING_DEF);
                    ProgressState learnedDefinitionProgressState = sparseArray.get(PROGRESS_STATE_LEARNED_DEF);
                    ProgressState rfrDefinitionProgressState = sparseArray.get(PROGRESS_STATE_RFR_DEF);
                    ProgressState alreadyKnownProgressState = sparseArray.get(PROGRESS_STATE_ALREADY_KNOWN_DEF);
                    ProgressState learningCaptionsProgressState = sparseArray.get(PROGRESS_STATE_LEARNING_CAPTIONS);
                    ProgressState learnedCaptionsProgressState = sparseArray.get(PROGRESS_STATE_LEARNED_CAPTIONS);
                    ProgressState rfrCaptionsProgressState = sparseArray.get(PROGRESS_STATE_RFR_CAPTIONS);

                    // Caption categories join both the denominator and the numerators only when
                    // caption questions are allowed. Otherwise their zero-count states are present
                    // in the array but left out of the arithmetic entirely.
                    if (allowCaptionQuestions) {
                        // Learning categories count toward this total but add nothing to the
                        // numerators below, so items not yet started pull both averages down.
                        long count = learnedDefinitionProgressState.count
                                + learningDefinitionProgressState.count
                                + rfrDefinitionProgressState.count
                                + learningCaptionsProgressState.count
                                + learnedCaptionsProgressState.count
                                + rfrCaptionsProgressState.count
                                + alreadyKnownProgressState.count;

                        // Weighted mean of each category's learned value by its item count.
                        // Example with symbolic values: 6 learned definitions of value L, 2
                        // ready-for-review definitions of value R and 2 learning definitions give
                        // (6L + 2R) / 10.
                        float learnedPercent = (learnedDefinitionProgressState.learned * learnedDefinitionProgressState.count
                                + alreadyKnownProgressState.learned * alreadyKnownProgressState.count
                                + rfrDefinitionProgressState.learned * rfrDefinitionProgressState.count
                                + learnedCaptionsProgressState.learned * learnedCaptionsProgressState.count
                                + rfrCaptionsProgressState.learned * rfrCaptionsProgressState.count)
                                / count;

                        // Same weighting as the learned percent, using each template's strength
                        // value instead.
                        float strengthPercent = (learnedDefinitionProgressState.strength * learnedDefinitionProgressState.count
                                + alreadyKnownProgressState.strength * alreadyKnownProgressState.count
                                + rfrDefinitionProgressState.strength * rfrDefinitionProgressState.count
                                + learnedCaptionsProgressState.strength * learnedCaptionsProgressState.count
                                + rfrCaptionsProgressState.strength * rfrCaptionsProgressState.count)
                                / count;

                        // 1 - learning, 2 - review, 3 - mastered
                        int continueLearningState;

                        // Any learning item, definition or caption, yields 1. With none left, any
                        // ready-for-review item yields 2, and otherwise the result is 3. Example:
                        // 0 learning items and 3 ready-for-review captions give 2.
                        if (learningDefinitionProgressState.count == 0
                                && learningCaptionsProgressState.count == 0) {
                            if (rfrDefinitionProgressState.count == 0
                                    && rfrCaptionsProgressState.count == 0) {
                                continueLearningState = 3;
                            } else {
                                continueLearningState = 2;
                            }
                        } else {
                            continueLearningState = 1;
                        }

                        return new ContentProgress(learnedPercent, strengthPercent,
                                continueLearningState, contentId);
                    } else {
                        // Same computation restricted to the four definition categories; the
                        // caption slots were filled with zero-count states and are ignored here.
                        long count = learningDefinitionProgressState.count
                                + learnedDefinitionProgressState.count
                                + rfrDefinitionProgressState.count
                                + alreadyKnownProgressState.count;

                        float learnedPercent = (learnedDefinitionProgressState.learned * learnedDefinitionProgressState.count
                                + alreadyKnownProgressState.learned * alreadyKnownProgressState.count
                                + rfrDefinitionProgressState.learned * rfrDefinitionProgressState.count)
                                / count;
                        float strengthPercent = (learnedDefinitionProgressState.strength * learnedDefinitionProgressState.count
                                + alreadyKnownProgressState.strength * alreadyKnownProgressState.count
                                + rfrDefinitionProgressState.strength * rfrDefinitionProgressState.count)
                                / count;

                        int continueLearningState;
                        // Same precedence as the caption branch without the caption counts:
                        // learning definitions first, then ready-for-review definitions.
                        if (learningDefinitionProgressState.count == 0) {
                            if (rfrDefinitionProgressState.count == 0) {
                                continueLearningState = 3;
                            } else {
                                continueLearningState = 2;
                            }
                        } else {
                            continueLearningState = 1;
                        }

                        return new ContentProgress(learnedPercent, strengthPercent,
                                continueLearningState, contentId);
                    }
                });
    }

    /**
     * Loads one ProgressModel per learning definition of the flashcard and classifies them locally
     * in calculateProgressState, rather than asking GameItemsBuilder for per-category counts as
     * buildContentProgress does. No scheduler is set here, so the work runs where the upstream
     * sources or the subscriber place it.
     */
    @Override
    public Observable<ContentProgress> buildFlashcardProgress(long flashcardId) {
        return preloadFlashcardData(flashcardId, progressParamConfig.userId)
                .map(progressModels -> calculateProgressState(progressModels, flashcardId));
    }

    /**
     * Sorts each model into one of four buckets and folds them with the same weighted-average rule
     * as buildContentProgress. An item is already known when flagged; it is learning when there is
     * no fluency row or both correct-quiz counters are zero; it is known when a counter is
     * positive and the due time is still ahead; and it is ready for review when its due time has
     * passed under the config's counter rule.
     */
    private ContentProgress calculateProgressState(List<ProgressModel> progressModels, long flashcardId) {

        int knownCount = 0;
        int learningCount = 0;
        int rfrCount = 0;
        int alreadyKnownCount = 0;

        // Unix seconds, the unit in which the due comparisons below are made.
        long nowTime = System.currentTimeMillis() / 1000L;

        for (ProgressModel progressModel : progressModels) {

            // The already-known flag takes precedence, so such an item is counted even if its
            // fluency row would place it elsewhere.
            if (progressModel.alreadyKnown) {
                alreadyKnownCount++;
            } else {

                FuFluency fuFluency = progressModel.fuFluency;
                // A missing fluency row and a row with both counters at zero both fall into the
                // learning bucket.
                if (fuFluency != null && !(fuFluency.getL1CorrQuiz() == 0 && fuFluency.getL2CorrQuiz() == 0)) {

                    if ((fuFluency.getL1CorrQuiz() > 0 || fuFluency.getL2CorrQuiz() > 0)
                            && fuFluency.getDue() > nowTime) {
                        knownCount++;
                    } else {
                        // With isChinesePinyinHanzi, both counters must be positive; otherwise
                        // either is enough. A due time of zero is treated as unset and never
                        // counts as ready. Example: L1 = 2, L2 = 0 and a past due time count as
                        // ready for review normally, but land in no bucket under the Chinese
                        // setting.
                        boolean rfrCondition = progressParamConfig.isChinesePinyinHanzi() ?
                                fuFluency.getL1CorrQuiz() > 0 && fuFluency.getL2CorrQuiz() > 0
                                : fuFluency.getL1CorrQuiz() > 0 || fuFluency.getL2CorrQuiz() > 0;
                        // Items that are neither known nor ready for review are left out of the counts
                        if (rfrCondition
                                && (fuFluency.getDue() > 0 && fuFluency.getDue() <= nowTime)) {
                            rfrCount++;
                        }
                    }

                } else {
                    learningCount++;
                }
            }
        }

        // Known items and already-known items share the learned template, so both contribute the
        // same per-item learned and strength values.
        ProgressState knownState = new ProgressState(knownCount);
        knownState.initLearnedInstance();
        ProgressState learningState = new ProgressState(learningCount);
        learningState.initLearningInstance();
        ProgressState rfrState = new ProgressState(rfrCount);
        rfrState.initRFRInstance();
        ProgressState alreadyKnownState = new ProgressState(alreadyKnownCount);
        alreadyKnownState.initLearnedInstance();

        // Learning items count in the denominator only. Example with symbolic values: 3 known
        // items (value K), 1 already-known item (K), 1 ready-for-review item (R) and 5 learning
        // items give a learned percent of (4K + R) / 10.
        long count = knownState.count + learningState.count + rfrState.count + alreadyKnownState.count;
        float learnedPercent = (knownState.learned * knownState.count +
                alreadyKnownState.learned * alreadyKnownState.count +
                rfrState.learned * rfrState.count) / count;
        float strengthPercent = (knownState.strength * knownState.count +
                alreadyKnownState.strength * alreadyKnownState.count +
                rfrState.strength * rfrState.count) / count;

        // Same precedence as the content progress: learning items first, then review, then
        // neither.
        int continueLearningState = learningState.count != 0 ? 1
                : rfrState.count != 0 ? 2 :
                 3;

        return new ContentProgress(learnedPercent, strengthPercent, continueLearningState, flashcardId);
    }

    /**
     * Averages the stored learned and strength values over every non-course entry of the course
     * and writes the averages back to the course's own FuProgress row. The entry list is queried
     * at call time on the caller's thread. Only the per-entry progress lookups, the averaging and
     * the update run after subscription on the io scheduler.
     */
    @Override
    public Observable<ContentProgress> buildCourseProgress(long courseId) {
        List<FuCourseEntity> courseCollList = daoSession.getFuCourseEntityDao()
                .queryBuilder()
                .where(FuCourseEntityDao.Properties.Course.eq(courseId),
                        FuCourseEntityDao.Properties.EntityType.notEq("course"))
                .list();

        return Observable.fromIterable(courseCollList)
                .subscribeOn(Schedulers.io())
                .map(fuCourseEntity -> {
                    FuProgress fuProgress = null;

                    // Deck entries are matched on the flashcard column of FuProgress; every other
                    // entry type is matched on the content column.
                    if (fuCourseEntity.getEntityType().equals("deck")) {
                        fuProgress = daoSession.getFuProgressDao().queryBuilder()
                                .where(FuProgressDao.Properties.Flashcard
                                        .eq(fuCourseEntity.getEntityId()))
                                .unique();

                        // An entry with no stored progress becomes a blank FuProgress whose null
                        // learned and strength count as zero below. Unstudied entries therefore
                        // lower the average rather than being skipped.
                        if (fuProgress == null) {
                            fuProgress = new FuProgress();
                            fuProgress.setFlashcard(fuCourseEntity.getEntityId());
                        }

                    } else {
                        fuProgress = daoSession.getFuProgressDao().queryBuilder()
                                .where(FuProgressDao.Properties.Content
                                        .eq(fuCourseEntity.getEntityId()))
                                .unique();

                        if (fuProgress == null) {
                            fuProgress = new FuProgress();
                            fuProgress.setContent(fuCourseEntity.getEntityId());
                        }
                    }

                    return fuProgress;
                })
                .toList()
                .toObservable()
                .map(fuProgresses -> {
                    float summPercent = 0;
                    float summStrength = 0;

                    for (FuProgress fuProgress : fuProgresses) {
                        // Example: entries with learned values 100 and 50 plus one blank entry
                        // average to (100 + 50 + 0) / 3 = 50.
                        float learned = fuProgress.getLearned() == null ?
                                0 : fuProgress.getLearned();

                        float strength = fuProgress.getStrength() == null ?
                                0 : fuProgress.getStrength();

                        summPercent += learned;
                        summStrength += strength;
                    }

                    // An empty entry list leaves both averages at zero.
                    float learnedPercent = fuProgresses.isEmpty() ? 0 : summPercent / fuProgresses.size();
                    float strengthPercent = fuProgresses.isEmpty() ? 0 : summStrength / fuProgresses.size();

                    // Only an existing course row is updated; none is inserted when the lookup
                    // finds nothing, though the computed values are still returned.
                    FuProgress progress = daoSession.getFuProgressDao().queryBuilder()
                            .where(FuProgressDao.Properties.Course.eq(courseId))
                            .unique();
                    if (progress != null) {
                        progress.setCourse((int) courseId);
                        progress.setLearned(learnedPercent);
                        progress.setStrength(strengthPercent);
                        daoSession.getFuProgressDao().update(progress);
                    }

                    int continueLearningState;

                    // Learned below 100 means new material remains (1); fully learned with
                    // strength below 100 means review (2); both at 100 gives 3. Example: learned
                    // 100 and strength 80 give 2.
                    continueLearningState = learnedPercent < 100
                            ? 1
                            : strengthPercent < 100
                                ? 2
                                : 3;

                    return new ContentProgress(learnedPercent, strengthPercent,
                            continueLearningState, courseId);
                });
    }

    /**
     * Same averaging, course-row update and thresholds as buildCourseProgress, but over progress
     * rows the caller supplies instead of rows looked up from the course's entries. Null values
     * count as zero, and an empty list gives zero averages and state 1.
     */
    @Override
    public Observable<ContentProgress> buildCourseProgressForContent(List<FuProgress> contentProgresses,
                                                                     long courseId) {

        return Observable.just(contentProgresses)
                .subscribeOn(Schedulers.io())
                .map(fuProgresses -> {
                    float summPercent = 0;
                    float summStrength = 0;

                    for (FuProgress fuProgress : fuProgresses) {
                        float learned = fuProgress.getLearned() == null ?
                                0 : fuProgress.getLearned();

                        float strength = fuProgress.getStrength() == null ?
                                0 : fuProgress.getStrength();

                        summPercent += learned;
                        summStrength += strength;
                    }

                    float learnedPercent = fuProgresses.isEmpty() ? 0 : summPercent / fuProgresses.size();
                    float strengthPercent = fuProgresses.isEmpty() ? 0 : summStrength / fuProgresses.size();

                    FuProgress progress = daoSession.getFuProgressDao().queryBuilder()
                            .where(FuProgressDao.Properties.Course.eq(courseId))
                            .unique();
                    if (progress != null) {
                        progress.setCourse((int) courseId);
                        progress.setLearned(learnedPercent);
                        progress.setStrength(strengthPercent);
                        daoSession.getFuProgressDao().update(progress);
                    }

                    int continueLearningState;

                    continueLearningState = learnedPercent < 100
                            ? 1
                            : strengthPercent < 100
                            ? 2
                            : 3;

                    return new ContentProgress(learnedPercent, strengthPercent,
                            continueLearningState, courseId);
                });
    }

    /**
     * Looks up the flashcard's learning definition ids, passes them with the configured user to
     * checkDefinitionsAlreadyKnownByIds, and emits the inverse of the boolean it returns. Any
     * error along the way becomes false.
     */
    @Override
    public Observable<Boolean> flashcardContinueLearningObservable(long flashcardId) {
        return gameItemsBuilder.queryLearningDefinitionsId(new GameMode(2, flashcardId))
                .subscribeOn(Schedulers.io())
                .flatMap(learningDefIdList -> gameItemsBuilder.checkDefinitionsAlreadyKnownByIds(learningDefIdList, progressParamConfig.userId))
                .map(sizeZero -> !sizeZero)
                .onErrorReturn(throwable -> false);
    }

    /**
     * Builds the SQL text with MyVocabQueryUtil using content id 0, runs it against the raw
     * database on the io scheduler, and emits whether the count it returns is positive.
     */
    @Override
    public Observable<Boolean> myVocabContinueLearningObservable(long userId) {
        return Observable.just(MyVocabQueryUtil.countMyVocabWordsAvailableForGame(userId, 0L).toString())
                .subscribeOn(Schedulers.io())
                .map(query -> {
                    Database db = daoSession.getDatabase();

                    int count = 0;

                    // The query takes no bind arguments. The loop keeps the first column of the
                    // last row read, and the count stays 0 when the cursor is null or has no rows,
                    // which yields false.
                    Cursor cursor = db.rawQuery(query, new String[0]);
                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()){
                                count = cursor.getInt(0);
                            }
                        } finally {
                            // Closing in finally releases the cursor even when reading a row
                            // throws.
                            cursor.close();
                        }
                    }

                    return count > 0 ? true : false;
                });
    }

    /**
     * Same as myVocabContinueLearningObservable except that the query is built for the given
     * content id instead of 0.
     */
    @Override
    public Observable<Boolean> contentVocabContinueLearningObservable(long userId, long contentId) {
        return Observable.just(MyVocabQueryUtil.countMyVocabWordsAvailableForGame(userId, contentId).toString())
                .subscribeOn(Schedulers.io())
                .map(query -> {
                    Database db = daoSession.getDatabase();

                    int count = 0;

                    Cursor cursor = db.rawQuery(query, new String[0]);
                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()){
                                count = cursor.getInt(0);
                            }
                        } finally {
                            cursor.close();
                        }
                    }

                    return count > 0 ? true : false;
                });
    }

    /**
     * Delegates entirely to GameItemsBuilder; no scheduler is chosen here.
     */
    @Override
    public Observable<Boolean> contentContinueLearningObservable(long userId, long contentId, boolean isCaptionSuitable) {
        return gameItemsBuilder.checkContentContinueLearnAvailable(userId, contentId, isCaptionSuitable);
    }

    /**
     * Maps each requested definition id to a status from its fluency row and the user's vocab row,
     * both loaded in 800-id chunks and combined through zip. The status is 3 when the definition
     * is marked already known, or when a correct-quiz counter is positive and the due time is
     * still ahead. It is 2 when the due time has passed, and 1 when there is no fluency row or
     * both counters are zero. A repeated id keeps a single map entry.
     */
    @Override
    public Observable<Map<Long, Integer>> definitionsProgressDataObservable(long userId, List<Long> definitionIdsList) {
        return Observable.zip(
                definitionFluencyMap(definitionIdsList),
                definitionVocabMap(userId, definitionIdsList),
                (fuFluencies, fuVocabMap) -> {

                    Map<Long, Integer> progressDefinitionMap = new HashMap<>();

                    for (Long definitionId : definitionIdsList) {

                        FuFluency fuFluency = fuFluencies.get(definitionId);
                        FuVocab fuVocab = fuVocabMap.get(definitionId);

                        // Only an explicit value of 1 marks the definition as known; a null flag
                        // counts as not known.
                        boolean isAlreadyKnow = fuVocab != null
                                && fuVocab.getIsAlreadyKnow() != null
                                && fuVocab.getIsAlreadyKnow() == 1;

                        int progressStatus = 1;

                        if (isAlreadyKnow) {
                            progressStatus = 3;
                        } else {
                            if (fuFluency != null
                                    && !(fuFluency.getL1CorrQuiz() == 0 && fuFluency.getL2CorrQuiz() == 0)) {

                                if (fuFluency.getL1CorrQuiz() > 0 || fuFluency.getL2CorrQuiz() > 0) {

                                    // Example: a due time equal to the current second counts as
                                    // due and gives 2, while a due time one second ahead gives 3.
                                    if (fuFluency.getDue() <= System.currentTimeMillis() / 1000L) {
                                        progressStatus = 2;
                                    } else {
                                        progressStatus = 3;
                                    }
                                } else {
                                    // Reached only when the counters are not both zero yet neither
                                    // is positive, that is when a counter is negative; such items
                                    // are reported as 2.
                                    progressStatus = 2;
                                }

                            } else {
                                progressStatus = 1;
                            }
                        }

                        progressDefinitionMap.put(definitionId, progressStatus);
                    }

                    return progressDefinitionMap;
                }
        );
    }

    /**
     * Same pipeline as buildContentProgress, but with GameMode(5, contentId) and without caption
     * categories. Only the learning, ready-for-review, learned and already-known definition counts
     * are gathered, and the already-known count is always requested with captions disabled.
     */
    @Override
    public Observable<ContentProgress> buildAddedVocabContentProgress(long userId, long contentId,
                                                                      boolean allowCaptionQuestions) {
        GameMode gameMode = new GameMode(5, contentId);
        Observable<ProgressState> rfr = getReadyForReviewDefinition(progressParamConfig, gameMode);
        Observable<ProgressState> learned = getLearnedDefinitionsState(progressParamConfig, gameMode);

        return getLearningDefinition(progressParamConfig, gameMode)
                .subscribeOn(Schedulers.io())
                .map(learningState -> {
                    SparseArray<ProgressState> progressStateSparseArray = new SparseArray<>();
                    progressStateSparseArray.put(PROGRESS_STATE_LEARNING_DEF, learningState);
                    return progressStateSparseArray;
                })
                .flatMap(states -> Observable.just(states).zipWith(rfr, (zippedStates, state) -> {
                    zippedStates.put(PROGRESS_STATE_RFR_DEF, state);
                    return states;
                }))
                .flatMap(states -> Observable.just(states).zipWith(learned, (zippedStates, state) -> {
                    zippedStates.put(PROGRESS_STATE_LEARNED_DEF, state);
                    return states;
                }))
                .flatMap(states -> Observable.just(states)
                        .zipWith(getAlreadyKnownItemsProgress(progressParamConfig, gameMode, false),
                                (zippedStates, state) -> {
                                    zippedStates.put(PROGRESS_STATE_ALREADY_KNOWN_DEF, state);
                                    return states;
                                }))
                .flatMap(Observable::just)
                .map(sparseArray -> {

                    ProgressState learningDefinitionProgressState = sparseArray.get(PROGRESS_STATE_LEARNING_DEF);
                    ProgressState learnedDefinitionProgressState = sparseArray.get(PROGRESS_STATE_LEARNED_DEF);
                    ProgressState rfrDefinitionProgressState = sparseArray.get(PROGRESS_STATE_RFR_DEF);
                    ProgressState alreadyKnownProgressState = sparseArray.get(PROGRESS_STATE_ALREADY_KNOWN_DEF);

                    // Learning definitions enter only this total and not the numerators, as in the
                    // definition-only branch of buildContentProgress.
                    long count = learnedDefinitionProgressState.count
                            + learningDefinitionProgressState.count
                            + rfrDefinitionProgressState.count
                            + alreadyKnownProgressState.count;

                    float learnedPercent = (learnedDefinitionProgressState.learned * learnedDefinitionProgressState.count
                            + alreadyKnownProgressState.learned * alreadyKnownProgressState.count
                            + rfrDefinitionProgressState.learned * rfrDefinitionProgressState.count)
                            / count;
                    float strengthPercent = (learnedDefinitionProgressState.strength * learnedDefinitionProgressState.count
                            + alreadyKnownProgressState.strength * alreadyKnownProgressState.count
                            + rfrDefinitionProgressState.strength * rfrDefinitionProgressState.count)
                            / count;

                    int continueLearningState;
                    // Same precedence as elsewhere: any learning definition gives 1, otherwise any
                    // ready-for-review definition gives 2, otherwise 3.
                    if (learningDefinitionProgressState.count == 0) {
                        if (rfrDefinitionProgressState.count == 0) {
                            continueLearningState = 3;
                        } else {
                            continueLearningState = 2;
                        }
                    } else {
                        continueLearningState = 1;
                    }

                    return new ContentProgress(learnedPercent, strengthPercent,
                            continueLearningState, contentId);
                });
    }

    /**
     * Handy method. Preload data models for flashcard progress
     *
     * @param flashcardId       flashcard id
     * @param userId            current user id
     * @return                  progress models of the flashcard definitions
     */
    private Observable<List<ProgressModel>> preloadFlashcardData(long flashcardId, long userId) {
        // Uses the same GameMode(2, flashcardId) id lookup as flashcardContinueLearningObservable,
        // then turns the ids into ProgressModels for the configured user.
        return gameItemsBuilder.queryLearningDefinitionsId(new GameMode(2, flashcardId))
                                .flatMap(definitionIds -> getDefProgressObservable(definitionIds, userId));
    }

    /**
     * Builds one ProgressModel per caption id in input order, taking the already-known flag from
     * the caption's own fluency row, whereas getDefProgressObservable reads it from the user's
     * FuVocab row. A caption without a fluency row gets a null fluency and is not marked known.
     */
    private Observable<List<ProgressModel>> getCaptionsProgressObservable(List<Long> captionIdsList) {
        return captionsFluencyMap(captionIdsList)
                .flatMap(fuCaptionToFluencyMap ->
                    Observable.fromIterable(captionIdsList)
                            .map(idCaption -> {
                                ProgressModel progressModel = new ProgressModel();
                                FuFluency fuFluency = fuCaptionToFluencyMap.get(idCaption);
                                progressModel.fuFluency = fuFluency;
                                progressModel.alreadyKnown = fuFluency != null && fuFluency.getAlreadyKnown() != null
                                                                            && fuFluency.getAlreadyKnown() == 1;

                                return progressModel;
                            })
                            .toList()
                            .toObservable());

    }

    /**
     * Combines the fluency and vocab maps through zip and emits one ProgressModel per requested
     * id, in the order of definitionIdsList. A repeated id yields repeated models sharing the same
     * rows. An id with neither a fluency row nor a known vocab row ends up in the learning bucket
     * of calculateProgressState.
     */
    private Observable<List<ProgressModel>> getDefProgressObservable(List<Long> definitionIdsList,
                                                                            long userId) {
        return Observable.zip(
                definitionFluencyMap(definitionIdsList),
                definitionVocabMap(userId, definitionIdsList),
                (fuWordToFluencyMap, fuVocabMap) -> {

                    List<ProgressModel> modelList = new ArrayList<>();

                    for (Long idDef : definitionIdsList) {
                        ProgressModel progressModel = new ProgressModel();

                        FuFluency fuFluency = fuWordToFluencyMap.get(idDef);
                        progressModel.fuFluency = fuFluency;
                        FuVocab fuVocab = fuVocabMap.get(idDef);

                        boolean isAlreadyKnown = fuVocab != null
                                && fuVocab.getIsAlreadyKnow() != null
                                && fuVocab.getIsAlreadyKnow() == 1;

                        progressModel.alreadyKnown = isAlreadyKnown;

                        modelList.add(progressModel);
                    }

                    return modelList;
                });
    }

    /**
     * Queries fluency rows for the caption ids in chunks of 800 and merges them into one map keyed
     * by caption id. Chunks with no matches are dropped before merging, and an empty id list or no
     * matches at all still emits a single empty map. When several rows share a caption id, the one
     * read last overwrites the others.
     */
    private Observable<HashMap<Long, FuFluency>> captionsFluencyMap(List<Long> captionIdsList) {
        return Observable.fromIterable(splitListOnPart(captionIdsList, 800))
                .map(idsSubList -> {
                    List<FuFluency> fuFluencyList = daoSession.getFuFluencyDao()
                            .queryBuilder()
                            .where(FuFluencyDao.Properties.CaptionId.in(idsSubList))
                            .list();
                    // Substitutes an empty list so the emptiness filter below never receives null.
                    if (fuFluencyList == null) {
                        fuFluencyList = new ArrayList<>();
                    }
                    return fuFluencyList;
                })
                .filter(fuFluencies -> !fuFluencies.isEmpty())
                .toList()
                .toObservable()
                .flatMap(subLists -> {
                    HashMap<Long, FuFluency> map = new HashMap<>();

                    for (List<FuFluency> fuFluenciesSubList : subLists) {
                        for (FuFluency fuFluency : fuFluenciesSubList) {
                            map.put(fuFluency.getCaptionId().longValue(), fuFluency);
                        }
                    }

                    return Observable.just(map);
                });
    }

    /**
     * Same chunked load and merge as captionsFluencyMap, matching fluency rows on the definition
     * id column and keying the map by definition id.
     */
    private Observable<HashMap<Long, FuFluency>> definitionFluencyMap(List<Long> definitionIdsList) {
        return Observable.fromIterable(splitListOnPart(definitionIdsList, 800))
                .map(idsSubList -> {
                    List<FuFluency> fuFluencyList = daoSession.getFuFluencyDao()
                            .queryBuilder()
                            .where(FuFluencyDao.Properties.DefinitionId.in(idsSubList))
                            .list();
                    if (fuFluencyList == null) {
                        fuFluencyList = new ArrayList<>();
                    }
                    return fuFluencyList;
                })
                .filter(fuFluencies -> !fuFluencies.isEmpty())
                .toList()
                .toObservable()
                .flatMap(subLists -> {
                    HashMap<Long, FuFluency> map = new HashMap<>();

                    for (List<FuFluency> fuFluenciesSubList : subLists) {
                        for (FuFluency fuFluency : fuFluenciesSubList) {
                            map.put(fuFluency.getDefinitionId().longValue(), fuFluency);
                        }
                    }

                    return Observable.just(map);
                });
    }

    /**
     * Cuts the list into consecutive views of at most partSize elements, so each IN query here
     * binds at most 800 ids. Example: 1700 ids with partSize 800 give ranges 0 to 800, 800 to 1600
     * and 1600 to 1700; an empty list gives no parts. The parts are subList views, so the source
     * list must not be structurally modified while they are in use, and partSize must be positive
     * for start to advance.
     */
    private <T> List<List<T>> splitListOnPart(List<T> dataList, int partSize) {

        List<List<T>> partitionList = new ArrayList<>();
        int start = 0;
        while (start < dataList.size()) {
            int end = Math.min(start + partSize, dataList.size());
            partitionList.add(dataList.subList(start, end));
            start = start + partSize;
        }

        return partitionList;
    }

    /**
     * Handy method to optimize execute big amount of queries
     * @param userId            current user id
     * @param definitionIdsList list of
     *                          {@link com.galvenor.fluentu.db.dao.FDefinition} ids,
     *                          which should be executed
     * @return                  map of definition id to the user's
     *                          {@link com.galvenor.fluentu.db.dao.FuVocab}
     */
    private Observable<HashMap<Long, FuVocab>> definitionVocabMap(long userId,
                                                                     List<Long> definitionIdsList) {

        // Same chunked load as definitionFluencyMap, but on FuVocab rows, and the second condition
        // keeps only rows of userId. If the user has several rows for one definition, the one read
        // last replaces the others in the map.
        return Observable.fromIterable(splitListOnPart(definitionIdsList, 800))
                .map(idsSubList -> {
                    List<FuVocab> fuFluencyList = daoSession.getFuVocabDao()
                            .queryBuilder()
                            .where(FuVocabDao.Properties.DefinitionId.in(idsSubList),
                                    FuVocabDao.Properties.UserId.eq(userId))
                            .list();
                    if (fuFluencyList == null) {
                        fuFluencyList = new ArrayList<>();
                    }
                    return fuFluencyList;
                })
                .filter(fuFluencies -> !fuFluencies.isEmpty())
                .toList()
                .toObservable()
                .flatMap(subLists -> {
                    HashMap<Long, FuVocab> map = new HashMap<>();

                    for (List<FuVocab> fuFluenciesSubList : subLists) {
                        for (FuVocab fuVocab : fuFluenciesSubList) {
                            map.put(fuVocab.getDefinitionId(), fuVocab);
                        }
                    }

                    return Observable.just(map);
                });
    }


    /**
     * When captions are not suitable, emits a zero-count learning state without querying, so the
     * caption slot in buildContentProgress is still filled. A query error falls back to the same
     * zero-count state.
     */
    private Observable<ProgressState> getLearningCaptions(long contentId,
                                                          boolean isCaptionsSuitable) {
        if (!isCaptionsSuitable) {
            ProgressState learningCaptionsProgressState = new ProgressState(0);
            learningCaptionsProgressState.initLearningInstance();
            return Observable.just(learningCaptionsProgressState);
        }

        return gameItemsBuilder.countLearningCaptions(contentId)
                .map(captionCount -> {
                    ProgressState learningCaptionsProgressState = new ProgressState(captionCount);
                    learningCaptionsProgressState.initLearningInstance();
                    return learningCaptionsProgressState;
                })
                .onErrorReturn(throwable -> {
                    ProgressState learningCaptionsProgressState = new ProgressState(0);
                    learningCaptionsProgressState.initLearningInstance();
                    return learningCaptionsProgressState;
                });
    }

    /**
     * Mirrors getLearningCaptions, using countLearnedCaptions and the learned template.
     */
    private Observable<ProgressState> getLearnedCaptions(long contentId,
                                                         boolean isCaptionsSuitable) {
        if (!isCaptionsSuitable) {
            ProgressState progressState = new ProgressState(0);
            progressState.initLearnedInstance();
            return Observable.just(progressState);
        }

        return gameItemsBuilder.countLearnedCaptions(contentId)
                .map(captionCount -> {
                    ProgressState progressState = new ProgressState(captionCount);
                    progressState.initLearnedInstance();
                    return progressState;
                })
                .onErrorReturn(throwable -> {
                    ProgressState progressState = new ProgressState(0);
                    progressState.initLearnedInstance();
                    return progressState;
                });
    }

    /**
     * Mirrors getLearningCaptions, using countRfrCaptions and the ready-for-review template.
     */
    private Observable<ProgressState> getRFRCaptionsProgress(long contentId,
                                                             boolean isAllowCaptionQuestion) {
        if (!isAllowCaptionQuestion) {
            ProgressState progressState = new ProgressState(0);
            progressState.initRFRInstance();
            return Observable.just(progressState);
        }

        return gameItemsBuilder.countRfrCaptions(contentId)
                .map(captionCount -> {
                    ProgressState rfrProgressState = new ProgressState(captionCount);
                    rfrProgressState.initRFRInstance();
                    return rfrProgressState;
                })
                .onErrorReturn(throwable -> {
                    ProgressState progressState = new ProgressState(0);
                    progressState.initRFRInstance();
                    return progressState;
                });
    }

    /**
     * Wraps the learning-definition count for the configured user in a learning-template
     * ProgressState. A null count or an error becomes zero, so buildContentProgress still gets a
     * state for this slot.
     */
    private Observable<ProgressState> getLearningDefinition(ProgressParamConfig progressParamConfig,
                                                            GameMode gameMode) {
        return gameItemsBuilder.countLearningDefinition(progressParamConfig.userId, gameMode)
                .flatMap(learningCount -> {
                    ProgressState learningProgressState = new ProgressState(learningCount == null ? 0 : learningCount);
                    learningProgressState.initLearningInstance();
                    return Observable.just(learningProgressState);
                })
                .onErrorReturn(throwable -> {
                    ProgressState learningProgressState = new ProgressState(0);
                    learningProgressState.initLearningInstance();
                    return learningProgressState;
                });
    }

    /**
     * Forwards the user id and isChinesePinyinHanzi to countRfrDefinitions and wraps the result in
     * a ready-for-review state. A null count or an error becomes zero.
     */
    private Observable<ProgressState> getReadyForReviewDefinition(ProgressParamConfig obveNiaConfig,
                                                                  GameMode gameMode) {
        return gameItemsBuilder.countRfrDefinitions(obveNiaConfig.userId, gameMode,
                                                    obveNiaConfig.isChinesePinyinHanzi())
                .flatMap(rfrCount -> {
                    ProgressState progressState = new ProgressState(rfrCount == null ? 0 : rfrCount);
                    progressState.initRFRInstance();
                    return Observable.just(progressState);
                })
                .onErrorReturn(throwable -> {
                    ProgressState progressState = new ProgressState(0);
                    progressState.initRFRInstance();
                    return progressState;
                });
    }

    /**
     * Wraps the learned-definition count in a learned-template state. A null count or an error
     * becomes zero.
     */
    private Observable<ProgressState> getLearnedDefinitionsState(ProgressParamConfig obveNiaConfig,
                                                                 GameMode gameMode) {
        return gameItemsBuilder.countLearnedDefinitions(obveNiaConfig.userId, gameMode)
                .flatMap(learnedCount -> {
                    ProgressState progressState = new ProgressState(learnedCount == null ? 0 : learnedCount);
                    progressState.initLearnedInstance();
                    return Observable.just(progressState);
                })
                .onErrorReturn(throwable -> {
                    ProgressState emptyState = new ProgressState(0);
                    emptyState.initLearnedInstance();
                    return emptyState;
                });
    }

    /**
     * Already-known items reuse the learned template, so they weigh in the averages exactly as
     * learned definitions do. The caption flag is forwarded to the count, and an error yields a
     * zero-count state.
     */
    private Observable<ProgressState> getAlreadyKnownItemsProgress(ProgressParamConfig obveNiaConfig,
                                                                   GameMode gameMode,
                                                                   boolean isCaptionsSuitable) {

        return gameItemsBuilder.countAlreadyKnownDefinitions(obveNiaConfig.userId, gameMode,
                                                            isCaptionsSuitable)
                .map(alreadyKnownCount -> {
                    ProgressState progressState = new ProgressState(alreadyKnownCount);
                    progressState.initLearnedInstance();
                    return progressState;
                })
                .onErrorReturn(throwable -> {
                    ProgressState progressState = new ProgressState(0);
                    progressState.initLearnedInstance();
                    return progressState;
                });

    }

    /**
     * Per-item input to calculateProgressState: the fluency row, which is null when none exists,
     * and whether the item is marked already known, which takes precedence over the fluency.
     */
    private class ProgressModel{
        FuFluency fuFluency;
        boolean alreadyKnown;
    }
}
