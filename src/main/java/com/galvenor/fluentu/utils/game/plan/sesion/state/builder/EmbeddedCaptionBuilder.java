/*
 * Turns caption view models into quiz events for the learning game. The public check methods are
 * the entry points. Each one refreshes a caption's fluency, asks the view model which question
 * type it can offer, and rebuilds its words from the stored caption. It then hands the model to
 * buildGameItem or buildSpeakingItem, which call buildQuestionObject. For some types that method
 * attaches distractors: other captions from the caption DAO, or fake words per caption word from
 * the fake definition builder. The reactive chains end in blockingFirst, so every build runs its
 * database queries synchronously on the calling thread.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state.builder;

import android.text.TextUtils;
import android.util.Pair;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.WordDefinitionFluencyViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;

import com.galvenor.fluentu.ui.learn.model.SCQEntity;
import com.galvenor.fluentu.ui.learn.model.CQ2Entity;
import com.galvenor.fluentu.ui.learn.model.CQ3Entity;
import com.galvenor.fluentu.ui.learn.model.CQ1Entity;
import com.galvenor.fluentu.ui.learn.model.GameEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.state.builder.CaptionComparator;

import org.greenrobot.greendao.query.WhereCondition;

import logging.Logger2;

public class EmbeddedCaptionBuilder {


    private GameFluencyUtil gameFluencyUtil;
    /**
     * Read from the fake definition builder once, in the constructor, so this class and that
     * builder start from the same config reference.
     */
    private ObveNiaConfig obveNiaConfig;


    private FakeDefinitionBuilder fakeDefinitionBuilder;

    private FCaptionDao fCaptionDao;

    public EmbeddedCaptionBuilder(GameFluencyUtil gameFluencyUtil, FCaptionDao fCaptionDao, FakeDefinitionBuilder fakeDefinitionBuilder) {
        this.gameFluencyUtil = gameFluencyUtil;
        this.obveNiaConfig = fakeDefinitionBuilder.getObveNiaConfig();
        this.fCaptionDao = fCaptionDao;
        this.fakeDefinitionBuilder = fakeDefinitionBuilder;

    }


    /**
     * Yields the real caption plus up to three distractors from the same content, topped up to
     * four from any content. The real caption is part of the returned list, so callers get the
     * right answer mixed in with the fakes.
     */
    private Observable<List<FCaption>> getFakeCaptions(int contentType, FCaption item){
        return Observable.just(item)
                .flatMap(caption -> loadFakeCaptions(contentType, caption))
                .flatMap(this::completeFakeCaptions);
    }

    // Picks up to three random captions of the same content with another hash and text.
    private Observable<Set<FCaption>> loadFakeCaptions(int contentType, FCaption caption){
        // Deduplicates by primary key and keeps pk order, so the real caption lands wherever its
        // pk sorts rather than always first.
        Set<FCaption> captions = new TreeSet<>(java.util.Comparator.comparing(FCaption::getPk));
        captions.add(caption);
        // Excludes captions sharing the real one's hash or trimmed English text, keeps the same
        // content type and more than one word, and groups by HASH so each hash appears once. The
        // content type is an int concatenated into the SQL; the hash and text are bound to the two
        // placeholders in that order.
        captions.addAll(fCaptionDao.queryBuilder()
                .where(new WhereCondition.StringCondition(FCaptionDao.Properties.Hash.columnName + "  != ?"
                        + " and trim(" + FCaptionDao.Properties.EngText.columnName
                        + ") != ?"
                        + " and " + FCaptionDao.Properties.Content.columnName + "=" + contentType + " and "
                        + FCaptionDao.Properties.WordsCount.columnName + " > 1 group by HASH ",
                        String.valueOf(caption.getHash()), caption.getEngText().trim()))
                .orderRaw("RANDOM()")
                .limit(3)
                .build()
                .list());
        return Observable.just(captions);
    }

    // Fills the set up to four captions with random ones from any content.
    private Observable<List<FCaption>> completeFakeCaptions(Set<FCaption> captions){
        // Runs only when the same-content query left the set short. For example, one matching
        // distractor gives a set of 2, which needs 2 more.
        if(captions.size() < 4){
            // Builds one "?" placeholder per non-null hash and per non-null trimmed text of every
            // caption already chosen, so none of them can be picked again.
            String hashes = "";
            String texts = "";
            List<Object> hashValues = new ArrayList<>();
            List<Object> textValues = new ArrayList<>();
            for(FCaption caption : captions){
                if(caption.getHash() != null){
                    if(hashes.length() > 0){
                        hashes = hashes + ", ";
                    }
                    hashes = hashes + "?";
                    hashValues.add(caption.getHash());
                }
                if(caption.getEngText() != null){
                    if(texts.length() > 0){
                        texts = texts + ", ";
                    }
                    texts = texts + "?";
                    textValues.add(caption.getEngText().trim());
                }
            }
            // Hash values go first because the hash NOT IN list comes before the text list in the
            // SQL; swapping the order would bind values to the wrong placeholders.
            List<Object> values = new ArrayList<>(hashValues);
            values.addAll(textValues);
            // With 2 captions already chosen, missingCount is 4 - 2 = 2, so at most two rows are
            // added. The query may return fewer, leaving the list shorter than four.
            int missingCount = 4 - captions.size();
            // Unlike the first query, this one has no content filter, so fillers can come from any
            // content.
            captions.addAll(fCaptionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(FCaptionDao.Properties.Hash.columnName + "  NOT IN ("
                            + hashes + ") and trim(" + FCaptionDao.Properties.EngText.columnName + ") NOT IN ("
                            + texts + ") and " + FCaptionDao.Properties.WordsCount.columnName
                            + " > 1  group by HASH ", values.toArray()))
                    .orderRaw("RANDOM()")
                    .limit(missingCount)
                    .build()
                    .list());
        }
        // Copies the TreeSet, so the list stays in ascending pk order.
        return Observable.<List<FCaption>>just(new ArrayList<>(captions));
    }


    /**
     * Needs 3 correct quizzes if wq3 is enabled, else 2 if wq2 is, else 1. A null fluency counts
     * as zero correct. For Chinese, the counts checked follow the script flags: L1 for Latin, L2
     * for hieroglyph, both when both are set. If neither flag is set, the result stays false.
     * Other languages check only L2. Example: wq2 on, wq3 off, both flags set, l1=2 and l2=1 gives
     * not understood.
     */
    private boolean isUnderstood(FuFluency fuFluency){
        int neededQuizCount = obveNiaConfig.wq3LearnEnabled ? 3 : obveNiaConfig.wq2LearnEnabled ? 2 : 1;

        int l1CorrectQuizzes = 0;
        int l2CorrectQuizzes = 0;
        boolean understood = false;
        if(fuFluency!=null){
            l1CorrectQuizzes = fuFluency.getL1CorrQuiz();
        }
        if(fuFluency!=null){
            l2CorrectQuizzes= fuFluency.getL2CorrQuiz();
        }

        if(obveNiaConfig.isChinese){
            if(obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar){
                understood = !(l1CorrectQuizzes < neededQuizCount || l2CorrectQuizzes < neededQuizCount);
            }else if(obveNiaConfig.isLatinChar){
                understood = !(l1CorrectQuizzes < neededQuizCount);
            }else if(obveNiaConfig.isHieroglyphChar){
                understood = !(l2CorrectQuizzes < neededQuizCount);
            }
        }else {
            understood = !(l2CorrectQuizzes < neededQuizCount);
        }

        return understood;

    }

    /**
     * The view model comes from the option caption, but the text to pronounce comes from
     * wordsCaption. In the fake-caption question, every option therefore carries the real
     * caption's pronounce text.
     */
    public LearnCaptionModel createLearnCaptionModel(FCaption wordsCaption, FCaption thumbnaillCaption){
        return new LearnCaptionModel(CaptionWordsViewModel.mappingDatabaseToViewModel(thumbnaillCaption), DefinitionStateBuilder.getTextToPronounce(wordsCaption.getFWordList(), obveNiaConfig.useTraditional));
    }

    /**
     * Loads definitions by pk for the caption's definition ids and hands them to initWordAudios.
     * It does nothing when there are no ids. It declares Exception so it can be used directly in
     * doOnNext.
     */
    private void loadWordAudios(LearnCaptionModel learnCaptionModel) throws Exception{
        Set<Long> definitionIds = learnCaptionModel.getCaptionWordsViewModel().getDefinitionsIds();
        if(definitionIds!=null && !definitionIds.isEmpty()){
            List<FDefinition> definitionList = fakeDefinitionBuilder.getfDefinitionDao().queryBuilder().where(FDefinitionDao.Properties.Pk.in(definitionIds)).list();
            learnCaptionModel.getCaptionWordsViewModel().initWordAudios(definitionList);
        }

    }

    /**
     * Prefers the stored word for the definition id. If that word has no audio, it takes the
     * definition's audio. With no stored word, it falls back to the builder's own mapping of the
     * definition.
     */
    private WordViewModel mapFakeDefinition(DefinitionViewModel definitionViewModel){
        Logger2.log("map fakeDefinition %s", definitionViewModel.getDefinition());
        FWord word = gameFluencyUtil.getWord(definitionViewModel.getDefinitionId());
        if(word != null){
            WordViewModel wordViewModel = WordViewModel.mapping(word);
            if(TextUtils.isEmpty(wordViewModel.getAudio())){
                wordViewModel.setAudio(definitionViewModel.getAudio());
            }
            return wordViewModel;
        }
        return fakeDefinitionBuilder.mappingDefinitionToWordViewModel(definitionViewModel);
    }

    /**
     * Emits exactly one list per call. If the definition is missing or no game mode is set, the
     * source is empty and toList still emits an empty list. Otherwise, whatever lists
     * getContentFakeDefinition emits are flattened and collected into one.
     */
    private Observable<List<WordViewModel>> loadFakeWords(WordViewModel item){
        Logger2.log("item.getDefinitionId() %s", item.getDefinitionId());
        FDefinition fakeDefinition = fakeDefinitionBuilder.loadDefinition(item.getDefinitionId());
        DefinitionViewModel definitionViewModel = null;

        if(fakeDefinition!=null){
            definitionViewModel = FakeDefinitionBuilder.mappingDefinition(fakeDefinition, obveNiaConfig);
        }else {
            Logger2.log("loadDefinition (%s) is null", item.getDefinitionId());
        }
        GameMode gameMode = obveNiaConfig.gameMode;
        Observable<List<DefinitionViewModel>> fakeDefinitions = gameMode != null && definitionViewModel != null
                ? fakeDefinitionBuilder.getContentFakeDefinition(gameMode.getId(), definitionViewModel, item.getTraditional())
                : Observable.<List<DefinitionViewModel>>empty();
        return fakeDefinitions
                .flatMap(Observable::fromIterable)
                .map(this::mapFakeDefinition)
                .toList()
                .toObservable();
    }

    /**
     * Builds a captions event for the caption's available question type.
     * @return the event, or null if no question object could be built
     */
    public ObveNiaEvent buildGameItem(CaptionViewModel captionViewModel){


        // The question type is not computed here; it must already be set on the view model by one
        // of the check methods.
        ObveNiaCaptionsEvent obveNiaCaptionsEvent = new ObveNiaCaptionsEvent();
        obveNiaCaptionsEvent.setId(captionViewModel.getCaptionId());
        // Pronounce text is built from the word view models already attached to the caption, so
        // buildCaptionWordsViewModel must have run first.
        obveNiaCaptionsEvent.captionViewModel = new LearnCaptionModel(captionViewModel.getCaptionWordsViewModel(),
                DefinitionStateBuilder.getTextToPronounceFromWVModel(captionViewModel.getCaptionWordsViewModel().getWordViewModels(), obveNiaConfig.useTraditional));
        Logger2.log("FluencyBug buildEvents  fluency defId nullll");
        obveNiaCaptionsEvent.setFluency(captionViewModel.getFuFluency());
        int questionType = captionViewModel.getAvalibleQ();
        GameEntity obveNiaEntity = buildQuestionObject(questionType, captionViewModel);
        if(obveNiaEntity==null){
            return null;
        }
        obveNiaCaptionsEvent.addGameEntity(obveNiaEntity);
        obveNiaCaptionsEvent.setCurrentType(questionType);
        // Computed after the entity exists, so a null entity returns before any understood state
        // is set.
        obveNiaCaptionsEvent.setUnderstood(isUnderstood(captionViewModel.getFuFluency()));


        return obveNiaCaptionsEvent;
    }


    /**
     * Types 7, 9 and 12 only load word audios before creating their entity. Types 8 and 11 attach
     * fake caption options, and types 10 and 13 attach fake words per caption word. Any other type
     * returns null, which callers treat as no event.
     */
    public GameEntity buildQuestionObject(int questionType, CaptionViewModel captionViewModel){
        GameEntity obveNiaEntity;
        switch (questionType){
            case 7:
                Set<Long> definitionIds = captionViewModel.getCaptionWordsViewModel().getDefinitionsIds();
                if(definitionIds!=null && !definitionIds.isEmpty()){
                    List<FDefinition> definitionList = fakeDefinitionBuilder.getfDefinitionDao().queryBuilder().where(FDefinitionDao.Properties.Pk.in(definitionIds)).list();
                    captionViewModel.getCaptionWordsViewModel().initWordAudios(definitionList);
                }
                obveNiaEntity = new SCQEntity(questionType, captionViewModel.getCaptionId());
                break;
            case 8:
            case 11:
                CQ1Entity fakeCaptionsEntity = new CQ1Entity(questionType, captionViewModel.getCaptionId());
                obveNiaEntity = fakeCaptionsEntity;
                // The stored caption supplies the content type for the same-content distractor
                // query and the pronounce text for every option.
                FCaption caption = fCaptionDao.load(captionViewModel.getCaptionId());
                // blockingFirst makes the distractor queries, model mapping and audio loading
                // finish before the entity is returned.
                fakeCaptionsEntity.setFakeResults(getFakeCaptions(caption.getContent(), caption)
                        .flatMap(Observable::fromIterable)
                        .map(fakeCaption -> createLearnCaptionModel(caption, fakeCaption))
                        .doOnNext(this::loadWordAudios)
                        .toList()
                        .toObservable()
                        .blockingFirst());
                break;
            case 9:
            case 12:
                Set<Long> definitionIds1 = captionViewModel.getCaptionWordsViewModel().getDefinitionsIds();
                if(definitionIds1!=null && !definitionIds1.isEmpty()){
                    List<FDefinition> definitionList = fakeDefinitionBuilder.getfDefinitionDao().queryBuilder().where(FDefinitionDao.Properties.Pk.in(definitionIds1)).list();
                    captionViewModel.getCaptionWordsViewModel().initWordAudios(definitionList);
                }
                obveNiaEntity = new CQ2Entity(questionType, captionViewModel.getCaptionId());
                break;
            case 10:
            case 13:
                Logger2.log("buildQuestionObject");
                obveNiaEntity = new CQ3Entity(questionType, captionViewModel.getCaptionId());
                Set<Long> definitionIds2 = captionViewModel.getCaptionWordsViewModel().getDefinitionsIds();
                if(definitionIds2!=null && !definitionIds2.isEmpty()){
                    List<FDefinition> definitionList = fakeDefinitionBuilder.getfDefinitionDao().queryBuilder().where(FDefinitionDao.Properties.Pk.in(definitionIds2)).list();
                    captionViewModel.getCaptionWordsViewModel().initWordAudios(definitionList);
                }

                // Skips ignored words and words without a positive definition id, so only real,
                // defined words get fake options.
                Observable<WordViewModel> wordViewModelObservable = Observable.fromIterable(captionViewModel.getCaptionWordsViewModel().getWordViewModels())
                        .filter(w -> !w.isIgnored() && w.getDefinitionId() > 0L);

                // Fake words for every word of the caption, keyed by word id
                Observable<Map<Long, List<WordViewModel>>> fakeWordsObservable = wordViewModelObservable
                        .zipWith(wordViewModelObservable.flatMap(this::loadFakeWords),
                                (word, fakeWords) -> new Pair<Long, List<WordViewModel>>(word.getWordId(), fakeWords))
                        .toMap(pair -> pair.first, pair -> pair.second)
                        .toObservable();

                // The zip relies on loadFakeWords emitting one list per word, in word order, to
                // pair each word id with its own fakes. toMap keeps the last list when two words
                // share an id. Since toMap emits one map, even an empty one, the zip produces
                // exactly one item and blockingFirst returns.
                Observable.just(obveNiaEntity).zipWith(fakeWordsObservable, (entity, fakeWordsMap) -> {
                    ((CQ3Entity) entity).setFakeResults(fakeWordsMap);
                    return entity;
                }).blockingFirst();

                break;
            default:
                obveNiaEntity = null;
                break;
        }



        return obveNiaEntity;
    }


    /**
     * Builds a speaking captions event when speaking questions are enabled.
     * @return the event, or null if speaking is disabled or no question object could be built
     */
    public ObveNiaEvent buildSpeakingItem(CaptionViewModel captionViewModel){
        // When speaking questions are off, no definition data is loaded and nothing is built.
        if(!obveNiaConfig.swqEnabled){
            return null;
        }

        ObveNiaCaptionsEvent obveNiaCaptionsEvent = new ObveNiaCaptionsEvent();
        obveNiaCaptionsEvent.setId(captionViewModel.getCaptionId());
        obveNiaCaptionsEvent.captionViewModel = new LearnCaptionModel(captionViewModel.getCaptionWordsViewModel(),
                DefinitionStateBuilder.getTextToPronounceFromWVModel(captionViewModel.getCaptionWordsViewModel().getWordViewModels(), obveNiaConfig.useTraditional));
        Logger2.log("FluencyBug buildEvents  fluency defId nullll");
        obveNiaCaptionsEvent.setFluency(captionViewModel.getFuFluency());

        // Always uses type 7, whatever type the view model reports. Unlike buildGameItem, it
        // leaves the understood flag unset.
        GameEntity obveNiaEntity = buildQuestionObject(7, captionViewModel);
        if(obveNiaEntity==null){
            return null;
        }
        obveNiaCaptionsEvent.addGameEntity(obveNiaEntity);
        obveNiaCaptionsEvent.setCurrentType(7);


        return obveNiaCaptionsEvent;
    }

    /**
     * Stops at the first view model whose id matches, whether or not a question is available, so
     * at most one event is returned. If none matches, the list is empty.
     */
    public List<ObveNiaEvent> checkCaption(long captionId, List<CaptionViewModel> captionViewModels){
        List<ObveNiaEvent> events = new ArrayList<>();
        for(CaptionViewModel captionViewModel : captionViewModels){
            if(captionId != captionViewModel.getCaptionId()) continue;

            captionViewModel.setFuFluency(gameFluencyUtil.getCaptionFluency(captionViewModel.getCaptionId()));

            // A positive value means a question type is available; the view model records it for
            // buildGameItem to read.
            int qValue = captionViewModel.checkAvailableCQ(obveNiaConfig);
            if(qValue > 0){
                Logger2.log("checkDefinition: %s", captionViewModel.getAvalibleQ() );
                FCaption dbCaption = fCaptionDao.load(captionViewModel.getCaptionId());
                captionViewModel.buildCaptionWordsViewModel(dbCaption);

                // A caption with no words after rebuilding produces no event.
                if (captionViewModel.getCaptionWordsViewModel().getWordViewModels().size()>0){

                    Set<Long> definitionIds = captionViewModel.getCaptionWordsViewModel().getDefinitionsIds();
                    if(definitionIds!=null && !definitionIds.isEmpty()){
                        List<FDefinition> definitionList = fakeDefinitionBuilder.getfDefinitionDao().queryBuilder().where(FDefinitionDao.Properties.Pk.in(definitionIds)).list();
                        captionViewModel.getCaptionWordsViewModel().initWordAudios(definitionList);
                    }

                    ObveNiaEvent obveNiaEvent = buildGameItem(captionViewModel);
                    if(obveNiaEvent!=null){
                        events.add(obveNiaEvent);
                    }

                }
            }
            break;
        }



        return events;
    }


    /**
     * A null list gives an empty result. For each caption containing the definition, only the
     * first matching entry is refreshed with the new vocab and fluency. Then the caption's own
     * fluency is reloaded and checkAvailableNewCQ decides whether a question is offered.
     */
    public List<ObveNiaEvent> checkDefinition(long definitionId, List<CaptionViewModel> captionViewModels){
        List<ObveNiaEvent> events = new ArrayList<>();

       if(captionViewModels != null) {
           for (CaptionViewModel captionViewModel : captionViewModels) {
               boolean haveDefinition = false;
               for (WordDefinitionFluencyViewModel definitionFluency : captionViewModel.getWordDefinitionFluencyViewModels()) {
                   if (definitionFluency.getDefinitionId() == definitionId) {
                       definitionFluency.setFuVocab(gameFluencyUtil.getVocab(definitionId));
                       definitionFluency.setFuFluency(gameFluencyUtil.getDefinitionFluency(definitionId));
                       haveDefinition = true;
                       break;
                   }
               }
               if(haveDefinition) {
                   captionViewModel.setFuFluency(gameFluencyUtil.getCaptionFluency(captionViewModel.getCaptionId()));
                   int qValue = captionViewModel.checkAvailableNewCQ(obveNiaConfig);
                   if(qValue > 0){
                       Logger2.log("checkDefinition: %s", captionViewModel.getAvalibleQ() );
                       FCaption dbCaption = fCaptionDao.load(captionViewModel
                               .getCaptionId());
                       captionViewModel.buildCaptionWordsViewModel(dbCaption);

                       if (captionViewModel.getCaptionWordsViewModel().getWordViewModels().size()>0){
                           Set<Long> definitionIds = captionViewModel
                                   .getCaptionWordsViewModel().getDefinitionsIds();
                           if(definitionIds!=null && !definitionIds.isEmpty()){
                               List<FDefinition> definitionList = fakeDefinitionBuilder
                                       .getfDefinitionDao().queryBuilder()
                                       .where(FDefinitionDao.Properties.Pk.in(definitionIds)).list();
                               captionViewModel.getCaptionWordsViewModel()
                                       .initWordAudios(definitionList);
                           }
                           // One caption can yield two events, speaking first, then game. Either
                           // is added only if it was built.
                           ObveNiaEvent speakingEvent = buildSpeakingItem(captionViewModel);
                           ObveNiaEvent gameEvent = buildGameItem(captionViewModel);
                           if(speakingEvent!=null){
                               events.add(speakingEvent);
                           }
                           if(gameEvent!=null){
                               events.add(gameEvent);
                           }
                       }
                   }
               }
           }
       }




        return events;
    }

    /**
     * Checks every caption, not just one. Word audios are not preloaded here, so only the question
     * types that load their own audio in buildQuestionObject get them.
     */
    public List<ObveNiaEvent> checkOtherCq(List<CaptionViewModel> captionViewModels){
        Logger2.log("checkOtherCq");
        List<ObveNiaEvent> events = new ArrayList<>();
        for(CaptionViewModel captionViewModel : captionViewModels){
            captionViewModel.setFuFluency(gameFluencyUtil.getCaptionFluency(captionViewModel.getCaptionId()));
            int qValue = captionViewModel.checkAvailableCQ(obveNiaConfig);
            if(qValue > 0){
                FCaption dbCaption = fCaptionDao.load(captionViewModel.getCaptionId());
                captionViewModel.buildCaptionWordsViewModel(dbCaption);

                if (captionViewModel.getCaptionWordsViewModel().getWordViewModels().size()>0) {
                    ObveNiaEvent obveNiaEvent = buildGameItem(captionViewModel);
                    if(obveNiaEvent!=null){
                        events.add(obveNiaEvent);
                    }
                }
            }
        }


        return events;
    }


    public List<ObveNiaEvent> checkUnderstoodCq(List<CaptionViewModel> captionViewModels){
        Logger2.log("checkUnderstoodCq");
        List<ObveNiaEvent> events = new ArrayList<>();
        for(CaptionViewModel captionViewModel : captionViewModels){
            captionViewModel.setFuFluency(gameFluencyUtil.getCaptionFluency(captionViewModel.getCaptionId()));
            // Uses the understood-specific availability check in place of checkAvailableCQ.
            int qValue = captionViewModel.checkAvailableUnderstoodCQ(obveNiaConfig);
            if(qValue > 0){
                FCaption dbCaption = fCaptionDao.load(captionViewModel.getCaptionId());
                captionViewModel.buildCaptionWordsViewModel(dbCaption);

                if (captionViewModel.getCaptionWordsViewModel().getWordViewModels().size()>0){
                    ObveNiaEvent obveNiaEvent = buildGameItem(captionViewModel);
                    if(obveNiaEvent!=null){
                        events.add(obveNiaEvent);
                        // Overrides the value buildGameItem computed from fluency, so every event
                        // from this method is marked understood. The list holds the same
                        // reference, so setting it after adding still takes effect.
                        obveNiaEvent.setUnderstood(true);
                    }
                }
            }
        }

        return events;
    }

    /**
     * Exposes the builder that also supplies this class's config and definition DAO.
     */
    public FakeDefinitionBuilder getFakeDefinitionBuilder() {
        return fakeDefinitionBuilder;
    }
}
