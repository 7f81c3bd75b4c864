/*
 * Assembles a learning session from stored definitions and captions and delivers it as an RxJava
 * Observable of ObveNiaSession. The constructor wires a DefinitionStateBuilder and a
 * CaptionStateBuilder and passes the same ObveNiaConfig to both; gameMode and the SRS limits are
 * read from that config when a build runs. A normal session threads one state map through a chain:
 * new words, then an optional empty caption state, then ready-for-review items, then one-by-one
 * items, each stage adding its GameState under an ObveNiaSessionState key. Ready-for-review sets
 * and cheat sessions take shorter paths, and the final step may turn some understood items into
 * speaking questions.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FWordDao;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.sesion.state.CaptionQuestionState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.GameState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.NewWordsState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.OneByOneState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.ReadyForReviewState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import com.galvenor.fluentu.ui.learn.model.SCQEntity;
import com.galvenor.fluentu.ui.learn.model.SWQEntity;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;


import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Builds a game-plan session as a map of ObveNiaSessionState keys to GameState objects, plus a
 * deque of the steps in the order they are played.
 */
public class ObveNiaSessionBuilder {

    /**
     * Taken from fakeDefinitionBuilder and passed to both state builders; setGameMode writes into
     * this object, and every build method reads gameMode, allowCaptionQuestions, swqEnabled and
     * the SRS limits from it when it runs.
     */
    private ObveNiaConfig obveNiaConfig;

    private DefinitionStateBuilder definitionStateBuilder;

    private CaptionStateBuilder captionStateBuilder;

    /**
     * The definition builder gets the DaoSession itself plus the sync interactors, Japanese
     * mappings and game variants. The caption builder gets the caption, definition, word and
     * word-item DAOs plus an EmbeddedCaptionBuilder.
     */
    public ObveNiaSessionBuilder(DaoSession daoSession,
                                  IDefinitionSyncInteractor dbInteractor,
                                  List<FCharacterMapping> japaneseMapModelList,
                                  Map<Integer, List<int[]>> gameVariants,
                                  FakeDefinitionBuilder fakeDefinitionBuilder,
                                  ICCaptionsInteractor definitionSyncInteractor,
                                  SyncCaptionsInteractor syncCaptionInteractor,
                                  SharedHelper sharedHelper) {
        FDefinitionDao definitionDao = daoSession.getFDefinitionDao();
        FWordDao wordDao = daoSession.getFWordDao();
        FCaptionDao captionDao = daoSession.getFCaptionDao();
        obveNiaConfig = fakeDefinitionBuilder.getObveNiaConfig();
        // Runs after the three DAOs are fetched and before GameFluencyUtil and the builders are
        // given the session.
        daoSession.clear();
        // This one instance is shared by the embedded caption builder and both state builders.
        GameFluencyUtil gameFluencyUtil = new GameFluencyUtil(daoSession, obveNiaConfig);

        EmbeddedCaptionBuilder embeddedCaptionBuilder =
                new EmbeddedCaptionBuilder(gameFluencyUtil, captionDao, fakeDefinitionBuilder);

        definitionStateBuilder = new DefinitionStateBuilder()
                .setDaoSession(daoSession)
                .setICCaptionsInteractor(definitionSyncInteractor)
                .setGameFluencyUtil(gameFluencyUtil)
                .setObveNiaConfig(obveNiaConfig)
                .setJapaneseMapModelList(japaneseMapModelList)
                .setGameVariants(gameVariants)
                .setDefinitionSyncInteractor(dbInteractor)
                .setSyncCaptionInteractor(syncCaptionInteractor)
                .setFakeDefinitionBuilder(fakeDefinitionBuilder);

        captionStateBuilder = new CaptionStateBuilder()
                .setfDefinitionDao(definitionDao)
                .setGameFluencyUtil(gameFluencyUtil)
                .setCaptionDao(captionDao)
                .setObveNiaConfig(obveNiaConfig)
                .setWordDao(wordDao)
                .setWordItemDao(daoSession.getFuWordItemDao())
                .setEmbeddedCaptionBuilder(embeddedCaptionBuilder);
    }

