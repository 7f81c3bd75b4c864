/*
 * Turns caption rows from the local greenDAO database into caption view models that carry
 * per-definition vocab and fluency data, and then into game events and caption question states.
 * prepareData picks the caption source by game mode type, either the content's captions or due
 * review captions, and stores the loaded list in captionViewModels. The game-event methods later
 * filter that shared list into ready-for-review, not-understood and understood sets.
 * readyForReviewGameEvents records its selection in readyForReview, and the one-by-one methods use
 * it to exclude those captions, so it must run first for that exclusion to apply. A separate cheat
 * path loads captions again and builds events for question types the caller chooses.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state.builder;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FWordDao;
import com.galvenor.fluentu.db.dao.FuAlternativeWord;
import com.galvenor.fluentu.db.dao.FuAlternativeWordDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuWordItem;
import com.galvenor.fluentu.db.dao.FuWordItemDao;
import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.ui.common.model.WordDefinitionFluencyViewModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.sesion.GameModeType;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.state.CaptionQuestionState;

import combinatorics.CartesianProduct;

import com.galvenor.fluentu.ui.learn.model.GameEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.util.AppPreferences;
import app.util.LanguageUtils;
import com.galvenor.fluentu.utils.QueryUtil;
import app.util.TextUtils2;

import timber.log.Timber;

public class CaptionStateBuilder {

    private FCaptionDao fCaptionDao;
    private FuWordItemDao wordItemDao;
    private FWordDao fWordDao;
    private FDefinitionDao fDefinitionDao;
    private GameFluencyUtil gameFluencyUtil;
    private EmbeddedCaptionBuilder embeddedCaptionBuilder;
    private ObveNiaConfig obveNiaConfig;
    /**
     * Shared list filled by prepareData once its stream emits; the game-event methods and
     * buildEmptyCaptionState read it.
     */
    private List<CaptionViewModel> captionViewModels;
    /**
     * Captions chosen by the last ready-for-review run; it stays null until then, and while null
     * no caption counts as ready for review.
     */
    private List<CaptionViewModel> readyForReview;


    /**
     * Emits one list. Each caption is zipped with the single list of its definition models, so
     * each caption yields one model once its definition lookups finish.
     */
    private Observable<List<CaptionViewModel>> cheatObservableCaptions(long gameMode) {
        return Observable.just(gameMode)
                .map(this::queryCheatCaptions)
                .flatMap(captions -> Observable.fromIterable(captions))
                .flatMap(fCaption -> Observable.just(fCaption)
                        .zipWith(definitionIdsForCaption(fCaption).flatMap(this::listObservableDefinitionVocabFluency),
                                this::createCheatCaptionModel))
                .toList()
                .toObservable();
    }

    /**
     * The game mode id passed in is used as the content id. Only captions with more than one
     * unique word and at least one word are kept.
     */
    private List<FCaption> queryCheatCaptions(Long contentId) {
        return fCaptionDao.queryBuilder()
                .where(FCaptionDao.Properties.Content.eq(contentId),
                        FCaptionDao.Properties.UniqueWords.gt(1),
                        FCaptionDao.Properties.WordsCount.gt(0))
                .build()
                .list();
    }

    /**
     * The caption is stored by primary key, and its caption-level fluency is looked up through
     * gameFluencyUtil.
     */
    private CaptionViewModel createCheatCaptionModel(FCaption fCaption, List<WordDefinitionFluencyViewModel> list) {
        CaptionViewModel model = new CaptionViewModel();
        model.setfCaption(fCaption.getPk());
        model.setFuFluency(gameFluencyUtil.getCaptionFluency(fCaption.getPk()));
        model.setWordDefinitionFluencyViewModels(list);
        return model;
    }

    /**
     * Same pipeline as the cheat path, but the captions come from the SQL condition that QueryUtil
     * builds for the content.
     */
    private Observable<List<CaptionViewModel>> observableCaptions(long gameModeId) {
        return Observable.just(gameModeId)
                .map(this::queryCaptionsForGame)
                .flatMap(captions -> Observable.fromIterable(captions))
                .flatMap(fCaption -> Observable.just(fCaption)
                        .zipWith(definitionIdsForCaption(fCaption).flatMap(this::listObservableDefinitionVocabFluency),
                                this::createCaptionModel))
                .toList()
                .toObservable();
    }

    private List<FCaption> queryCaptionsForGame(Long contentId) {
        return fCaptionDao.queryBuilder()
                .where(new WhereCondition.StringCondition(QueryUtil.getCaptionQuestionsForContent(contentId).toString()))
                .build()
                .list();
    }

    private CaptionViewModel createCaptionModel(FCaption fCaption, List<WordDefinitionFluencyViewModel> list) {
        CaptionViewModel model = new CaptionViewModel();
        model.setfCaption(fCaption.getPk());
        model.setFuFluency(gameFluencyUtil.getCaptionFluency(fCaption.getPk()));
        model.setWordDefinitionFluencyViewModels(list);
        return model;
    }

    /**
     * Public factory used by the review-set pipeline; it fills the same three fields as the other
     * factories.
     */
    public CaptionViewModel createRfrCaptionModel(FCaption fCaption, List<WordDefinitionFluencyViewModel> list) {
        CaptionViewModel model = new CaptionViewModel();
        model.setfCaption(fCaption.getPk());
        model.setFuFluency(gameFluencyUtil.getCaptionFluency(fCaption.getPk()));
        model.setWordDefinitionFluencyViewModels(list);
        return model;
    }

    /**
     * Collects the definition ids of the caption's words that are featured and not ignored, and
     * drops words without a definition. distinct keeps the first occurrence of each id, so words
     * that share a definition add it once. A caption with no such words yields an empty list.
     */
    private Observable<List<Long>> definitionIdsForCaption(FCaption fCaption) {
        return Observable.just(fCaption)
                .map(caption -> fWordDao.queryBuilder()
                        .where(FWordDao.Properties.Featured.eq(1),
                                FWordDao.Properties.Ignored.eq(0),
                                FWordDao.Properties.Caption.eq(caption.getPk()))
                        .build()
                        .list())
                .flatMap(words -> Observable.fromIterable(words)
                        .filter(word -> word.getDefinition() != null)
                        .map(FWord::getDefinition)
                        .distinct()
                        .toList()
                        .toObservable());
    }

    /**
     * Runs three lookups over the same ids and zips their single emissions: fluency and vocab
     * keyed by definition id, and usable definitions keyed by primary key. toMap keeps the last
     * value when two rows share a key.
     */
    private Observable<List<WordDefinitionFluencyViewModel>> listObservableDefinitionVocabFluency(List<Long> definitionIds) {
        Observable<Map<Long, FuFluency>> fluencyObservable = Observable.just(definitionIds)
                .map(ids -> gameFluencyUtil.getDefinitionFluency(ids))
                .flatMap(fluencies -> Observable.fromIterable(fluencies))
                .toMap(fluency -> (long) fluency.getDefinitionId())
                .toObservable();
        Observable<Map<Long, FuVocab>> vocabObservable = Observable.just(definitionIds)
                .map(ids -> gameFluencyUtil.getVocab(ids))
                .flatMap(vocabs -> Observable.fromIterable(vocabs))
                .toMap(FuVocab::getDefinitionId)
                .toObservable();
        Observable<Map<Long, FDefinition>> definitionObservable = Observable.just(definitionIds)
                .map(this::queryDefinitions)
                .flatMap(definitions -> Observable.fromIterable(definitions))
                .filter(CaptionStateBuilder::isUsableDefinition)
                .toMap(FDefinition::getPk)
                .toObservable();
        // Argument order matches combineDefinitionVocabFluency: vocab, then fluency, then
        // definitions.
        return Observable.zip(vocabObservable, fluencyObservable, definitionObservable,
                CaptionStateBuilder::combineDefinitionVocabFluency);
    }

    /**
     * Keeps only definitions among the given ids that have both UseExample and HasExample
     * non-zero.
     */
    private List<FDefinition> queryDefinitions(List<Long> definitionIds) {
        return fDefinitionDao.queryBuilder()
                .where(FDefinitionDao.Properties.Pk.in(definitionIds),
                        FDefinitionDao.Properties.UseExample.notEq(0),
                        FDefinitionDao.Properties.HasExample.notEq(0))
                .build()
                .list();
    }

    // Skips definitions whose part of speech is "interj." or "final"
    public static boolean isUsableDefinition(FDefinition definition) {
        // Because && binds tighter than ||, a definition with no part of speech is usable;
        // otherwise its name must be neither value.
        return definition.getFPartOfSpeech() == null
                || !"interj.".equals(definition.getFPartOfSpeech().getName())
                && !"final".equals(definition.getFPartOfSpeech().getName());
    }

    /**
     * Builds one model per usable definition. Iteration runs over definitionMap only, so vocab or
     * fluency entries without a definition are dropped, and a definition with no vocab or fluency
     * gets null for that field. Order follows the definition map's key set.
     */
    public static List<WordDefinitionFluencyViewModel> combineDefinitionVocabFluency(Map<Long, FuVocab> vocabMap,
            Map<Long, FuFluency> fluencyMap, Map<Long, FDefinition> definitionMap) {
        List<WordDefinitionFluencyViewModel> models = new ArrayList<>();
        for (Long definitionId : definitionMap.keySet()) {
            WordDefinitionFluencyViewModel model = new WordDefinitionFluencyViewModel();
            model.setDefinition(definitionMap.get(definitionId));
            model.setFuVocab(vocabMap.get(definitionId));
            model.setFuFluency(fluencyMap.get(definitionId));
            // Logging only; it does not affect the result.
            if (vocabMap.size() > 0 || fluencyMap.size() > 0) {
                Timber.i("call: vocabs");
            }
            models.add(model);
        }
        return models;
    }

    /**
     * captionViewModels must be non-null here, because RxJava 2's Observable.just rejects null.
     * The method selects due captions, records them in readyForReview and turns them into game
     * events.
     */
    public Observable<List<ObveNiaEvent>> readyForReviewGameEvents(int sessionSize, boolean stateBased) {
        return Observable.just(captionViewModels)
                .flatMap(list -> readyForReviewCaptionsListObservable(list, sessionSize, stateBased))
                .map(this::buildReadyForReviewEvents);
    }

    /**
     * Takes, in list order, the first sessionSize captions that are not in readyForReview; a size
     * of zero gives an empty list.
     */
    public Observable<List<ObveNiaEvent>> oneByOneNotUnderstoodGameEvents(int sessionSize) {
        return Observable.fromIterable(captionViewModels)
                .filter(this::isNotReadyForReview)
                .take(sessionSize)
                .toList()
                .toObservable()
                .map(list -> embeddedCaptionBuilder.checkOtherCq(list));
    }

    /**
     * Works like the not-understood path, but keeps only captions that isUnderstood accepts.
     */
    public Observable<List<ObveNiaEvent>> oneByOneUnderstoodGameEvents(int sessionSize) {
        return Observable.fromIterable(captionViewModels)
                .filter(this::isUnderstood)
                .take(sessionSize)
                .toList()
                .toObservable()
                .map(list -> embeddedCaptionBuilder.checkUnderstoodCq(list));
    }

    /**
     * The query runs when this method is called, because its result is the argument of
     * Observable.just, so the due cutoff is the current time in seconds at that moment. It keeps
     * captions that have words, more than one unique word and AREWORDSDOWNL set. Their fluency
     * rows must not be marked already known, must have a due time in (0, now] and a positive
     * caption id, and must have at least one correct quiz in either language. The outer group by
     * HASH returns one caption row per hash.
     */
    private Observable<List<CaptionViewModel>> observableRFRSetCaptions() {
        return Observable.just(fCaptionDao.queryBuilder()
                        .where(new WhereCondition.StringCondition(" WORDS_COUNT > 0" +
                                " AND UNIQUE_WORDS > 1" +
                                " AND AREWORDSDOWNL = 1 " +
                                " AND PK in" +
                                " ( select CAPTION from FUFLUENCY_A" +
                                " where (ALREADYKNOWN IS NULL OR ALREADYKNOWN <> 1)" +
                                " and (due > 0 AND due <=" + System.currentTimeMillis() / 1000 + ")" +
                                " and CAPTION > 0 AND (l1_corr_quiz > 0 OR l2_corr_quiz > 0))" +
                                " group by HASH"))
                        .build()
                        .list())
                .flatMap(captions -> Observable.fromIterable(captions))
                .flatMap(fCaption -> Observable.just(fCaption)
                        .zipWith(definitionIdsForCaption(fCaption).flatMap(this::listObservableDefinitionVocabFluency),
                                this::createRfrCaptionModel))
                .toList()
                .toObservable();
    }

    /**
     * sorted buffers every matching model before sorting, so take returns the earliest-due ones.
     * For example, dues of 300, 100 and 200 with sessionSize 2 give 100 and 200.
     */
    private Observable<CaptionViewModel> readyForReviewCaptionViewModelObservable(List<CaptionViewModel> list, int sessionSize, boolean stateBased) {
        return Observable.fromIterable(list)
                .filter(model -> isReadyForReview(stateBased, model))
                .sorted((first, second) -> compareByDue(first, second))
                .take(sessionSize);
    }

    private Observable<List<CaptionViewModel>> readyForReviewCaptionsListObservable(List<CaptionViewModel> list, int sessionSize, boolean stateBased) {
        return readyForReviewCaptionViewModelObservable(list, sessionSize, stateBased)
                .toList()
                .toObservable();
    }

    /**
     * readyForReview is updated, and each model gets its availableCQ, before buildGameEvents runs.
     */
    private List<ObveNiaEvent> buildReadyForReviewEvents(List<CaptionViewModel> captionViewModels) {
        readyForReview = captionViewModels;
        calculateCaptionQuestionTypeForRFR(captionViewModels);
        return buildGameEvents(captionViewModels);
    }

    /**
     * In state-based mode a caption only needs fluency data. Otherwise it also needs the
     * language-specific correct quizzes and a due time strictly between 0 and now in seconds. With
     * now at 1000, due 999 passes, while due 1000 and due 0 do not.
     */
    private boolean isReadyForReview(boolean stateBased, CaptionViewModel model) {
        if (stateBased) {
            return model != null && model.getFuFluency() != null;
        } else {
            return model != null && model.getFuFluency() != null && checkIsReadyForRfr(model)
                    && model.getFuFluency().getDue() > 0 && model.getFuFluency().getDue() < System.currentTimeMillis() / 1000;
        }
    }

    /**
     * Sorts ascending by due time, so the earliest due comes first. Both models need non-null
     * fluency, which the ready-for-review filter ensures.
     */
    public static int compareByDue(CaptionViewModel first, CaptionViewModel second) {
        return Long.compare(first.getFuFluency().getDue(), second.getFuFluency().getDue());
    }


    /**
     * Pinyin-plus-hanzi needs a correct quiz on both sides, pinyin-only needs one on L1, and every
     * other configuration needs one on L2.
     */
    private boolean checkIsReadyForRfr(CaptionViewModel captionViewModel) {
        if (obveNiaConfig.isChinesePinyinHanzi()) {
            return captionViewModel.getFuFluency().getL1CorrQuiz() > 0 && captionViewModel.getFuFluency().getL2CorrQuiz() > 0;
        } else if (obveNiaConfig.isPinyin()) {
            return captionViewModel.getFuFluency().getL1CorrQuiz() > 0;
        } else
            return captionViewModel.getFuFluency().getL2CorrQuiz() > 0;
    }

    /**
     * fWKMap maps a caption id to the question types wanted for it. Ids with no matching model are
     * skipped, and captions whose word view models are empty produce nothing. Each remaining type
     * becomes its own event, added only when buildQuestionObject returns an entity, so {42: [1,
     * 3]} gives up to two events for caption 42.
     */
    private List<ObveNiaEvent> buildCheatCaptionsEvents(Map<Long, List<Integer>> fWKMap, List<CaptionViewModel> captionViewModels) {
        List<ObveNiaEvent> events = new ArrayList<ObveNiaEvent>();
        for (Map.Entry<Long, List<Integer>> entry : fWKMap.entrySet()) {
            List<Integer> takeQuestionsType = entry.getValue();
            CaptionViewModel captionViewModel = getCaptionViewModel(entry.getKey(), captionViewModels);
            if (captionViewModel == null) {
                continue;
            }
            FCaption fCaption = fCaptionDao.load(captionViewModel.getCaptionId());
            captionViewModel.buildCaptionWordsViewModel(fCaption);
            if (captionViewModel.getCaptionWordsViewModel().getWordViewModels().size() > 0) {
                for (int some : takeQuestionsType) {
                    ObveNiaCaptionsEvent event = new ObveNiaCaptionsEvent();
                    event.setId(captionViewModel.getCaptionId());
                    // Alternative spellings are built for Chinese and for Korean, with Korean
                    // matched case-insensitively. They are set on the shared words view model and
                    // recomputed for each question type.
                    if (LanguageUtils.isChinese(AppPreferences.getInstance().getLanguage())
                            || AppPreferences.getInstance().getLanguage().equalsIgnoreCase("korean")) {
                        List<String> alterPh = buildAlternativeCaptions(fCaption.getFWordList(), obveNiaConfig.useTraditional);
                        captionViewModel.getCaptionWordsViewModel().setAlternatives(alterPh);
                    }
                    event.captionViewModel = new LearnCaptionModel(
                            captionViewModel.getCaptionWordsViewModel(),
                            DefinitionStateBuilder.getTextToPronounce(fCaption.getFWordList(), obveNiaConfig.useTraditional)
                    );
                    event.setFluency(captionViewModel.getFuFluency());
                    GameEntity gameEntry = embeddedCaptionBuilder.buildQuestionObject(some, captionViewModel);
                    if (gameEntry != null) {
                        event.addGameEntity(gameEntry);
                        event.setCurrentType(some);
                        events.add(event);
                    }
                }
            }
        }

        return events;
    }

    /**
     * Linear search that returns the first model with the given id, or null if none matches.
     */
    private CaptionViewModel getCaptionViewModel(long captionId, List<CaptionViewModel> captionViewModels) {
        for (CaptionViewModel captionViewModel : captionViewModels) {
            if (captionViewModel.getCaptionId() == captionId) {
                return captionViewModel;
            }
        }
        return null;
    }

    /**
     * A side counts as fully answered at three or more correct quizzes; missing fluency or a null
     * count does not count.
     */
    private boolean isL1FullyAnswered(CaptionViewModel captionViewModel) {
        FuFluency fluency = captionViewModel.getFuFluency();
        if (fluency == null) return false;
        Integer correctQuizCount = fluency.getL1CorrQuiz();
        return correctQuizCount != null && correctQuizCount >= 3;
    }

    private boolean isL2FullyAnswered(CaptionViewModel captionViewModel) {
        FuFluency fluency = captionViewModel.getFuFluency();
        if (fluency == null) return false;
        Integer correctQuizCount = fluency.getL2CorrQuiz();
        return correctQuizCount != null && correctQuizCount >= 3;
    }

    /**
     * Before readyForReviewGameEvents has run, every caption counts as not ready for review.
     * List.contains compares entries with CaptionViewModel's equals.
     */
    private boolean isNotReadyForReview(CaptionViewModel captionViewModel) {
        return readyForReview == null || !readyForReview.contains(captionViewModel);
    }

    /**
     * Review captions are never understood. Otherwise pinyin-plus-hanzi needs both sides fully
     * answered. Failing that, a caption is understood when L2 is fully answered or, under pinyin,
     * when L1 is, so a pinyin config with L1 at 3 and L2 at 0 counts as understood.
     */
    private boolean isUnderstood(CaptionViewModel captionViewModel) {
        if (isNotReadyForReview(captionViewModel)) {
            if (obveNiaConfig.isChinesePinyinHanzi() && isL1FullyAnswered(captionViewModel) && isL2FullyAnswered(captionViewModel)) {
                return true;
            } else {
                return (obveNiaConfig.isPinyin() && isL1FullyAnswered(captionViewModel)) || isL2FullyAnswered(captionViewModel);
            }
        } else {
            return false;
        }
    }

    /**
     * prepareData uses this setter for content games and the private one below for review sets;
     * both replace the shared list.
     */
    public void storeCaptionViewModels(List<CaptionViewModel> captionViewModels) {
        this.captionViewModels = captionViewModels;
    }

    private void assignCaptionViewModels(List<CaptionViewModel> captionViewModels) {
        this.captionViewModels = captionViewModels;
    }

    /**
     * Loads cheat captions for the game mode and wraps them in a question state in cheat mode,
     * with events built from captionsMap. This path does not touch captionViewModels.
     */
    public Observable<CaptionQuestionState> buildCheatObservable(Map<Long, List<Integer>> captionsMap) {
        return cheatObservableCaptions(obveNiaConfig.gameMode.getId())
                .map(captionViewModels -> {
                    CaptionQuestionState questionState = new CaptionQuestionState(captionViewModels, fCaptionDao, gameFluencyUtil, embeddedCaptionBuilder);
                    questionState.setCheatMode(true);
                    questionState.initGameEvents(buildCheatCaptionsEvents(captionsMap, captionViewModels));
                    return questionState;
                });
    }

    /**
     * Each model is rebuilt from its caption row, and only models with at least one word view
     * model produce an event, so the result can be shorter than the input.
     */
    private List<ObveNiaEvent> buildGameEvents(List<CaptionViewModel> captionViewModels) {
        Timber.d("buildGameEvents %s", captionViewModels.size());
        List<ObveNiaEvent> events = new ArrayList<ObveNiaEvent>();
        for (CaptionViewModel captionViewModel : captionViewModels) {
            FCaption fCaption = fCaptionDao.load(captionViewModel.getCaptionId());
            if (fCaption == null) {
                Timber.e("buildGameEvents fCaption==null");
            }
            captionViewModel.buildCaptionWordsViewModel(fCaption);
            if (captionViewModel.getCaptionWordsViewModel().getWordViewModels().size() > 0) {
                ObveNiaEvent event = embeddedCaptionBuilder.buildGameItem(captionViewModel);
                events.add(event);
            }
        }
        return events;
    }

    /**
     * Wraps the current shared list without building any events.
     */
    public CaptionQuestionState buildEmptyCaptionState() {
        return new CaptionQuestionState(captionViewModels, fCaptionDao, gameFluencyUtil, embeddedCaptionBuilder);
    }

    /**
     * availableCQ is the cq type plus 6. With L2 at 1, L1 at 0 and a non-Chinese config,
     * calculateCqType returns 2 and availableCQ is 8.
     */
    private void calculateCaptionQuestionTypeForRFR(List<CaptionViewModel> captionViewModels) {
        for (CaptionViewModel model : captionViewModels) {
            int availableCQ = calculateCqType(model.getFuFluency()) + 6;
            model.setAvailableCQ(availableCQ);
        }
    }

    /**
     * The base type is the L2 correct-quiz count plus one, capped at 3, and l1CqType is the same
     * for L1. For Chinese with both scripts, L1 at 3 or more returns the L2 type plus 3, and
     * otherwise the L1 type is used. Hieroglyph-only always adds 3 to the L2 type, and Latin-only
     * uses the L1 type. For example, with both scripts, L1 at 4 and L2 at 1 return 5, while L1 at
     * 0 returns 1. Other configurations keep the L2 type.
     */
    private int calculateCqType(FuFluency fFluency) {
        int cqType;
        if (fFluency.getL2CorrQuiz() >= 3) {
            cqType = 3;
        } else {
            cqType = fFluency.getL2CorrQuiz() + 1;
        }
        int l1CqType = fFluency.getL1CorrQuiz() >= 3 ? 3 : fFluency.getL1CorrQuiz() + 1;

        if (obveNiaConfig.isChinese) {
            if (obveNiaConfig.isHieroglyphChar && obveNiaConfig.isLatinChar) {
                if (fFluency.getL1CorrQuiz() >= 3) {
                    return cqType + 3;
                }
                cqType = l1CqType;
            } else if (obveNiaConfig.isHieroglyphChar) {
                return cqType + 3;
            } else if (obveNiaConfig.isLatinChar) {
                cqType = l1CqType;
            }
        }

        return cqType;
    }

    /**
     * Builds whole-caption alternative strings from a list of words. Each word's candidate set
     * holds its traditional or simplified form, its pinyin when that differs, strings joined from
     * dictionary prefixes, and the alternative items linked to its definition. Words are keyed by
     * position starting at 1, and each result joins one candidate per keyed word.
     */
    private List<String> buildAlternativeCaptions(List<FWord> fWordList, boolean isTraditional) {
        HashMap<Integer, List<String>> saveWord = new HashMap<>();
        if (fWordList != null) {
            for (int i = 0; i < fWordList.size(); i++) {
                FWord fWord = fWordList.get(i);
                Set<String> words = new HashSet<>();
                String alternativeWord = isTraditional ? fWord.getTraditionalWord() : fWord.getSimplifyWord();
                if (!TextUtils.isEmpty(alternativeWord)) {
                    words.add(alternativeWord);
                    if (!TextUtils.isEmpty(fWord.getPinyin()) && !alternativeWord.equals(fWord.getPinyin())) {
                        words.add(fWord.getPinyin());
                    }
                    HashMap<Integer, List<String>> saveArray = new HashMap<>();
                    int lengthWord = alternativeWord.length();
                    // Tries every proper prefix, from one character shorter than the word down to
                    // a single character; a one-character word has none.
                    while (--lengthWord > 0) {
                        String sunStr = alternativeWord.substring(0, lengthWord);
                        List<String> subWords = new ArrayList<>();
                        subWords.add(sunStr);
                        // The prefix is matched against EntityTrad, and only the first matching
                        // definition is used; a prefix with no match adds no key.
                        List<FDefinition> fDefinitionList = fDefinitionDao.queryBuilder().where(FDefinitionDao.Properties.EntityTrad.eq(sunStr)).list();
                        if (fDefinitionList != null && fDefinitionList.size() > 0) {
                            FDefinition fDefinition = fDefinitionList.get(0);
                            QueryBuilder<FuWordItem> itemQuery = wordItemDao.queryBuilder();
                            itemQuery.join(FuAlternativeWord.class, FuAlternativeWordDao.Properties.Word)
                                    .where(FuAlternativeWordDao.Properties.Definition.eq(fDefinition.getPk()));
                            List<FuWordItem> fuWordItems = itemQuery.list();
                            if (fuWordItems != null && !fuWordItems.isEmpty()) {
                                for (FuWordItem item : fuWordItems) {
                                    subWords.add(item.getWord());
                                }
                            }
                            // Keyed by prefix length, with the prefix itself as the first
                            // candidate, followed by its alternative items.
                            saveArray.put(lengthWord, subWords);
                        }
                    }
                    if (!saveArray.isEmpty()) {
                        CartesianProduct product = new CartesianProduct(saveArray);
                        // results gets a fresh list before compute and is read after it; each
                        // result map is joined by appending its values in key-set order.
                        product.results = new ArrayList<>();
                        product.compute();
                        List<Map<Integer, String>> results = product.results;
                        for (Map<Integer, String> mapItem : results) {
                            StringBuilder sb = new StringBuilder();
                            for (Integer key : mapItem.keySet()) {
                                sb.append(mapItem.get(key));
                            }
                            words.add(sb.toString());
                        }
                    }
                    // A word enters saveWord only when its alternative form is non-empty and it
                    // has a positive definition id, so other words add nothing to the joined
                    // strings.
                    if (fWord.getDefinition() != null && fWord.getDefinition() > 0) {
                        QueryBuilder<FuWordItem> itemQuery = wordItemDao.queryBuilder();
                        itemQuery.join(FuAlternativeWord.class, FuAlternativeWordDao.Properties.Word)
                                .where(FuAlternativeWordDao.Properties.Definition.eq(fWord.getDefinition()));
                        List<FuWordItem> fuWordItems = itemQuery.list();
                        if (fuWordItems != null) {
                            for (FuWordItem item : fuWordItems) {
                                words.add(item.getWord());
                            }
                        }
                        if (!words.isEmpty()) {
                            saveWord.put(i + 1, new ArrayList<>(words));
                        }
                    }
                }
            }
        }
        CartesianProduct alterProduct = new CartesianProduct(saveWord);
        alterProduct.results = new ArrayList<>();
        alterProduct.compute();
        List<Map<Integer, String>> alterRes = alterProduct.results;
        List<String> result = new ArrayList<>();
        for (Map<Integer, String> mapItem : alterRes) {
            StringBuilder sb = new StringBuilder();
            for (Integer key : mapItem.keySet()) {
                sb.append(mapItem.get(key));
            }
            result.add(sb.toString());
        }
        return result;
    }

    public FCaptionDao getfCaptionDao() {
        return fCaptionDao;
    }

    public EmbeddedCaptionBuilder getEmbeddedCaptionBuilder() {
        return embeddedCaptionBuilder;
    }

    /**
     * Setters return this so they can be chained. Every collaborator a method uses must be set
     * before that method runs, and obveNiaConfig and the DAOs must be set before prepareData.
     */
    public CaptionStateBuilder setCaptionDao(FCaptionDao fCaptionDao) {
        this.fCaptionDao = fCaptionDao;
        return this;
    }

    public CaptionStateBuilder setWordItemDao(FuWordItemDao wordItemDao) {
        this.wordItemDao = wordItemDao;
        return this;
    }

    public CaptionStateBuilder setWordDao(FWordDao fWordDao) {
        this.fWordDao = fWordDao;
        return this;
    }

    public CaptionStateBuilder setfDefinitionDao(FDefinitionDao fDefinitionDao) {
        this.fDefinitionDao = fDefinitionDao;
        return this;
    }

    public CaptionStateBuilder setGameFluencyUtil(GameFluencyUtil gameFluencyUtil) {
        this.gameFluencyUtil = gameFluencyUtil;
        return this;
    }

    public CaptionStateBuilder setEmbeddedCaptionBuilder(EmbeddedCaptionBuilder embeddedCaptionBuilder) {
        this.embeddedCaptionBuilder = embeddedCaptionBuilder;
        return this;
    }

    public CaptionStateBuilder setObveNiaConfig(ObveNiaConfig obveNiaConfig) {
        this.obveNiaConfig = obveNiaConfig;
        return this;
    }

    /**
     * Only CONTENT and RFR_SET game modes load captions; any other type leaves captionViewModels
     * unchanged. The list is stored when the subscribed stream emits, so the game-event methods
     * should run after that.
     */
    public void prepareData() {
        if (obveNiaConfig.gameMode.getGameModeType() == GameModeType.CONTENT) {
            observableCaptions(obveNiaConfig.gameMode.getId())
                    .doOnNext(this::storeCaptionViewModels)
                    .subscribe();
        } else if (obveNiaConfig.gameMode.getGameModeType() == GameModeType.RFR_SET) {
            observableRFRSetCaptions()
                    .doOnNext(this::assignCaptionViewModels)
                    .subscribe();
        }
    }


}