    /**
     * Mode type 4 builds a session with only ready-for-review items. The single step 0 is
     * ObveNiaSessionState.READY_FOR_REVIEW_ITEMS.
     */
    private Observable<ObveNiaSession> buildRFRSetGameSession(final GameMode gameMode) {
        // The map starts empty, so buildContentReadyForReviewState finds no NEW_WORDS state and
        // caps reviews at getMaxReviewsPerSessionWithoutNewWords.
        return buildContentReadyForReviewState(new HashMap<Integer, GameState>())
                .map(new Function<Map<Integer, GameState>, ObveNiaSession>() {
                    @Override
                    public ObveNiaSession apply(Map<Integer, GameState> stateMap) throws Exception {
                        ArrayDeque<Integer> sessionSteps = new ArrayDeque<>();
                        // Pushing 0 onto the empty deque makes READY_FOR_REVIEW_ITEMS the only
                        // step.
                        sessionSteps.push(0);
                        ObveNiaSession obveNiaSession = new ObveNiaSession(sessionSteps, stateMap, gameMode);
                        obveNiaSession.setAllowCaptionQuestions(obveNiaConfig.allowCaptionQuestions);
                        return obveNiaSession;
                    }
                });
    }

    /**
     * Mutates the config object returned by getObveNiaConfig, so builds started afterwards use the
     * new mode; returns this for chaining.
     */
    public ObveNiaSessionBuilder setGameMode(GameMode gameMode) {
        obveNiaConfig.gameMode = gameMode;
        return this;
    }

    /**
     * The review cap depends on the NEW_WORDS state already in the map: a positive total selects
     * getMaxReviewsPerSession, while a missing state or a zero total selects
     * getMaxReviewsPerSessionWithoutNewWords. The resulting events are stored under
     * READY_FOR_REVIEW_ITEMS in the same map, which is then emitted again.
     */
    private Observable<Map<Integer, GameState>> buildContentReadyForReviewState(Map<Integer, GameState> gameStateMap) {
        int rfrMaxCount;

        int newWordsCount;
        if (gameStateMap.containsKey(ObveNiaSessionState.NEW_WORDS)) {
            newWordsCount = gameStateMap.get(ObveNiaSessionState.NEW_WORDS).getSessionProgress().getTotalCount();
        } else {
            newWordsCount = 0;
        }

        if (newWordsCount > 0) {
            rfrMaxCount = obveNiaConfig.getSrsSettings().getMaxReviewsPerSession();
        } else {
            rfrMaxCount = obveNiaConfig.getSrsSettings().getMaxReviewsPerSessionWithoutNewWords();
        }

        final int rfrMax = rfrMaxCount;

        Observable<List<ObveNiaEvent>> readyForReviewEventsObservable = definitionStateBuilder.readyForReviewGameEvents(rfrMaxCount)
                .flatMap(new Function<List<ObveNiaEvent>, ObservableSource<List<ObveNiaEvent>>>() {
                    @Override
                    public ObservableSource<List<ObveNiaEvent>> apply(final List<ObveNiaEvent> obveNiaDefinitionEvents) throws Exception {
                        // This unchecked cast reuses the definition list as a List<ObveNiaEvent>
                        // without copying it.
                        List<ObveNiaEvent> definitionEvents = (List<ObveNiaEvent>) (List) obveNiaDefinitionEvents;

                        // Caption reviews join only in CONTENT or RFR_SET mode with caption
                        // questions allowed, and the caption builder is told whether this is an
                        // RFR_SET session.
                        if ((obveNiaConfig.gameMode.getGameModeType() == GameModeType.CONTENT
                                || obveNiaConfig.gameMode.getGameModeType() == GameModeType.RFR_SET)
                                && obveNiaConfig.allowCaptionQuestions) {
                            return Observable
                                    .just(definitionEvents)
                                    .zipWith(captionStateBuilder.readyForReviewGameEvents(rfrMax, obveNiaConfig.gameMode.getGameModeType() == GameModeType.RFR_SET),
                                            new BiFunction<List<ObveNiaEvent>, List<ObveNiaEvent>, List<ObveNiaEvent>>() {
                                                @Override
                                                public List<ObveNiaEvent> apply(List<ObveNiaEvent> events,
                                                                                 List<ObveNiaEvent> obveNiaCaptionsEvents) throws Exception {
                                                    // Each source was asked for up to rfrMax items, so
                                                    // the merged list can hold twice that many before
                                                    // trimming. The zip's first argument carries the
                                                    // same list as the captured definition events.
                                                    List<ObveNiaEvent> merged = new ArrayList<>();
                                                    merged.addAll(obveNiaDefinitionEvents);
                                                    merged.addAll(obveNiaCaptionsEvents);
                                                    // earliest due items first
                                                    Collections.sort(merged, (first, second) ->
                                                            first.getFluency().getDue().compareTo(second.getFluency().getDue()));
                                                    // Example: with rfrMax 3, definition dues 5 and 9,
                                                    // and caption dues 1 and 7, the sorted dues are 1,
                                                    // 5, 7, 9, and 1, 5 and 7 are kept. Every event
                                                    // needs a non-null fluency and due date for the
                                                    // comparator, and the result is a subList view of
                                                    // merged.
                                                    return merged.subList(0, Math.min(merged.size(), rfrMax));
                                                }
                                            });
                        }

                        // When merging is skipped, the list is the definition builder's own,
                        // limited only by the cap it was given.
                        return Observable.just(definitionEvents);
                    }

                });

        // zipWith pairs the single map with the first event list. If the events observable
        // completes without emitting, no map is emitted either.
        return Observable.just(gameStateMap)
                .zipWith(readyForReviewEventsObservable,
                        (stateMap, events) -> putReadyForReviewState(stateMap, events));
    }

    /**
     * Called twice in buildGameSession, first with isUnderstood false and then true. The
     * not-understood pass stores a ONE_BY_ONE_ITEMS state, so the understood pass runs only if
     * that state's total is also zero, and it then replaces that state.
     */
    private Observable<Map<Integer, GameState>> buildOneByOneState(final Map<Integer, GameState> gameStateMap, boolean isUnderstood) {
        // one-by-one items are only added while the session is still empty
        if (getTotalCount(gameStateMap) == 0) {
            final int oneByOneMaxCount = obveNiaConfig.getSrsSettings().getMaxOneByOnePerSession();

            Observable<List<ObveNiaEvent>> oneByOneObservable;
            // The same flag later chooses the caption source and whether the merged list is
            // shuffled.
            if (isUnderstood) {
                oneByOneObservable = definitionStateBuilder.oneByOneUnderstoodGameEvents(oneByOneMaxCount);
            } else {
                oneByOneObservable = definitionStateBuilder.oneByOneNotUnderstoodGameEvents(oneByOneMaxCount);
            }

            final boolean finalIsUnderstood = isUnderstood;
            oneByOneObservable =
                    oneByOneObservable.flatMap(new Function<List<ObveNiaEvent>, ObservableSource<? extends List<ObveNiaEvent>>>() {
                        @Override
                        public ObservableSource<? extends List<ObveNiaEvent>> apply(final List<ObveNiaEvent> obveNiaEvents) throws Exception {
                            // Only CONTENT mode merges caption items here; RFR_SET sessions return
                            // before this stage in buildGameSession.
                            if (obveNiaConfig.gameMode.getGameModeType() == GameModeType.CONTENT
                                    && obveNiaConfig.allowCaptionQuestions) {
                                return Observable.just(obveNiaEvents)
                                        .zipWith(finalIsUnderstood ? captionStateBuilder.oneByOneUnderstoodGameEvents(oneByOneMaxCount)
                                                : captionStateBuilder.oneByOneNotUnderstoodGameEvents(oneByOneMaxCount),
                                                new BiFunction<List<ObveNiaEvent>, List<ObveNiaEvent>, List<ObveNiaEvent>>() {
                                                    @Override
                                                    public List<ObveNiaEvent> apply(List<ObveNiaEvent> obveNiaDefinitionEvents,
                                                                                     List<ObveNiaEvent> obveNiaCaptionsEvents) throws Exception {
                                                        List<ObveNiaEvent> merged = new ArrayList<>();
                                                        merged.addAll(obveNiaDefinitionEvents);
                                                        merged.addAll(obveNiaCaptionsEvents);
                                                        // Understood items are shuffled before trimming,
                                                        // while not-understood lists keep definitions first.
                                                        // Example with a cap of 4, three definitions and
                                                        // three captions: not-understood keeps the three
                                                        // definitions and the first caption, and understood
                                                        // keeps a random four.
                                                        if (finalIsUnderstood) {
                                                            Collections.shuffle(merged);
                                                        }
                                                        return merged.subList(0, merged.size() <= oneByOneMaxCount ? merged.size() : oneByOneMaxCount);
                                                    }
                                                });
                            } else {
                                return Observable.just(obveNiaEvents);
                            }
                        }

                    });


            // As in the review stage, the map is emitted only if the one-by-one observable emits a
            // list.
            return Observable.just(gameStateMap)
                    .zipWith(oneByOneObservable,
                            (stateMap, events) -> putOneByOneState(stateMap, events));

        }

        return Observable.just(gameStateMap);
    }

    /**
     * Builds a session whose questions are fixed by answersMap, which maps an item id to
     * question-type codes. Caption codes 7 to 13 go to the caption map and word codes -1 to 6 go
     * to the definition map; any other code, such as NONE, is dropped, and repeated codes stay
     * repeated in the lists.
     */
    public Observable<ObveNiaSession> buildCheat(Map<Long, List<Integer>> answersMap) {

        Map<Long, List<Integer>> definitionAnswers = new HashMap<>();
        Map<Long, List<Integer>> captionAnswers = new HashMap<>();
        for (Long id : answersMap.keySet()) {
            List<Integer> answerTypes = answersMap.get(id);
            for (Integer type : answerTypes) {
                if (!isCaptionQuestion(type)) {
                    if (type == GameQuestionType.WORD_CARD
                            || type == GameQuestionType.WORD_QUESTION1
                            || type == GameQuestionType.WORD_QUESTION2
                            || type == GameQuestionType.WORD_QUESTION3
                            || type == GameQuestionType.WORD_QUESTION4
                            || type == GameQuestionType.WORD_QUESTION5
                            || type == GameQuestionType.WORD_QUESTION6
                            || type == GameQuestionType.SPEAKING_WORD_QUESTION) {
                        List<Integer> questionTypes = definitionAnswers.get(id);
                        if (questionTypes == null) {
                            questionTypes = new ArrayList<>();
                            definitionAnswers.put(id, questionTypes);
                        }
                        questionTypes.add(type);
                    }
                } else {
                    List<Integer> questionTypes = captionAnswers.get(id);
                    if (questionTypes == null) {
                        questionTypes = new ArrayList<>();
                        captionAnswers.put(id, questionTypes);
                    }
                    questionTypes.add(type);
                }

            }
        }

        // An id with both kinds of codes appears in both maps, each holding only its own kind.
        Observable<CaptionQuestionState> captionState = captionStateBuilder.buildCheatObservable(captionAnswers);
        Observable<NewWordsState> defState = definitionStateBuilder.buildCheat(definitionAnswers);
        return captionState
                .map(new Function<CaptionQuestionState, Map<Integer, GameState>>() {
                    @Override
                    public Map<Integer, GameState> apply(CaptionQuestionState captionQuestionState) throws Exception {
                        // Raw HashMap. The caption state is stored even when caption questions are
                        // not allowed; only its step is left out below.
                        Map map = new HashMap();
                        map.put(ObveNiaSessionState.GENERATED_CAPTION_QUESTIONS, captionQuestionState);
                        return map;
                    }
                })
                .flatMap(new Function<Map<Integer, GameState>, ObservableSource<Map<Integer, GameState>>>() {
                    @Override
                    public ObservableSource<Map<Integer, GameState>> apply(final Map<Integer, GameState> gameStateMap) throws Exception {
                        // Zips the single map with the definition state and stores that state
                        // under NEW_WORDS in the same map.
                        return Observable.just(gameStateMap).zipWith(defState,
                                new BiFunction<Map<Integer, GameState>, NewWordsState, Map<Integer, GameState>>() {
                                    @Override
                                    public Map<Integer, GameState> apply(Map<Integer, GameState> gameStateMap, NewWordsState gameState) throws Exception {
                                        gameStateMap.put(ObveNiaSessionState.NEW_WORDS, gameState);
                                        return gameStateMap;
                                    }
                                });
                    }
                })
                .map(new Function<Map<Integer, GameState>, ObveNiaSession>() {
                    @Override
                    public ObveNiaSession apply(Map<Integer, GameState> gameStateMap) throws Exception {
                        ArrayDeque<Integer> sessionSteps = new ArrayDeque<>();
                        // push on the empty deque puts READY_FOR_REVIEW_ITEMS at the head and add
                        // appends, giving review, then optional captions, then new words; the map
                        // holds no review state in this path.
                        sessionSteps.push(ObveNiaSessionState.READY_FOR_REVIEW_ITEMS);
                        if (obveNiaConfig.allowCaptionQuestions) {
                            sessionSteps.add(ObveNiaSessionState.GENERATED_CAPTION_QUESTIONS);
                        }
                        sessionSteps.add(ObveNiaSessionState.NEW_WORDS);
                        ObveNiaSession obveNiaSession = new ObveNiaSession(sessionSteps, gameStateMap, obveNiaConfig.gameMode);
                        obveNiaSession.setAllowCaptionQuestions(obveNiaConfig.allowCaptionQuestions);
                        return obveNiaSession;
                    }
                });
    }

    /**
     * True only for codes 7 through 13: the six caption questions and the speaking caption
     * question.
     */
    private boolean isCaptionQuestion(int type) {
        return GameQuestionType.CAPTION_QUESTION_1 == type
                || GameQuestionType.CAPTION_QUESTION_2 == type
                || GameQuestionType.CAPTION_QUESTION_3 == type
                || GameQuestionType.CAPTION_QUESTION_4 == type
                || GameQuestionType.CAPTION_QUESTION_5 == type
                || GameQuestionType.CAPTION_QUESTION_6 == type
                || GameQuestionType.SPEAKING_CAPTION_QUESTION == type;
    }

    /**
     * Caption data is prepared for CONTENT and RFR_SET modes before either path builds states.
     * RFR_SET stops at the review-only session, and other modes run the full chain and then add
     * speaking questions.
     */
    public Observable<ObveNiaSession> buildGameSession() {
        final GameMode gameMode = obveNiaConfig.gameMode;
        if (gameMode.getGameModeType() == GameModeType.CONTENT
                || gameMode.getGameModeType() == GameModeType.RFR_SET) {
            captionStateBuilder.prepareData();
        }
        if (gameMode.getGameModeType() == GameModeType.RFR_SET) {
            return buildRFRSetGameSession(gameMode);
        }

        // cache() keeps the first NewWordsState and replays it to later subscribers instead of
        // building it again.
        int newItemsCount = obveNiaConfig.getSrsSettings().getMaxNewPerSession();
        Observable<Map<Integer, GameState>> gameSession =
                definitionStateBuilder.buildNewGameEventsState(newItemsCount)
                        .cache()
                        .map(new Function<NewWordsState, Map<Integer, GameState>>() {
                            @Override
                            public Map<Integer, GameState> apply(NewWordsState newWordsState) throws Exception {
                                Map map = new HashMap();
                                map.put(ObveNiaSessionState.NEW_WORDS, newWordsState);
                                return map;
                            }
                        })
                        .doOnNext(stateMap -> putEmptyCaptionState(gameMode, stateMap))
                        .flatMap(this::buildContentReadyForReviewState)
                        .flatMap(this::buildOneByOneNotUnderstood)
                        .flatMap(this::buildOneByOneUnderstood);

        return gameSession.map(new Function<Map<Integer, GameState>, ObveNiaSession>() {
            @Override
            public ObveNiaSession apply(final Map<Integer, GameState> gameStateMap) throws Exception {

                ArrayDeque<Integer> sessionSteps = new ArrayDeque<>();

                // push then add gives the order review, new words, one-by-one; no caption step is
                // added here.
                sessionSteps.push(ObveNiaSessionState.READY_FOR_REVIEW_ITEMS);
                sessionSteps.add(ObveNiaSessionState.NEW_WORDS);
                sessionSteps.add(ObveNiaSessionState.ONE_BY_ONE_ITEMS);

                // The speaking budget of 5 starts from the number of new-word events. With 3 new
                // words, at most 2 review or one-by-one items become speaking questions; with 5 or
                // more, none do. Nothing changes when swqEnabled is false.
                int speakingQuestions = 0;
                GameState gameState = gameStateMap.get(ObveNiaSessionState.NEW_WORDS);
                // A missing NEW_WORDS state leaves the count at 0.
                if (gameState != null) {
                    speakingQuestions = gameState.getEvents().size();
                }
                if (speakingQuestions < 5 && obveNiaConfig.swqEnabled) {
                    GameState readyForReviewState = gameStateMap.get(ObveNiaSessionState.READY_FOR_REVIEW_ITEMS);
                    if (readyForReviewState != null) {
                        List<ObveNiaEvent> events = readyForReviewState.getEvents();
                        if (events != null && !events.isEmpty()) {
                            for (ObveNiaEvent event : events) {
                                // Only understood events are offered, each with a coin-flip
                                // chance. An event whose currentType is already a speaking type
                                // also counts toward the budget.
                                if (event.isUnderstood()) {
                                    generateSpeakingQuestion(event);
                                    if (event.currentType == GameQuestionType.SPEAKING_WORD_QUESTION ||
                                            event.currentType == GameQuestionType.SPEAKING_CAPTION_QUESTION) {
                                        speakingQuestions++;
                                    }
                                }
                                // Checked after every event, understood or not, so the loop stops
                                // as soon as the fifth speaking question is counted.
                                if (speakingQuestions == 5) {
                                    break;
                                }
                            }
                        }
                    }


                }

                // One-by-one items are tried only if budget is left after the review items.
                if (speakingQuestions < 5 && obveNiaConfig.swqEnabled) {
                    GameState oneByOne = gameStateMap.get(ObveNiaSessionState.ONE_BY_ONE_ITEMS);
                    if (oneByOne != null) {
                        List<ObveNiaEvent> events = oneByOne.getEvents();
                        if (events != null && !events.isEmpty()) {
                            for (ObveNiaEvent event : events) {
                                if (event.isUnderstood()) {
                                    generateSpeakingQuestion(event);
                                    if (event.currentType == GameQuestionType.SPEAKING_WORD_QUESTION ||
                                            event.currentType == GameQuestionType.SPEAKING_CAPTION_QUESTION) {
                                        speakingQuestions++;
                                    }
                                }
                                if (speakingQuestions == 5) {
                                    break;
                                }
                            }
                        }
                    }
                }


                // Events were changed in place, so the map passed here already carries the
                // speaking entities.
                ObveNiaSession obveNiaSession = new ObveNiaSession(sessionSteps, gameStateMap, gameMode);
                obveNiaSession.setAllowCaptionQuestions(obveNiaConfig.allowCaptionQuestions);
                return obveNiaSession;
            }
        });
    }

    /**
     * Randomly turns the event into a speaking question.
     */
    private ObveNiaEvent generateSpeakingQuestion(ObveNiaEvent event) {
        // A new Random is created per call, and nextBoolean gives even odds; on false the event is
        // returned untouched. Callers ignore the return value because the event is changed in
        // place.
        Random random = new Random();
        boolean isSpeaking = random.nextBoolean();
        if (isSpeaking) {
            // Any event that is not an ObveNiaDefinitionEvent is cast to ObveNiaCaptionsEvent, so
            // another event type throws ClassCastException. The added entity records the
            // definition id or the caption view-model id along with the speaking type.
            if (event instanceof ObveNiaDefinitionEvent) {
                event.setCurrentType(GameQuestionType.SPEAKING_WORD_QUESTION);
                event.addGameEntity(new SWQEntity(GameQuestionType.SPEAKING_WORD_QUESTION, (((ObveNiaDefinitionEvent) event).definition.getDefinitionId())));
            } else {
                event.setCurrentType(GameQuestionType.SPEAKING_CAPTION_QUESTION);
                event.addGameEntity(new SCQEntity(GameQuestionType.SPEAKING_CAPTION_QUESTION, (((ObveNiaCaptionsEvent) event).captionViewModel.getId())));
            }
        }
        return event;
    }

    /**
     * Sums the totals of all states in the map. An empty map gives 0, which lets the one-by-one
     * stage run.
     */
    private int getTotalCount(Map<Integer, GameState> gameStateMap) {
        int totalCount = 0;
        for (GameState state : gameStateMap.values()) {
            totalCount += state.getSessionProgress().getTotalCount();
        }
        return totalCount;
    }

    public ObveNiaConfig getObveNiaConfig() {
        return obveNiaConfig;
    }

    public DefinitionStateBuilder getDefinitionStateBuilder() {
        return definitionStateBuilder;
    }

    /**
     * Read from the caption builder rather than kept in a field here.
     */
    public FCaptionDao getCaptionDao() {
        return captionStateBuilder.getfCaptionDao();
    }

    /**
     * Reached through the caption builder's EmbeddedCaptionBuilder, which the constructor built
     * with fakeDefinitionBuilder.
     */
    public FakeDefinitionBuilder getFakeDefinitionBuilder() {
        return captionStateBuilder.
                getEmbeddedCaptionBuilder()
                .getFakeDefinitionBuilder();
    }

    public CaptionStateBuilder getCaptionStateBuilder() {
        return captionStateBuilder;
    }

    /**
     * Overwrites any earlier READY_FOR_REVIEW_ITEMS entry and returns the same map instance, so it
     * can serve as a zip combiner.
     */
    public Map<Integer, GameState> putReadyForReviewState(Map<Integer, GameState> obveNiaSessionStateMap, List<ObveNiaEvent> gameEvents) throws Exception {
        ReadyForReviewState readyForReviewState = definitionStateBuilder.prepareReadyForReviewState(gameEvents);
        obveNiaSessionStateMap.put(ObveNiaSessionState.READY_FOR_REVIEW_ITEMS, readyForReviewState);
        return obveNiaSessionStateMap;
    }

    /**
     * Replaces any ONE_BY_ONE_ITEMS entry, so when both one-by-one passes run, the understood
     * pass's state is kept.
     */
    private Map<Integer, GameState> putOneByOneState(Map<Integer, GameState> obveNiaSessionStateMap, List<ObveNiaEvent> gameEvents) throws Exception {
        OneByOneState oneByOneState = definitionStateBuilder.prepareOneByOneState(gameEvents);
        obveNiaSessionStateMap.put(ObveNiaSessionState.ONE_BY_ONE_ITEMS, oneByOneState);
        return obveNiaSessionStateMap;
    }

    /**
     * The incoming map may also hold new-words and caption states, and all of them count toward
     * the emptiness check.
     */
    public Observable<Map<Integer, GameState>> buildOneByOneNotUnderstood(Map<Integer, GameState> readyForReviewStateMap) throws Exception {
        return buildOneByOneState(readyForReviewStateMap, false);
    }

    public Observable<Map<Integer, GameState>> buildOneByOneUnderstood(Map<Integer, GameState> readyForReviewStateMap) throws Exception {
        return buildOneByOneState(readyForReviewStateMap, true);
    }

    /**
     * Adds a placeholder caption state only in CONTENT mode with caption questions allowed. It
     * changes the map in place and is called from doOnNext.
     */
    private void putEmptyCaptionState(GameMode gameMode, Map<Integer, GameState> stateMap) throws Exception {
        if (obveNiaConfig.allowCaptionQuestions) {
            if (gameMode.getGameModeType() == GameModeType.CONTENT) {
                CaptionQuestionState questionState = captionStateBuilder.buildEmptyCaptionState();
                stateMap.put(ObveNiaSessionState.GENERATED_CAPTION_QUESTIONS, questionState);
            }
        }
    }
}
