/*
 * Builds the sessions of a vocabulary quiz game from local database rows. It selects definitions
 * with hand-built SQL: new, understood, not-understood or due-for-review words, drawn from the
 * user's vocabulary, one flashcard set or one caption content. It makes sure each definition has
 * examples and caption data, then turns each into an ObveNiaDefinitionEvent holding a word card
 * plus quiz entities. The public build methods return RxJava Observables that chain these steps: a
 * query Observable, getDefinitionsExamples for the example sync, a caption prefetch, then a
 * per-definition step that fetches comprehensibles and calls one of the add...Item methods. Which
 * quiz types (0 to 6) an event gets depends on the shared ObveNiaConfig script and quiz flags and
 * on the correct-answer counters in the definition's fluency row. Collaborators are injected
 * through chained setters before any build call, and the finished events are wrapped in
 * NewWordsState, ReadyForReviewState or OneByOneState.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state.builder;

import android.database.Cursor;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuAlternativeWord;
import com.galvenor.fluentu.db.dao.FuAlternativeWordDao;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.db.dao.FuComprehensibleDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuWordItem;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.DefinitionResponse;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.Comprehensible;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.GameModeType;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.state.NewWordsState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.OneByOneState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.ReadyForReviewState;

import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;

import com.galvenor.fluentu.ui.learn.model.WQ2Entity;
import com.galvenor.fluentu.ui.learn.model.GameEntity;
import com.galvenor.fluentu.ui.learn.model.WordCardEntity;
import com.galvenor.fluentu.utils.game.plan.sesion.GameQuestionType;
import com.galvenor.fluentu.ui.learn.model.WQ1Entity;
import com.galvenor.fluentu.ui.learn.model.SWQEntity;
import com.galvenor.fluentu.ui.learn.model.WQ3Entity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import logging.Logger2;

import com.galvenor.fluentu.utils.queries.FlashcardQueryUtil;


import app.util.SqlQueries;
import app.util.TextUtils2;

public class DefinitionStateBuilder {
    private ObveNiaConfig obveNiaConfig;
    private IDefinitionSyncInteractor definitionSyncInteractor;
    private SyncCaptionsInteractor syncCaptionsInteractor;
    private GameFluencyUtil gameFluencyUtil;
    private DaoSession daoSession;
    /**
     * Character mapping rows handed to TextUtils2.buildJapaneseAnswers, together with a
     * definition's simplified form and pinyin, when a Japanese event gets its answer validation
     * models.
     */
    private List<FCharacterMapping> japaneseMapModelList;
    /**
     * Play-order templates keyed by the number of events in a session. Each int array lists
     * 1-based positions of definitions in the events map, and buildNewWordsState and
     * buildCheatState turn those positions into definition ids.
     */
    private Map<Integer, List<int[]>> gamPlanVariants;
    /**
     * Source of a definition's comprehensibles: the stream build methods use its Observable form,
     * and addObveNiaItemTypes uses its list form.
     */
    public ICCaptionsInteractor icCaptionsInteractor;

    /**
     * Supplies the wrong-answer choices that buildQuestionObject attaches to flashcard questions,
     * types 0 and 4.
     */
    private FakeDefinitionBuilder fakeDefinitionBuilder;

    /**
     * Each setter stores one collaborator and returns this so calls chain. The build methods read
     * these fields directly, so every collaborator a path uses must be set before the first build
     * call; obveNiaConfig, gameFluencyUtil and daoSession are all read while events are built.
     */
    public DefinitionStateBuilder setObveNiaConfig(ObveNiaConfig config) {
        obveNiaConfig = config;
        return this;
    }

    public DefinitionStateBuilder setFakeDefinitionBuilder(FakeDefinitionBuilder builder) {
        fakeDefinitionBuilder = builder;
        return this;
    }

    public DefinitionStateBuilder setSyncCaptionInteractor(SyncCaptionsInteractor syncInteractor) {
        syncCaptionsInteractor = syncInteractor;
        return this;
    }

    public DefinitionStateBuilder setDefinitionSyncInteractor(IDefinitionSyncInteractor definitionSyncInteractor) {
        this.definitionSyncInteractor = definitionSyncInteractor;
        return this;
    }

    public DefinitionStateBuilder setGameFluencyUtil(GameFluencyUtil fluencyUtil) {
        gameFluencyUtil = fluencyUtil;
        return this;
    }

    public DefinitionStateBuilder setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        return this;
    }

    public DefinitionStateBuilder setJapaneseMapModelList(List<FCharacterMapping> japaneseMapModelList) {
        this.japaneseMapModelList = japaneseMapModelList;
        return this;
    }


    public DefinitionStateBuilder setGameVariants(Map<Integer, List<int[]>> gamPlanVariants) {
        this.gamPlanVariants = gamPlanVariants;
        return this;
    }

    public DefinitionStateBuilder setICCaptionsInteractor(ICCaptionsInteractor icCaptionsInteractor) {
        this.icCaptionsInteractor = icCaptionsInteractor;
        return this;
    }

    /**
     * Builds the event for a new word: the merged example list, fluency, a word card, then a quiz
     * series chosen from the script flags. The Latin series is flashcard 0, then 1, 2 and 3 when
     * enabled; the character series is flashcard 4, then 5 and 6. The SWQ question (type 1)
     * appears only in the Latin series. For Chinese with both scripts, the L1 counter picks the
     * series.
     */
    private ObveNiaEvent addObveNiaItem(FDefinition definition, List<Comprehensible> comprehensibles) {

        DefinitionViewModel definitionViewModel = FakeDefinitionBuilder.mappingDefinition(definition, obveNiaConfig);
        long definitionId = definition.getPk();
        Logger2.debug(new StringBuilder().append("buildObveNia: def:").append(definition.getPk()).append(" ").append(definition.getEntityTrad()).append(" ").append(definition.getFExampleList().size()).toString());
        List<ExampleViewModel> examplesList = mapExampleObjects(definition.getFExampleList());

        List<ExampleViewModel> userExamples = mapComprehensiblesToExamples(definition.getPk(), comprehensibles);
        // User examples from comprehensibles and stock examples are interleaved, user first, and
        // leftover stock examples are appended. For example, user u0,u1 with stock e0,e1,e2 gives
        // u0,e0,u1,e1,e2; user u0,u1,u2 with stock e0 gives u0,e0,u1,u2. The other three event
        // builders repeat this merge.
        List<ExampleViewModel> examples = new ArrayList<>();
        if (!userExamples.isEmpty()) {
            for (int i = 0; i < userExamples.size(); i++) {
                examples.add(userExamples.get(i));
                if(examplesList.size() > i) {
                    examples.add(examplesList.get(i));
                }
            }
            if (examplesList.size() > userExamples.size()) {
                examples.addAll(examplesList.subList(userExamples.size(), examplesList.size()));
            }

        } else {
            examples.addAll(examplesList);
        }

        ObveNiaDefinitionEvent planEvent = new ObveNiaDefinitionEvent();
        planEvent.setId(definitionId);
        planEvent.definition = definitionViewModel;
        Logger2.info("FluencyBug addObveNiaItem  fluency defId nullll");
        // The fluency row is stored on the event; this method reads it back only in the Chinese
        // two-script branch below.
        planEvent.setFluency(gameFluencyUtil.getDefinitionFluency(definition.getPk()));
        planEvent.exampleViewModel = examples;
        planEvent.comprehensibles = comprehensibles;
        // The word card is added before any quiz entity.
        planEvent.addGameEntity(new WordCardEntity(GameQuestionType.WORD_CARD, definitionViewModel.getDefinitionId()));
        if (obveNiaConfig.isChinese) {
            FuFluency fluency = planEvent.getFluency();
            if (obveNiaConfig.isHieroglyphChar && obveNiaConfig.isLatinChar) {
                // A null fluency, a null L1 counter and a zero count all mean no correct Latin
                // answer yet, which selects the Latin series; any positive count selects the
                // character series.
                if (fluency == null || fluency.getL1CorrQuiz() == null || fluency.getL1CorrQuiz() == 0) {
                    planEvent.addGameEntity(buildQuestionObject(0, definitionViewModel));
                    if (obveNiaConfig.swqEnabled) {
                        planEvent.addGameEntity(buildQuestionObject(1, definitionViewModel));
                    }
                    if (obveNiaConfig.wq2LearnEnabled) {
                        planEvent.addGameEntity(buildQuestionObject(2, definitionViewModel));
                    }
                    if (obveNiaConfig.wq3LearnEnabled) {
                        planEvent.addGameEntity(buildQuestionObject(3, definitionViewModel));
                    }
                } else {
                    planEvent.addGameEntity(buildQuestionObject(4, definitionViewModel));
                    if (obveNiaConfig.wq2LearnEnabled) {
                        planEvent.addGameEntity(buildQuestionObject(5, definitionViewModel));
                    }
                    if (obveNiaConfig.wq3LearnEnabled) {
                        planEvent.addGameEntity(buildQuestionObject(6, definitionViewModel));
                    }
                }
            } else if (obveNiaConfig.isHieroglyphChar) {
                planEvent.addGameEntity(buildQuestionObject(4, definitionViewModel));
                if (obveNiaConfig.wq2LearnEnabled) {
                    planEvent.addGameEntity(buildQuestionObject(5, definitionViewModel));
                }
                if (obveNiaConfig.wq3LearnEnabled) {
                    planEvent.addGameEntity(buildQuestionObject(6, definitionViewModel));
                }
            } else if (obveNiaConfig.isLatinChar) {
                planEvent.addGameEntity(buildQuestionObject(0, definitionViewModel));
                if (obveNiaConfig.swqEnabled) {
                    planEvent.addGameEntity(buildQuestionObject(1, definitionViewModel));
                }
                if (obveNiaConfig.wq2LearnEnabled) {
                    planEvent.addGameEntity(buildQuestionObject(2, definitionViewModel));
                }
                if (obveNiaConfig.wq3LearnEnabled) {
                    planEvent.addGameEntity(buildQuestionObject(3, definitionViewModel));
                }
            }
        } else if (obveNiaConfig.isLatinChar) {
            // Non-Chinese Latin configs get the Latin series whatever their fluency.
            planEvent.addGameEntity(buildQuestionObject(0, definitionViewModel));
            if (obveNiaConfig.swqEnabled) {
                planEvent.addGameEntity(buildQuestionObject(1, definitionViewModel));
            }
            if (obveNiaConfig.wq2LearnEnabled) {
                planEvent.addGameEntity(buildQuestionObject(2, definitionViewModel));
            }
            if (obveNiaConfig.wq3LearnEnabled) {
                planEvent.addGameEntity(buildQuestionObject(3, definitionViewModel));
            }
        } else if (obveNiaConfig.isHieroglyphChar) {
            planEvent.addGameEntity(buildQuestionObject(4, definitionViewModel));
            if (obveNiaConfig.wq2LearnEnabled) {
                planEvent.addGameEntity(buildQuestionObject(5, definitionViewModel));
            }
            if (obveNiaConfig.wq3LearnEnabled) {
                planEvent.addGameEntity(buildQuestionObject(6, definitionViewModel));
            }
            // In this method, Japanese answer models are built only here, for a non-Chinese config
            // that has the character flag and lacks the Latin flag.
            if (obveNiaConfig.isJapanese) {
                ValidationModel validationModel = buildValidationModel(definitionViewModel);
                planEvent.japaneseValidationModels = TextUtils2.buildJapaneseAnswers(validationModel.simpify, validationModel.pinyin, japaneseMapModelList);
            }
        }
        return planEvent;
    }

    /**
     * Builds an event from an explicit list of question types, as buildCheat supplies them,
     * instead of choosing types from fluency. Comprehensibles are fetched synchronously here
     * rather than passed in. Types outside 0 to 6 make buildQuestionObject return null and are
     * skipped, so the event can end up with only the word card.
     */
    private ObveNiaEvent addObveNiaItemTypes(FDefinition definition, List<Integer> types) {

        DefinitionViewModel definitionViewModel = FakeDefinitionBuilder.mappingDefinition(definition, obveNiaConfig);
        Long definitionId = definition.getPk();
        Logger2.debug(new StringBuilder().append("buildObveNia: def:").append(definition.getPk()).append(" ").append(definition.getEntityTrad()).append(" ").append(definition.getFExampleList().size()).toString());
        List<Comprehensible> comprehensibles = icCaptionsInteractor.getComprehensiblesList(definition.getPk());
        List<ExampleViewModel> examplesList = mapExampleObjects(definition.getFExampleList());
        List<ExampleViewModel> userExamples = mapComprehensiblesToExamples(definition.getPk(), comprehensibles);
        List<ExampleViewModel> examples = new ArrayList<>();
        if (!userExamples.isEmpty()) {
            for (int i = 0; i < userExamples.size(); i++) {
                examples.add(userExamples.get(i));
                if(examplesList.size() > i) {
                    examples.add(examplesList.get(i));
                }
            }
            if (examplesList.size() > userExamples.size()) {
                examples.addAll(examplesList.subList(userExamples.size(), examplesList.size()));
            }

        } else {
            examples.addAll(examplesList);
        }

        ObveNiaDefinitionEvent planEvent = new ObveNiaDefinitionEvent();
        planEvent.setId(definitionId);
        planEvent.definition = definitionViewModel;
        planEvent.setFluency(gameFluencyUtil.getDefinitionFluency(definition.getPk()));
        planEvent.exampleViewModel = examples;
        planEvent.comprehensibles = comprehensibles;
        planEvent.addGameEntity(new WordCardEntity(GameQuestionType.WORD_CARD, definitionViewModel.getDefinitionId()));
        for (Integer type : types) {
            GameEntity questionObject = buildQuestionObject(type, definitionViewModel);
            if (questionObject != null)
                planEvent.addGameEntity(questionObject);

        }

        // Unlike addObveNiaItem, this adds Japanese answer models for every Japanese config,
        // whatever the script flags are.
        if (obveNiaConfig.isJapanese) {
            ValidationModel validationModel = buildValidationModel(definitionViewModel);
            planEvent.japaneseValidationModels = TextUtils2.buildJapaneseAnswers(validationModel.simpify, validationModel.pinyin, japaneseMapModelList);
        }

        return planEvent;
    }

    /**
     * Builds a one-by-one event with a word card and exactly one quiz entity, whose type is
     * recorded with setCurrentType. Understood words get a random type within the enabled series;
     * other words get the next level after their correct-answer count. maxCorrect is the highest
     * enabled learning level: 3 with WQ3, 2 with only WQ2, else 1.
     */
    public ObveNiaEvent addObveNiaOtherWordsItem(FDefinition definition, boolean isUnderstood, List<Comprehensible> comprehensibles) {

        DefinitionViewModel definitionViewModel = FakeDefinitionBuilder.mappingDefinition(definition, obveNiaConfig);
        List<ExampleViewModel> examplesList = mapExampleObjects(definition.getFExampleList());
        List<ExampleViewModel> userExamples = mapComprehensiblesToExamples(definition.getPk(), comprehensibles);
        List<ExampleViewModel> examples = new ArrayList<>();
        if (!userExamples.isEmpty()) {
            for (int i = 0; i < userExamples.size(); i++) {
                examples.add(userExamples.get(i));
                if(examplesList.size() > i) {
                    examples.add(examplesList.get(i));
                }
            }
            if (examplesList.size() > userExamples.size()) {
                examples.addAll(examplesList.subList(userExamples.size(), examplesList.size()));
            }

        } else {
            examples.addAll(examplesList);
        }

        int minCorrect = 1;
        int maxCorrect = 1;
        ObveNiaDefinitionEvent planEvent = new ObveNiaDefinitionEvent();
        planEvent.definition = definitionViewModel;
        planEvent.exampleViewModel = examples;
        planEvent.comprehensibles = comprehensibles;

        planEvent.setUnderstood(isUnderstood);
        // The counters of this fluency are unboxed below without a null check, so the definition
        // is expected to have a fluency row.
        FuFluency definitionFluency = gameFluencyUtil.getDefinitionFluency(definition.getPk());
        planEvent.setFluency(definitionFluency);
        planEvent.addGameEntity(new WordCardEntity(GameQuestionType.WORD_CARD, definitionViewModel.getDefinitionId()));
        if (obveNiaConfig.wq3LearnEnabled) {
            maxCorrect = 3;
        } else if (obveNiaConfig.wq2LearnEnabled) {
            maxCorrect = 2;
        }
        // minCorrect is the next level from the L2 count and correctType the next Latin level from
        // the L1 count, both capped at maxCorrect. With maxCorrect 3, an L2 count of 1 and an L1
        // count of 4, minCorrect is 2 and correctType is 3.
        minCorrect = definitionFluency.getL2CorrQuiz() >= maxCorrect ? maxCorrect : definitionFluency.getL2CorrQuiz() + 1;
        int correctType = (definitionFluency.getL1CorrQuiz() >= maxCorrect) ? maxCorrect : definitionFluency.getL1CorrQuiz() + 1;

        int type = minCorrect;
        if (isUnderstood) {
            Random random = new Random();
            // Chinese Latin-only configs and non-Chinese Latin configs keep this first draw of 1
            // to 3, whatever maxCorrect is.
            type = random.nextInt(3) + 1;
            if (obveNiaConfig.isChinese) {
                if (obveNiaConfig.isHieroglyphChar && obveNiaConfig.isLatinChar) {
                    // With both scripts enabled, the draw covers both series. For example, with
                    // maxCorrect 2, maxHardType is 4 and the draw falls in 1 to 4; draws above
                    // maxCorrect are mapped onto the character types, so 3 and 4 become 4 and 5.
                    int maxHardType = maxCorrect * 2;
                    type = random.nextInt(maxHardType) + 1;
                    if (type > maxCorrect) {
                        type += 3 - maxCorrect;
                    }
                    // With neither WQ2 nor WQ3 on, maxCorrect is 1, the draw is 1 or 2, and 2 is
                    // shifted to 4. This check then forces any character-series type to the
                    // flashcard type 4, so only 1 or 4 can result.
                    if (!obveNiaConfig.wq2LearnEnabled && !obveNiaConfig.wq3LearnEnabled) {
                        if (type > maxCorrect && type != 4) {
                            type = 4;
                        }
                    }

                } else if (obveNiaConfig.isHieroglyphChar) {
                    // Character-only draws give 4 up to 3 + maxCorrect, so with maxCorrect 2 the
                    // type is 4 or 5.
                    type = random.nextInt(maxCorrect) + 4;
                }
            } else if (obveNiaConfig.isHieroglyphChar) {
                type = random.nextInt(maxCorrect) + 4;
            }

            // With WQ3 on and WQ2 off, level 2 of either series is not offered and is moved up: 2
            // becomes 3 and 5 becomes 6.
            if (!obveNiaConfig.wq2LearnEnabled && obveNiaConfig.wq3LearnEnabled) {
                if (type == 2 || type == 5) {
                    type++;
                }
            }

        } else {
            // Not understood: the type starts at minCorrect from the L2 count. Character-only
            // configs shift it into the character series by adding maxCorrect. Chinese two-script
            // configs shift only once the L1 count has reached maxCorrect, and otherwise use the
            // next Latin level, correctType. Non-Chinese Latin configs keep minCorrect. For
            // example, maxCorrect 3 with L1 count 3 and L2 count 0 gives 1 + 3 = 4.
            if (obveNiaConfig.isChinese) {
                if (obveNiaConfig.isHieroglyphChar && obveNiaConfig.isLatinChar) {

                    if (definitionFluency.getL1CorrQuiz() >= maxCorrect) {
                        type += maxCorrect;
                    } else {
                        type = correctType;
                    }

                } else if (obveNiaConfig.isHieroglyphChar) {
                    type += maxCorrect;
                } else if (obveNiaConfig.isLatinChar) {
                    type = correctType;
                }
            } else if (obveNiaConfig.isHieroglyphChar) {
                type += maxCorrect;
            }
        }
        // Exactly one quiz entity is added, and its type is stored on the event with
        // setCurrentType.
        planEvent.addGameEntity(buildQuestionObject(type, definitionViewModel));

        planEvent.setCurrentType(type);
        // Types 0 and 1 get no Japanese answer models; every type from 2 up, including the
        // character flashcard 4, gets them.
        if (type >= 2 && obveNiaConfig.isJapanese) {
            ValidationModel validationModel = buildValidationModel(definitionViewModel);
            planEvent.japaneseValidationModels = TextUtils2.buildJapaneseAnswers(validationModel.simpify, validationModel.pinyin, japaneseMapModelList);
        }
        return planEvent;
    }

    /**
     * Builds the single-question event for a word due for review. The level cap comes from the
     * review flags (wq2RfrEnabled, wq3RfrEnabled) rather than the learning flags. The type starts
     * at maxCorrect before the branches below adjust it, and a final type 1 becomes the flashcard
     * type 0.
     */
    private ObveNiaEvent addObveNiaReadyForReviewItem(FDefinition definition, List<Comprehensible> comprehensibles) {

        DefinitionViewModel definitionViewModel = FakeDefinitionBuilder.mappingDefinition(definition, obveNiaConfig);

        List<ExampleViewModel> examplesList = mapExampleObjects(definition.getFExampleList());
        List<ExampleViewModel> userExamples = mapComprehensiblesToExamples(definition.getPk(), comprehensibles);
        List<ExampleViewModel> examples = new ArrayList<>();
        if (!userExamples.isEmpty()) {
            for (int i = 0; i < userExamples.size(); i++) {
                examples.add(userExamples.get(i));
                if(examplesList.size() > i) {
                    examples.add(examplesList.get(i));
                }
            }
            if (examplesList.size() > userExamples.size()) {
                examples.addAll(examplesList.subList(userExamples.size(), examplesList.size()));
            }

        } else {
            examples.addAll(examplesList);
        }

        int minCorrect = 1;
        int maxCorrect = 1;
        ObveNiaDefinitionEvent planEvent = new ObveNiaDefinitionEvent();
        planEvent.definition = definitionViewModel;
        planEvent.exampleViewModel = examples;
        planEvent.comprehensibles = comprehensibles;
        FuFluency definitionFluency = gameFluencyUtil.getDefinitionFluency(definition.getPk());
        planEvent.setFluency(definitionFluency);
        planEvent.addGameEntity(new WordCardEntity(GameQuestionType.WORD_CARD, definitionViewModel.getDefinitionId()));
        if (obveNiaConfig.wq3RfrEnabled) {
            maxCorrect = 3;
        } else if (obveNiaConfig.wq2RfrEnabled) {
            maxCorrect = 2;
        }
        int correctType = (definitionFluency.getL1CorrQuiz() >= maxCorrect) ? maxCorrect : definitionFluency.getL1CorrQuiz() + 1;
        minCorrect = (definitionFluency.getL2CorrQuiz() >= maxCorrect) ? maxCorrect : definitionFluency.getL2CorrQuiz() + 1;
        // With WQ3 on and WQ2 off, level 2 is skipped: a count of 0 maps to 1, and counts of 1, 2
        // or more all map to maxCorrect 3. So an L1 count of 1 gives correctType 3 instead of 2.
        if (!obveNiaConfig.wq2RfrEnabled && obveNiaConfig.wq3RfrEnabled) {
            correctType = (definitionFluency.getL1CorrQuiz() < maxCorrect && definitionFluency.getL1CorrQuiz() != 1) ? definitionFluency.getL1CorrQuiz() + 1 : maxCorrect;
            minCorrect = (definitionFluency.getL2CorrQuiz() < maxCorrect && definitionFluency.getL2CorrQuiz() != 1) ? definitionFluency.getL2CorrQuiz() + 1 : maxCorrect;
        }
        int type = maxCorrect;
        if (obveNiaConfig.isChinese) {
            if (obveNiaConfig.isHieroglyphChar && obveNiaConfig.isLatinChar) {

                // Both scripts: once the L1 count reaches maxCorrect, the character series is
                // chosen, but only if the L2 count is nonzero; with an L2 count of 0 the type
                // stays at maxCorrect, a Latin question. For example, maxCorrect 3 with both
                // review quizzes on, L1 count 3 and L2 count 1 give minCorrect 2 and type 3 + 2 =
                // 5. With no review quiz enabled, maxCorrect is 1 and 1 + 3 gives 4.
                if (definitionFluency.getL1CorrQuiz() >= maxCorrect) {
                    if (definitionFluency.getL2CorrQuiz() != 0) {
                        if (obveNiaConfig.wq2RfrEnabled || obveNiaConfig.wq3RfrEnabled) {
                            type += minCorrect;
                            if (!obveNiaConfig.wq2RfrEnabled) {
                                if (type == 2 || type == 5) {
                                    type++;
                                }
                            }
                        } else {

                            type += 3;
                        }
                    }
                } else {
                    type = correctType;
                }

            } else if (obveNiaConfig.isHieroglyphChar) {

                // Chinese character-only: the type is maxCorrect + minCorrect, and 5 moves to 6
                // when only WQ3 is on; with neither review quiz enabled it is 1 + 3 = 4.
                if (!obveNiaConfig.wq2RfrEnabled && obveNiaConfig.wq3RfrEnabled) {
                    type += minCorrect;
                    if (type == 5) {
                        type++;
                    }
                } else if (!obveNiaConfig.wq2RfrEnabled && !obveNiaConfig.wq3RfrEnabled) {
                    type += 3;
                } else {
                    type += minCorrect;
                }
            } else if (obveNiaConfig.isLatinChar) {
                type = correctType;
            } else {
                type = minCorrect;
            }
        } else if (obveNiaConfig.isHieroglyphChar) {

            // Non-Chinese character script: minCorrect + 3 maps levels 1 to 3 onto types 4 to 6.
            // For example, minCorrect 2 gives 5, which becomes 6 when WQ2 is off.
            if (obveNiaConfig.wq2RfrEnabled || obveNiaConfig.wq3RfrEnabled) {
                type = minCorrect + 3;
                if (type == 5 && !obveNiaConfig.wq2RfrEnabled) {
                    type++;
                }
            } else {
                type += 3;
            }
        } else {
            // Non-Chinese Latin configs take the next level from the L2 count.
            type = minCorrect;
        }
        // type 1 is replaced by the flashcard question
        if (type == 1) {
            type = 0;
        }
        planEvent.addGameEntity(buildQuestionObject(type, definitionViewModel));
        planEvent.setCurrentType(type);

        if (type >= 2 && obveNiaConfig.isJapanese) {
            ValidationModel validationModel = buildValidationModel(definitionViewModel);
            planEvent.japaneseValidationModels = TextUtils2.buildJapaneseAnswers(validationModel.simpify, validationModel.pinyin, japaneseMapModelList);
        }
        // Understood is decided by isUnderstood with the learning flags, not the review flags used
        // for the type above.
        planEvent.setUnderstood(isUnderstood(definitionFluency));
        return planEvent;
    }

    /**
     * Maps a type number to its quiz entity: 0 and 4 are flashcards (WQ1Entity), 1 is SWQEntity, 2
     * and 5 are WQ2Entity, and 3 and 6 are WQ3Entity. Any other number returns null. Each call
     * builds a fresh validation model, which includes its own alternative-word query.
     */
    private GameEntity buildQuestionObject(int typeQuestion, DefinitionViewModel definitionViewModel) {
        GameEntity entity = null;
        ValidationModel validationModel = buildValidationModel(definitionViewModel);

        switch (typeQuestion) {
            case 1:
                entity = new SWQEntity(typeQuestion, definitionViewModel.getDefinitionId());
                entity.setValidationModel(validationModel);
                break;
            case 2:
                // For Chinese, the Latin-series type 2 checks answers against pinyin instead of
                // the word pronunciation. With no break here, execution continues into case 5,
                // which builds the entity.
                if (obveNiaConfig.isChinese) {
                    validationModel.correctWord = definitionViewModel.getPinyin();
                }
            case 5:
                entity = new WQ2Entity(typeQuestion, definitionViewModel.getDefinitionId());
                entity.setValidationModel(validationModel);
                break;
            case 3:
                // As in case 2, type 3 switches the expected answer to pinyin for Chinese, then
                // continues into case 6.
                if (obveNiaConfig.isChinese) {
                    validationModel.correctWord = definitionViewModel.getPinyin();
                }
            case 6:
                entity = new WQ3Entity(typeQuestion, definitionViewModel.getDefinitionId());
                entity.setValidationModel(validationModel);
                break;
            case 0:
            case 4:
                WQ1Entity flashcardEntity = new WQ1Entity(typeQuestion, definitionViewModel.getDefinitionId());
                entity = flashcardEntity;
                // Fake choices come from a content-scoped or a flashcard-scoped source, depending
                // on the game mode type. blockingFirst waits on the calling thread for the first
                // emission, so this step blocks whichever scheduler runs the event build.
                if (obveNiaConfig.gameMode.getGameModeType() == GameModeType.CONTENT) {
                    flashcardEntity.setFakeResults(fakeDefinitionBuilder.getContentFakeDefinition(obveNiaConfig.gameMode.getId(), definitionViewModel, "").blockingFirst());
                } else {
                    flashcardEntity.setFakeResults(fakeDefinitionBuilder.getFlashcardFakeDefinition(obveNiaConfig.gameMode.getId(), definitionViewModel).blockingFirst());
                }
                break;
        }
        return entity;
    }

    /**
     * Collects every form an answer can be checked against: pinyin, simplified and traditional
     * entity, word pronunciation, phrase pinyin, grammar forms, and alternative words.
     */
    private ValidationModel buildValidationModel(DefinitionViewModel definitionViewModel) {
        ValidationModel validationModel = new ValidationModel();
        validationModel.pinyin = definitionViewModel.getPinyin();
        validationModel.simpify = definitionViewModel.getEntitySimplify();
        validationModel.traditioonal = definitionViewModel.getEntityTrad();
        validationModel.correctWord = definitionViewModel.getWordPronounce();
        validationModel.pronunciation = definitionViewModel.getPhrasePinyin();

        validationModel.grammarSimpify = definitionViewModel.getGrEntitySimplify();
        validationModel.grammarTraditional = definitionViewModel.getGrEntityTrad();

        // Alternatives are the FuWordItem rows linked through FuAlternativeWord to this definition
        // id. Rows with empty word text are dropped, and with no match the list is empty, never
        // null.
        QueryBuilder<FuWordItem> queryBuilder = daoSession.getFuWordItemDao().queryBuilder();
        Join<FuWordItem, FuAlternativeWord> join = queryBuilder.join(FuAlternativeWord.class, FuAlternativeWordDao.Properties.Word);
        WhereCondition condition = FuAlternativeWordDao.Properties.Definition.eq(definitionViewModel.getDefinitionId());
        join.where(condition);
        List<FuWordItem> alternative = queryBuilder.list();
        List<String> alternativeString = new ArrayList<>();
        if (alternative != null && !alternative.isEmpty()) {
            for (FuWordItem word : alternative) {
                if (!TextUtils.isEmpty(word.getWord())) {
                    alternativeString.add(word.getWord());
                }
            }
        }
        validationModel.alternative = alternativeString;
        return validationModel;


    }

    /**
     * Selects up to limit new definitions and returns one NewWordsState. It queries new
     * definitions and waits for the caption prefetch unless the mode is offline. It tops up
     * Chinese two-script sessions, syncs missing examples, then pairs each definition with its
     * comprehensibles to build an event with addObveNiaItem. Events are collected into a map keyed
     * by definition id, so a definition reached twice keeps one event, and buildNewWordsState
     * orders them.
     */
    public Observable<NewWordsState> buildNewGameEventsState(int limit) {
        ObveNiaConfig config = this.obveNiaConfig;

        return getDefinitionsExamples(getNewDefinitions(config.userId, config.gameMode, limit, false).toList().toObservable()
                .flatMap((List<FDefinition> definitions) -> {
                    // The prefetch result is never read; zipping with it only holds the
                    // definitions back until getDefinitionComprehensible has emitted, and that
                    // always emits one list, empty if need be.
                    Observable<List<Long>> comprehensibleIds = Observable.fromIterable(definitions).map((FDefinition definition) -> definition.getPk()).toList().toObservable()
                            .flatMap((List<Long> ids) -> obveNiaConfig.gameMode.isOffline() ? Observable.just(ids) : getDefinitionComprehensible(ids));
                    return Observable.just(definitions).zipWith(comprehensibleIds, (List<FDefinition> definitionList, List<Long> ids) -> definitionList);
                })
                .flatMap((List<FDefinition> list) -> {
                    // For Chinese with both scripts, the first query finds only words with no
                    // correct L1 answer. If it returns fewer than limit, a second query with
                    // ignoreInterjection true fills the gap with words that have no correct L2
                    // answer. For example, limit 5 with 3 found requests 2 more. Repeats across
                    // the two queries are dropped later by getDefinitionsExamples.
                    if(obveNiaConfig.isChinese && obveNiaConfig.isHieroglyphChar && obveNiaConfig.isLatinChar & list.size() < limit) {
                        Observable<FDefinition> observeList = Observable.fromIterable(list);
                        Observable<FDefinition> fDefinitionObservable = getNewDefinitions(obveNiaConfig.userId, obveNiaConfig.gameMode, limit - list.size(), true);
                        if (fDefinitionObservable == null) {
                            throw new NullPointerException("other is null");
                        }
                        return Observable.concat(observeList, fDefinitionObservable);
                    }
                    return Observable.fromIterable(list);

                }))
                .flatMap((FDefinition definition) -> Observable.just(definition).zipWith(icCaptionsInteractor.getComprehensibles(definition.getPk()),
                        (FDefinition definition1, List<Comprehensible> comprehensibles) -> addObveNiaItem(definition, comprehensibles)))
                .toMap(ObveNiaEvent::getId)
                .toObservable()
                .map(this::buildNewWordsState);

    }

    /**
     * Turns the events map into a play order of definition ids. The templates stored for the map's
     * size are copied and shuffled, and the first one is used; with no template the order stays
     * empty. Each template entry from 1 to 5 is replaced by the id at that position of the map's
     * key set, and other values leave 0 in the order.
     */
    private NewWordsState buildNewWordsState(Map<Long, ObveNiaEvent> eventsMap) throws Exception {
        // Templates are picked by event count, so a session of 3 events uses the templates stored
        // under key 3.
        List<int[]> variants = gamPlanVariants.get(eventsMap != null ? eventsMap.size() : 0);
        if (variants == null) {
            variants = new ArrayList<>();
        }
        // the stored variants are copied so that shuffling does not change them
        List<int[]> variantsCopy = new ArrayList<>(variants.size());
        for (int[] variant : variants) {
            variantsCopy.add(variant.clone());
        }
        int[] order = new int[0];
        if (!variantsCopy.isEmpty()) {
            Collections.shuffle(variantsCopy);
            int[] variant = variantsCopy.get(0);
            // With SWQ enabled, the template is extended by one entry per event, counting down to
            // 1. For example, a template of length 6 with 3 events becomes length 9, with entries
            // 6, 7 and 8 set to 3, 2 and 1.
            if (obveNiaConfig.swqEnabled) {
                int length = variant.length;
                variant = Arrays.copyOf(variant, eventsMap.size() + length);
                for (; length < variant.length; length++) {
                    variant[length] = variant.length - length;
                }
            }
            order = new int[variant.length];
            // variant entries are 1-based positions of the definitions in the map
            Long[] definitionIds = eventsMap.keySet().toArray(new Long[eventsMap.size()]);
            // Positions follow the key set's iteration order; toMap builds a HashMap, so that is
            // hash order, not query order. Ids are narrowed to int for the order array.
            for (int i = 0; i < variant.length; i++) {
                if (variant[i] == 1) {
                    order[i] = definitionIds[0].intValue();
                }
                if (variant[i] == 2) {
                    order[i] = definitionIds[1].intValue();
                }
                if (variant[i] == 3) {
                    order[i] = definitionIds[2].intValue();
                }
                if (variant[i] == 4) {
                    order[i] = definitionIds[3].intValue();
                }
                if (variant[i] == 5) {
                    order[i] = definitionIds[4].intValue();
                }
            }
        }
        NewWordsState state = new NewWordsState(order, gameFluencyUtil);
        state.initGameEvents(new ArrayList<>(eventsMap.values()));
        return state;
    }

    /**
     * Builds a NewWordsState from a map of definition id to the exact question types each event
     * should get. Definitions are loaded by id, synced for examples and zipped with a caption
     * prefetch. Events come from addObveNiaItemTypes, and buildCheatState orders them.
     */
    public Observable<NewWordsState> buildCheat(Map<Long, List<Integer>> map) {
        // This Observable is not cached: getDefinitionsExamples and getDefinitionComprehensible
        // each subscribe to it, and every subscription repeats the DAO loads.
        Observable<FDefinition> definitions = Observable.fromIterable(map.keySet()).map((Long definitionId) -> daoSession.getFDefinitionDao().load(definitionId));
        Observable<FDefinition> definitionsWithExamples = getDefinitionsExamples(definitions).toList().toObservable()
                .zipWith(getDefinitionComprehensible(definitions), (List<FDefinition> list, List<Long> ids) -> list)
                .flatMap((List<FDefinition> list) -> Observable.fromIterable(list));
        // The types map and the loaded definitions, keyed by pk, meet in one call of
        // buildCheatEvents. Ids whose definition was dropped for lack of examples produce no
        // event.
        return Observable.just(map)
                .zipWith(definitionsWithExamples.toMap(FDefinition::getPk).toObservable(), this::buildCheatEvents)
                .flatMap((List<ObveNiaEvent> events) -> Observable.fromIterable(events))
                .toMap(ObveNiaEvent::getId)
                .toObservable()
                .map(this::buildCheatState);
    }

    /**
     * Ids in typesMap that are missing from definitionsMap, such as definitions still without
     * examples, are skipped.
     */
    private List<ObveNiaEvent> buildCheatEvents(Map<Long, List<Integer>> typesMap, Map<Long, FDefinition> definitionsMap) throws Exception {
        List<ObveNiaEvent> events = new ArrayList<>();
        for (Long definitionId : typesMap.keySet()) {
            FDefinition definition = definitionsMap.get(definitionId);
            if (definition != null) {
                events.add(addObveNiaItemTypes(definition, typesMap.get(definitionId)));
            }
        }
        return events;
    }

    /**
     * Turns template positions into ids as buildNewWordsState does, but without the SWQ extension,
     * and the stored template list is shuffled in place rather than copied. With no template for
     * this size, the order is empty.
     */
    private NewWordsState buildCheatState(Map<Long, ObveNiaEvent> eventsMap) throws Exception {
        List<int[]> variants = gamPlanVariants.get(eventsMap.size());
        int[] order = new int[0];
        if (variants != null) {
            int length = variants.get(0).length;
            int[] variant = new int[length];
            order = new int[length];
            Collections.shuffle(variants);
            System.arraycopy(variants.get(0), 0, variant, 0, variants.get(0).length);
            Long[] definitionIds = eventsMap.keySet().toArray(new Long[eventsMap.size()]);
            for (int i = 0; i < length; i++) {
                if (variant[i] == 1) {
                    order[i] = definitionIds[0].intValue();
                }
                if (variant[i] == 2) {
                    order[i] = definitionIds[1].intValue();
                }
                if (variant[i] == 3) {
                    order[i] = definitionIds[2].intValue();
                }
                if (variant[i] == 4) {
                    order[i] = definitionIds[3].intValue();
                }
                if (variant[i] == 5) {
                    order[i] = definitionIds[4].intValue();
                }
            }
        }
        NewWordsState state = new NewWordsState(order, gameFluencyUtil);
        state.initGameEvents(new ArrayList<>(eventsMap.values()));
        return state;
    }


    /**
     * Builds one review event per due definition, up to limit, with the same example sync and
     * caption prefetch as the new-word flow, and emits them as a single list in stream order. The
     * SQL text is assembled when this method is called, while the query itself runs only on
     * subscription.
     */
    public Observable<List<ObveNiaEvent>> readyForReviewGameEvents(int limit) {
        ObveNiaConfig config = this.obveNiaConfig;
        final Observable<FDefinition> readyForReviewDefinitions = getReadyForReviewDefinitions(config.gameMode, limit);
        return getDefinitionsExamples(readyForReviewDefinitions.toList().toObservable()
                .flatMap((List<FDefinition> definitions) -> {
                    Observable<List<Long>> comprehensibleIds = Observable.fromIterable(definitions).map(FDefinition::getPk).toList().toObservable()
                            .flatMap((List<Long> ids) -> obveNiaConfig.gameMode.isOffline() ? Observable.just(ids) : getDefinitionComprehensible(ids));
                    return Observable.just(definitions).zipWith(comprehensibleIds, (List<FDefinition> definitionList, List<Long> ids) -> definitionList);
                })
                .flatMap((List<FDefinition> definitions) -> Observable.fromIterable(definitions)))
                .flatMap((FDefinition definition) -> Observable.just(definition).zipWith(icCaptionsInteractor.getComprehensibles(definition.getPk()),
                        (FDefinition definition1, List<Comprehensible> comprehensibles) -> addObveNiaReadyForReviewItem(definition, comprehensibles)))
                .toList().toObservable();
    }

    /**
     * The per-definition step of readyForReviewGameEvents: the definition with its comprehensibles
     * as one review event.
     */
    public static Observable<ObveNiaEvent> fetchReadyForReviewCaptions(DefinitionStateBuilder builder, FDefinition definition) {
        // Reads the builder's icCaptionsInteractor, so that collaborator must be set.
        return Observable.just(definition).zipWith(builder.icCaptionsInteractor.getComprehensibles(definition.getPk()),
                (FDefinition definition1, List<Comprehensible> comprehensibles) -> builder.addObveNiaReadyForReviewItem(definition, comprehensibles));
    }


    public GameFluencyUtil getGameFluencyUtil() {
        return this.gameFluencyUtil;
    }

    /**
     * Emits the events for up to understoodNum understood words, each with a random quiz type. A
     * count of 0 or less emits an empty list without touching the database. Because the query sits
     * inside flatMap, it is built only on subscription.
     */
    public Observable<List<ObveNiaEvent>> oneByOneUnderstoodGameEvents(int understoodNum) {
        return Observable.just(understoodNum).flatMap((Integer count) -> {
            if (count > 0) {
                return getDefinitionsExamples(getUnderstoodDefinitions(obveNiaConfig, count).toList().toObservable()
                        .flatMap((List<FDefinition> definitions) -> {
                            Observable<List<Long>> comprehensibleIds = Observable.fromIterable(definitions).map(FDefinition::getPk).toList().toObservable()
                                    .flatMap((List<Long> ids) -> obveNiaConfig.gameMode.isOffline() ? Observable.just(ids) : getDefinitionComprehensible(ids));
                            return Observable.just(definitions).zipWith(comprehensibleIds, (List<FDefinition> definitionList, List<Long> ids) -> definitionList);
                        })
                        .flatMap((List<FDefinition> definitions) -> Observable.fromIterable(definitions)))
                        .flatMap((FDefinition definition) -> Observable.just(definition).zipWith(icCaptionsInteractor.getComprehensibles(definition.getPk()),
                                (FDefinition definition1, List<Comprehensible> comprehensibles) -> addObveNiaOtherWordsItem(definition, true, comprehensibles)))
                        .toList().toObservable();
            }
            return Observable.just(new ArrayList<ObveNiaEvent>());
        });
    }

    public Observable<List<ObveNiaEvent>> oneByOneNotUnderstoodGameEvents(int notUnderstoodNum) {
        // Not-understood words are skipped entirely when neither WQ2 nor WQ3 learning is on, which
        // yields an empty list.
        int countDefinitions = !obveNiaConfig.wq2LearnEnabled && !obveNiaConfig.wq3LearnEnabled ? 0 : notUnderstoodNum;
        return Observable.just(countDefinitions).flatMap((Integer count) -> {
            if (count > 0) {
                return getDefinitionsExamples(getNotUnderstoodDefinition(obveNiaConfig.gameMode, count).toList().toObservable()
                        .flatMap((List<FDefinition> definitions) -> {
                            Observable<List<Long>> comprehensibleIds = Observable.fromIterable(definitions).map(FDefinition::getPk).toList().toObservable()
                                    .flatMap((List<Long> ids) -> obveNiaConfig.gameMode.isOffline() ? Observable.just(ids) : getDefinitionComprehensible(ids));
                            return Observable.just(definitions).zipWith(comprehensibleIds, (List<FDefinition> definitionList, List<Long> ids) -> definitionList);
                        })
                        .flatMap((List<FDefinition> definitions) -> Observable.fromIterable(definitions)))
                        .flatMap((FDefinition definition) -> Observable.just(definition).zipWith(icCaptionsInteractor.getComprehensibles(definition.getPk()),
                                (FDefinition definition1, List<Comprehensible> comprehensibles) -> addObveNiaOtherWordsItem(definition, false, comprehensibles)))
                        .toList().toObservable();
            }
            return Observable.just(new ArrayList<ObveNiaEvent>());
        });
    }

    /**
     * Wraps prepared review events in a ReadyForReviewState, which also gets the caption DAO along
     * with the fluency helper.
     */
    public ReadyForReviewState prepareReadyForReviewState(List<ObveNiaEvent> events) {
        ReadyForReviewState state = new ReadyForReviewState(gameFluencyUtil, daoSession.getFCaptionDao());
        state.initGameEvents(events);
        return state;
    }

    public OneByOneState prepareOneByOneState(List<ObveNiaEvent> events) {
        OneByOneState state = new OneByOneState(gameFluencyUtil, daoSession.getFCaptionDao());
        state.initGameEvents(events);
        return state;
    }

    /**
     * A word counts as understood when the counters of the scripts in use reach maxCorrect, the
     * learning level cap. Chinese two-script configs need both L1 and L2, Latin-only needs L1, and
     * character-only needs L2. A Chinese config with neither flag is never understood, and
     * non-Chinese configs look at L2 only. For example, with WQ2 as the highest level, L1 2 and L2
     * 1 fail the two-script check.
     */
    private boolean isUnderstood(FuFluency fluency) {
        int maxCorrect;
        if (obveNiaConfig.wq3LearnEnabled) {
            maxCorrect = 3;
        } else if (obveNiaConfig.wq2LearnEnabled) {
            maxCorrect = 2;
        } else {
            maxCorrect = 1;
        }
        // A missing fluency row counts as zero correct answers.
        int l1Correct = fluency != null ? fluency.getL1CorrQuiz() : 0;
        int l2Correct = fluency != null ? fluency.getL2CorrQuiz() : 0;
        if (obveNiaConfig.isChinese) {
            if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
                return l1Correct >= maxCorrect && l2Correct >= maxCorrect;
            } else if (obveNiaConfig.isLatinChar) {
                return l1Correct >= maxCorrect;
            } else if (obveNiaConfig.isHieroglyphChar) {
                return l2Correct >= maxCorrect;
            }
            return false;
        }
        return l2Correct >= maxCorrect;
    }


    /**
     * Selects understood definitions, checking in SQL the same rule as isUnderstood: the counter
     * for the scripts in use must reach the learning level cap. Mode type 3 reads the user's
     * visible, not-already-known vocabulary. Type 2 reads one flashcard set in random order, and
     * type 1 the words of one caption content. Each case requires examples to exist and be enabled
     * and excludes the part-of-speech names its query lists. Any other mode type leaves the SQL
     * empty.
     */
    private Observable<FDefinition> getUnderstoodDefinitions(ObveNiaConfig config, int limit) {
        StringBuilder stringBuilder = new StringBuilder();
        // Starts at 3, the WQ3 level, and is lowered below to 2 or 1 when that level is off, so it
        // equals maxCorrect in isUnderstood.
        int valFluencyGreater = 3;

        switch (config.gameMode.getGameModeType()) {
            case 3: {
                long userId = config.userId;

                stringBuilder.append("SELECT FUDEFINITION.PK FROM FUVOCAB")
                        .append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK")
                        .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ")
                        .append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION")
                        .append(" WHERE (FUVOCAB.USER =").append(userId).append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)")
                        .append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");
                stringBuilder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");
                if (!config.wq3LearnEnabled) {
                    valFluencyGreater = config.wq2LearnEnabled ? 2 : 1;
                }


                if (!config.isChinese) {
                    stringBuilder.append(" AND FUFLUENCY_A.L2_CORR_QUIZ>=").append(valFluencyGreater);
                } else if (config.isLatinChar && config.isHieroglyphChar) {
                    stringBuilder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ>=").append(valFluencyGreater).append(" and FUFLUENCY_A.L2_CORR_QUIZ>=").append(valFluencyGreater).append(")");
                } else if (config.isLatinChar) {
                    stringBuilder.append(" AND FUFLUENCY_A.L1_CORR_QUIZ>=").append(valFluencyGreater);
                } else if (config.isHieroglyphChar) {
                    stringBuilder.append(" AND FUFLUENCY_A.L2_CORR_QUIZ>=").append(valFluencyGreater);
                }

                // A limit of -1 adds no LIMIT clause.
                if(limit != -1) {
                    stringBuilder.append(" limit ").append(limit);
                }

                break;
            }
            case 2: {

                long flashcardId = config.gameMode.getId();
                long userUd = config.userId;
                // The nested subqueries build def (usable definitions), then def_vocab (no vocab
                // row for this user, or one not marked already known), then def_vocab_fluency
                // (with the fluency filter appended below), which the flashcard words are joined
                // to.
                stringBuilder.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD")
                        .append(" JOIN")
                        .append(" (SELECT * FROM")
                        .append(" (SELECT * FROM")
                        .append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final')" +
                                " OR FULINGUISTICPARTOFSPEECH.NAME is null)" +
                                " AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def")
                        .append(" LEFT JOIN")
                        .append(" (SELECT * FROM FUVOCAB  WHERE  user = ").append(userUd).append(" ) as vocab ")
                        .append(" ON def.pk=vocab.definition")
                        .append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab")
                        .append(" LEFT JOIN")
                        .append(" (SELECT * FROM FUFLUENCY_A) as fluency")
                        .append(" ON def_vocab.pk = fluency.DEFINITION");
                if (!config.wq3LearnEnabled) {
                    valFluencyGreater = config.wq2LearnEnabled ? 2 : 1;
                }
                if (!config.isChinese) {
                    stringBuilder.append(" WHERE fluency.L2_CORR_QUIZ>=").append(valFluencyGreater);
                } else if (config.isLatinChar && config.isHieroglyphChar) {
                    stringBuilder.append(" WHERE fluency.L1_CORR_QUIZ>=").append(valFluencyGreater)
                            .append(" and fluency.L2_CORR_QUIZ>=").append(valFluencyGreater);
                } else if (config.isLatinChar) {
                    stringBuilder.append(" WHERE fluency.L1_CORR_QUIZ>=").append(valFluencyGreater);
                } else if (config.isHieroglyphChar) {
                    stringBuilder.append(" WHERE fluency.L2_CORR_QUIZ>=").append(valFluencyGreater);
                }
                // The outer part keeps the set's words whose definition passed the filters, skips
                // negative definition ids and shuffles the rows with ORDER BY RANDOM().
                stringBuilder.append(" ) as def_vocab_fluency")
                        .append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK")
                        .append(" WHERE FUFLASHCARDWORD.FLASHCARD =").append(flashcardId)
                        .append(" AND FUFLASHCARDWORD.definition > -1")
                        .append(" ORDER BY RANDOM()");

                if(limit != -1) {
                    stringBuilder.append(" limit ").append(limit);
                }
                break;
            }
            case 1: {
                long captionId = config.gameMode.getId();
                long userUnd = config.userId;
                // Caption mode: caption_word pairs each caption of this content with its featured,
                // not-ignored words, ordered by caption start time and word pk, and the outer
                // select takes distinct definitions from that result.
                stringBuilder.append("select distinct   definition from ");
                stringBuilder.append("(select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
                stringBuilder.append("from ((select pk, STARTTIME from FUcaption where content= " + captionId + " order by STARTTIME) as caption  ");
                stringBuilder.append("inner join ");
                stringBuilder.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");
                stringBuilder.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");
                stringBuilder.append("inner join ");
                stringBuilder.append("(select * from ");
                stringBuilder.append("(select * from ");
                stringBuilder.append(" (select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null ) and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
                stringBuilder.append("left join ");
                stringBuilder.append("(select * from FuVocab  where  user = " + userUnd + " ) vocab on def.pk=vocab.definition ");
                stringBuilder.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");
                stringBuilder.append("left join ");
                stringBuilder.append("(select * from FUFLUENCY_A ) fluency ");
                stringBuilder.append("on def_vocab.pk=fluency.DEFINITION ");
                if (!config.wq3LearnEnabled) {
                    valFluencyGreater = config.wq2LearnEnabled ? 2 : 1;
                }

                if (!config.isChinese) {
                    stringBuilder.append("where fluency.L2_CORR_QUIZ>=").append(valFluencyGreater);
                } else if (config.isLatinChar && config.isHieroglyphChar) {
                    stringBuilder.append("where fluency.L1_CORR_QUIZ>=").append(valFluencyGreater)
                            .append(" and fluency.L2_CORR_QUIZ>=").append(valFluencyGreater);
                } else if (config.isLatinChar) {
                    stringBuilder.append("where  fluency.L1_CORR_QUIZ>=").append(valFluencyGreater);
                } else if (config.isHieroglyphChar) {
                    stringBuilder.append("where  fluency.L2_CORR_QUIZ>=").append(valFluencyGreater);
                }
                stringBuilder.append(") def_vocab_fluency ");
                stringBuilder.append("on caption_word.definition=def_vocab_fluency.pk ");
                stringBuilder.append("order by caption_word.STARTTIME, caption_word.wordPk) ");
                stringBuilder.append("where definition > -1 ");

                // This case always appends the limit, so -1 reaches SQLite as LIMIT -1, which
                // SQLite treats as no upper bound.
                stringBuilder.append("limit ").append(limit);
                break;
            }
            default:
                break;
        }

        Logger2.debug("getOtherDefinitionToRepeat: q%s", stringBuilder.toString());


        return definitionBaseOnQuery(stringBuilder);
    }

    /**
     * Selects words still being learned, with counter bounds fixed below 3 whatever quizzes are
     * enabled. Non-Chinese configs take L2 counts of 1 or 2, or 0 with at least one wrong L2
     * answer. Chinese configs allow counts from 0 to 2 for the scripts in use. Flashcard results
     * keep set order, and caption results keep start-time order.
     */
    private Observable<FDefinition> getNotUnderstoodDefinition(GameMode mode, int limit) {
        StringBuilder stringBuilder = new StringBuilder();

        switch (mode.getGameModeType()) {
            case 3: {
                long userId = obveNiaConfig.userId;
                stringBuilder.append("SELECT FUDEFINITION.PK FROM FUVOCAB")
                        .append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK")
                        .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ")
                        .append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION")
                        .append(" WHERE (FUVOCAB.USER =").append(userId).append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)")
                        .append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");
                stringBuilder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");
                if (obveNiaConfig.isChinese) {
                    if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
                        stringBuilder.append(" AND ((FUFLUENCY_A.L1_CORR_QUIZ>=0 and  FUFLUENCY_A.L1_CORR_QUIZ<3) or (FUFLUENCY_A.L2_CORR_QUIZ>=0 and FUFLUENCY_A.L2_CORR_QUIZ<3) ")
                                .append(" OR (FUFLUENCY_A.L1_CORR_QUIZ = 0 AND FUFLUENCY_A.L1_INCORR_QUIZ > 0)")
                                .append(" OR (FUFLUENCY_A.L2_CORR_QUIZ = 0 AND FUFLUENCY_A.L2_INCORR_QUIZ > 0))");
                    } else if (obveNiaConfig.isLatinChar) {
                        stringBuilder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ>=0 and FUFLUENCY_A.L1_CORR_QUIZ<3");
                        stringBuilder.append(" OR (FUFLUENCY_A.L1_CORR_QUIZ = 0 AND FUFLUENCY_A.L1_INCORR_QUIZ > 0))");
                    } else if (obveNiaConfig.isHieroglyphChar) {
                        stringBuilder.append(" AND (FUFLUENCY_A.L2_CORR_QUIZ>=0 and FUFLUENCY_A.L2_CORR_QUIZ<3");
                        stringBuilder.append(" OR (FUFLUENCY_A.L2_CORR_QUIZ = 0 AND FUFLUENCY_A.L2_INCORR_QUIZ > 0))");
                    }
                } else {
                    // Unlike the Chinese branches, an L2 count of 0 alone is not enough here; it
                    // also needs at least one wrong L2 answer.
                    stringBuilder.append(" AND (( FUFLUENCY_A.L2_CORR_QUIZ > 0 AND FUFLUENCY_A.L2_CORR_QUIZ < 3)");
                    stringBuilder.append(" OR (FUFLUENCY_A.L2_CORR_QUIZ = 0 AND FUFLUENCY_A.L2_INCORR_QUIZ > 0))");
                }
                if (limit != -1) {
                    stringBuilder.append(" limit ").append(limit);
                }
                break;
            }
            case 2: {
                long flashcardId = mode.getId();
                Long userId = obveNiaConfig.userId;
                stringBuilder.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD")
                        .append(" JOIN")
                        .append(" (SELECT * FROM")
                        .append(" (SELECT * FROM")
                        .append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK  WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
                stringBuilder.append(" LEFT JOIN");
                stringBuilder.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
                stringBuilder.append(" ON def.pk=vocab.definition")
                        .append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab")
                        .append(" LEFT JOIN")
                        .append(" (SELECT * FROM FUFLUENCY_A) as fluency");
                stringBuilder.append(" ON def_vocab.pk = fluency.DEFINITION");
                if (obveNiaConfig.isChinese) {
                    if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
                        stringBuilder.append(" WHERE  (fluency.L1_CORR_QUIZ>=0 and  fluency.L1_CORR_QUIZ<3) or (fluency.L2_CORR_QUIZ>=0 and  fluency.L2_CORR_QUIZ<3) ")
                                .append(" OR (fluency.L1_CORR_QUIZ = 0 AND fluency.L1_INCORR_QUIZ > 0)")
                                .append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
                    } else if (obveNiaConfig.isLatinChar) {
                        stringBuilder.append(" WHERE  fluency.L1_CORR_QUIZ>=0 and fluency.L1_CORR_QUIZ<3");
                        stringBuilder.append(" OR (fluency.L1_CORR_QUIZ = 0 AND fluency.L1_INCORR_QUIZ > 0)");
                    } else if (obveNiaConfig.isHieroglyphChar) {
                        stringBuilder.append(" WHERE  fluency.L2_CORR_QUIZ>=0 and fluency.L2_CORR_QUIZ<3");
                        stringBuilder.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
                    }
                } else {
                    stringBuilder.append(" WHERE (fluency.L2_CORR_QUIZ > 0 AND fluency.L2_CORR_QUIZ < 3)");
                    stringBuilder.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
                }
                stringBuilder.append(" ) as def_vocab_fluency")
                        .append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK")
                        .append(" WHERE FUFLASHCARDWORD.FLASHCARD =").append(flashcardId)
                        .append(" AND FUFLASHCARDWORD.definition > -1")
                        .append(" ORDER BY FUFLASHCARDWORD.ORDERING");
                if (limit != -1) {
                    stringBuilder.append(" limit ").append(limit);
                }
                break;
            }
            case 1: {
                long captionId = mode.getId();
                Long userId = obveNiaConfig.userId;
                stringBuilder.append("select distinct definition from ");
                stringBuilder.append("(select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
                stringBuilder.append("from ((select pk, STARTTIME from FUcaption where content= " + captionId + " order by STARTTIME) as caption  ");
                stringBuilder.append("inner join ");
                stringBuilder.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");
                stringBuilder.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");
                stringBuilder.append("inner join ");
                stringBuilder.append("(select * from ");
                stringBuilder.append("(select * from ");
                stringBuilder.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null ) and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
                stringBuilder.append("left join ");
                stringBuilder.append("(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
                stringBuilder.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");
                stringBuilder.append("left join ");
                stringBuilder.append("(select * from FUFLUENCY_A  ) fluency ");
                stringBuilder.append("on def_vocab.pk=fluency.DEFINITION ");
                if (obveNiaConfig.isChinese) {
                    if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
                        stringBuilder.append("where  (fluency.L1_CORR_QUIZ>=0 and  fluency.L1_CORR_QUIZ<3) or (fluency.L2_CORR_QUIZ>=0 and  fluency.L2_CORR_QUIZ<3) ")
                                .append(" OR (fluency.L1_CORR_QUIZ = 0 AND fluency.L1_INCORR_QUIZ > 0)")
                                .append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
                    } else if (obveNiaConfig.isLatinChar) {
                        stringBuilder.append("where  fluency.L1_CORR_QUIZ>=0 and fluency.L1_CORR_QUIZ<3");
                        stringBuilder.append(" OR (fluency.L1_CORR_QUIZ = 0 AND fluency.L1_INCORR_QUIZ > 0)");
                    } else if (obveNiaConfig.isHieroglyphChar) {
                        stringBuilder.append("where  fluency.L2_CORR_QUIZ>=0 and fluency.L2_CORR_QUIZ<3");
                        stringBuilder.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
                    }
                } else {
                    stringBuilder.append(" where ( fluency.L2_CORR_QUIZ > 0 AND fluency.L2_CORR_QUIZ < 3)");
                    stringBuilder.append(" OR (fluency.L2_CORR_QUIZ = 0 AND fluency.L2_INCORR_QUIZ > 0)");
                }
                stringBuilder.append(") def_vocab_fluency ");
                stringBuilder.append("on caption_word.definition=def_vocab_fluency.pk ");
                stringBuilder.append("order by caption_word.STARTTIME, caption_word.wordPk)");
                stringBuilder.append(" where definition > -1 ");
                stringBuilder.append(" limit ").append(limit);
                break;
            }
            default:
                break;
        }

        Logger2.debug("getOtherDefinition: q%s", stringBuilder.toString());
        return definitionBaseOnQuery(stringBuilder);
    }


    /**
     * Selects definitions due for review. Modes 3 and 4 are built here, while modes 2 and 1 come
     * from FlashcardQueryUtil and SqlQueries. A word is due when its fluency due time is positive
     * and not after now, with now taken in Unix seconds.
     */
    private Observable<FDefinition> getReadyForReviewDefinitions(GameMode mode, int limit) {

        StringBuilder stringBuilder = new StringBuilder();

        switch (mode.getGameModeType()) {

            case 3: {

                long userId = obveNiaConfig.userId;
                // isChinesePinyinHanzi decides whether both counters must be positive or either
                // one suffices.
                boolean isChinese = obveNiaConfig.isChinesePinyinHanzi();
                stringBuilder.append("SELECT FUDEFINITION.PK FROM FUVOCAB")
                        .append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK")
                        .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ")
                        .append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION")
                        .append(" WHERE (FUVOCAB.USER =").append(userId).append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)")
                        .append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");
                stringBuilder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");
                if (isChinese) {
                    stringBuilder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 AND FUFLUENCY_A.L2_CORR_QUIZ > 0)");
                } else {
                    stringBuilder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0)");
                }
                stringBuilder.append(" AND (FUFLUENCY_A.due > 0 AND FUFLUENCY_A.due<=").append(System.currentTimeMillis() / 1000L).append(")");
                if (limit != -1) {
                    stringBuilder.append(" limit ").append(limit);
                }


                break;
            }
            case 2:
                stringBuilder = FlashcardQueryUtil.queryFlashcardRFRWords(obveNiaConfig.userId, mode.getId(), limit, obveNiaConfig.isChinesePinyinHanzi());
                break;
            case 4:
                obveNiaConfig.isChinesePinyinHanzi();
                // Mode 4 selects many definition columns, but runQueryIntoEmitter reads only
                // column 0, d.PK. Rows come back earliest due first.
                stringBuilder.append("SELECT d.PK, d.ENGDEFINITION, l.NAME, d.ENTITY_TRAD, d.PHRASEPINYIN, q.NAME, d.GENDER, t.NAME, st.NAME, p.NAME, d.GRAMMAR_PINYIN, d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL ");
                stringBuilder.append(" FROM FUFLUENCY_A JOIN FUDEFINITION as d");
                stringBuilder.append(" ON FUFLUENCY_A.DEFINITION = d.PK");
                stringBuilder.append(" JOIN FUVOCAB ON FUVOCAB.DEFINITION = d.PK");
                stringBuilder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.pk = l.PK");
                stringBuilder.append(" LEFT JOIN FULINGUISTICQUANTITY q ON d.pk = q.pk");
                stringBuilder.append(" LEFT JOIN FULINGUISTICTENSE t ON d.pk = t.pk");
                stringBuilder.append(" LEFT JOIN FULINGUISTICSTYLE st ON d.pk = st.pk");
                stringBuilder.append(" LEFT JOIN FULINGUISTICPERSON p ON d.pk = p.pk");
                stringBuilder.append(" WHERE FUFLUENCY_A.DEFINITION > 0");
                stringBuilder.append(" AND (l.name NOT IN ('interj.', 'final') ").append(" OR l.name is null) ");
                stringBuilder.append(" AND d.use_examples = 1 ");
                stringBuilder.append(" AND d.has_examples = 1 ");
                stringBuilder.append(" AND FUFLUENCY_A.DUE <= ").append(System.currentTimeMillis() / 1000L);
                stringBuilder.append(" AND FUFLUENCY_A.DUE > 0");
                stringBuilder.append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0)");
                stringBuilder.append(" AND FUVOCAB.USER =").append(obveNiaConfig.userId);
                stringBuilder.append(" AND (FUVOCAB.pk is null OR FUVOCAB.ISALREADYKNOWN <> 1)");
                stringBuilder.append(" ORDER BY FUFLUENCY_A.DUE");
                if (limit != -1) {
                    stringBuilder.append(" limit ").append(limit);
                }

                break;
            case 1:
                stringBuilder = SqlQueries.captionFilterSql(obveNiaConfig.userId, mode.getId(), limit, obveNiaConfig.isChinesePinyinHanzi());
                break;
            default:
                break;
        }
        Logger2.debug("getReadyForReviewDefinitions: q%s", stringBuilder.toString());
        return definitionBaseOnQuery(stringBuilder);
    }

    /**
     * The emitting step of definitionBaseOnQuery: emits the first column (a definition pk) of each
     * row the query gives, then completes.
     */
    public static void runQueryIntoEmitter(DefinitionStateBuilder builder, StringBuilder stringBuilder, ObservableEmitter<Long> emitter) {
        // Runs the assembled SQL with no bind arguments, since every value is already written into
        // the text, and emits the first column of each row as a definition id. The cursor is
        // closed in finally whether or not the loop completes. onComplete follows the loop, so a
        // null cursor gives an empty stream.
        Cursor cursor = builder.daoSession.getFDefinitionDao().getDatabase().rawQuery(stringBuilder.toString(), new String[]{});

        if (cursor != null) {
            Logger2.debug("cursor-size: %s", cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    long definitionId = cursor.getLong(0);
                    Logger2.debug("call: %s", definitionId);
                    emitter.onNext(definitionId);
                }
            } finally {
                cursor.close();
            }
        }
        emitter.onComplete();
    }

    /**
     * The new-word event of buildNewGameEventsState: the definition with its comprehensibles.
     */
    public static ObveNiaEvent createNewWordEvent(DefinitionStateBuilder builder, FDefinition definition, FDefinition emitted, List<Comprehensible> comprehensibles) {
        return builder.addObveNiaItem(definition, comprehensibles);
    }

    private Observable<FDefinition> definitionBaseOnQuery(StringBuilder stringBuilder) {

        // Observable.create defers the query until subscription, and each id is loaded as a full
        // FDefinition through the DAO. cache() lets later subscribers, such as the two branches of
        // getDefinitionsExamples, reuse the rows from the first run.
        Observable<FDefinition> definitions = Observable.<Long>create(emitter -> runQueryIntoEmitter(this, stringBuilder, emitter))
                .map((Long definitionId) -> daoSession.getFDefinitionDao().load(definitionId));
        // loaded definitions are cached so the query runs only once
        return definitions.cache();
    }

    /**
     * Selects new words: those with no fluency row yet, or a zero correct count for the script
     * being learned. Mode 3 reads the user's vocabulary, mode 2 one flashcard set in set order,
     * and mode 1 one caption content in start-time order. A maxAmount of -1 means no limit.
     */
    private Observable<FDefinition> getNewDefinitions(long userId, GameMode mode, int maxAmount, boolean ignoreInterjection) {

        StringBuilder stringBuilder = new StringBuilder();

        switch (mode.getGameModeType()) {
            case 3:
                stringBuilder.append("SELECT FUDEFINITION.PK FROM FUVOCAB")
                        .append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK")
                        .append(" LEFT JOIN FUFLUENCY_A ON FUDEFINITION.PK = FUFLUENCY_A.DEFINITION")
                        .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PARTOFSPEECH_ID = FULINGUISTICPARTOFSPEECH.PK ")
                        .append(" WHERE (FUVOCAB.USER =").append(userId).append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)")
                        .append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");
                stringBuilder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");
                stringBuilder.append(" AND (FUFLUENCY_A.PK is null OR ");

                // ignoreInterjection, set by the top-up query in buildNewGameEventsState, always
                // filters on the L2 counter. Otherwise Chinese Latin configs filter on L1 and all
                // others on L2.
                if (ignoreInterjection) {
                    stringBuilder.append(" FUFLUENCY_A.L2_CORR_QUIZ = 0)");
                } else if (!obveNiaConfig.isChinese) {
                    stringBuilder.append(" FUFLUENCY_A.L2_CORR_QUIZ = 0)");
                } else if (obveNiaConfig.isLatinChar) {
                    stringBuilder.append(" FUFLUENCY_A.L1_CORR_QUIZ = 0)");
                } else {
                    stringBuilder.append(" FUFLUENCY_A.L2_CORR_QUIZ = 0)");
                }

                if (maxAmount != -1) {
                stringBuilder.append(" limit ").append(maxAmount);
                }
                break;
            case 2: {

                long flashcardId = mode.getId();

                stringBuilder.append("SELECT distinct FUFLASHCARDWORD.definition FROM FUFLASHCARDWORD")
                        .append(" JOIN")
                        .append(" (SELECT * FROM")
                        .append(" (SELECT * FROM")
                        .append(" (SELECT * FROM FUDEFINITION LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK WHERE ( NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) AND HAS_EXAMPLES=1 AND USE_EXAMPLES=1) as def");
                stringBuilder.append(" LEFT JOIN");
                stringBuilder.append(" (SELECT * FROM FUVOCAB  WHERE  user = " + userId + " ) as vocab ");
                stringBuilder.append(" ON def.pk=vocab.definition");
                stringBuilder.append(" WHERE vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab");
                stringBuilder.append(" LEFT JOIN")
                        .append(" (SELECT * FROM FUFLUENCY_A) as fluency")
                        .append(" ON def_vocab.pk = fluency.DEFINITION")
                        .append(" WHERE");
                if (ignoreInterjection) {
                    stringBuilder.append(" (fluency.L2_CORR_QUIZ = 0 )");
                } else if (!obveNiaConfig.isChinese) {
                    stringBuilder.append(" (fluency.L2_CORR_QUIZ = 0 )");
                } else if (obveNiaConfig.isLatinChar) {
                    stringBuilder.append(" (fluency.L1_CORR_QUIZ = 0 )");
                } else {
                    stringBuilder.append(" (fluency.L2_CORR_QUIZ = 0 )");
                }
                // Definitions with no fluency row at all are kept too, since the left join leaves
                // fluency.pk null for them.
                stringBuilder.append(" OR fluency.pk is null")
                        .append(" ) as def_vocab_fluency")
                        .append(" ON FUFLASHCARDWORD.DEFINITION = def_vocab_fluency.PK")
                        .append(" WHERE FUFLASHCARDWORD.FLASHCARD =").append(flashcardId)
                        .append(" AND FUFLASHCARDWORD.definition > -1")
                        .append(" ORDER BY FUFLASHCARDWORD.ORDERING");
                if (maxAmount != -1) {
                stringBuilder.append(" limit ").append(maxAmount);
                }
                break;
            }
            case 1:
            {
                long captionId = mode.getId();
                stringBuilder.append("select distinct definition from ");
                stringBuilder.append("(select caption_word.STARTTIME,  caption_word.pk, caption_word.wordPk, caption_word.definition ");
                stringBuilder.append("from ((select pk, STARTTIME from FUcaption where content= " + captionId + " order by STARTTIME) as caption  ");
                stringBuilder.append("inner join ");
                stringBuilder.append("(select pk as wordpk, * from FuWord  where FEATURED=1 and IGNORED=0  order by Caption, wordpk) as wordfiltered ");
                stringBuilder.append("on caption.pk=wordfiltered.CAPTION) as caption_word ");
                stringBuilder.append("inner join ");
                stringBuilder.append("(select * from ");
                stringBuilder.append("(select * from ");
                stringBuilder.append("(select * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where (NOT(FULINGUISTICPARTOFSPEECH.NAME ='interj.' OR FULINGUISTICPARTOFSPEECH.NAME='final') OR FULINGUISTICPARTOFSPEECH.NAME is null) and HAS_EXAMPLES=1 and USE_EXAMPLES=1) as def ");
                stringBuilder.append("left join ");
                stringBuilder.append("(select * from FuVocab  where  user = " + userId + " ) vocab on def.pk=vocab.definition ");
                stringBuilder.append("where vocab.ISALREADYKNOWN=0 OR vocab.pk is null) as def_vocab ");
                stringBuilder.append("left join ");
                stringBuilder.append("(select * from FUFLUENCY_A ) fluency ");
                stringBuilder.append("on def_vocab.pk=fluency.DEFINITION ");
                stringBuilder.append("where ");
                if (ignoreInterjection) {
                    stringBuilder.append("(fluency.L2_CORR_QUIZ = 0 ) ");
                } else if (!obveNiaConfig.isChinese) {
                    stringBuilder.append("(fluency.L2_CORR_QUIZ = 0 ) ");
                } else if (obveNiaConfig.isLatinChar) {
                    stringBuilder.append("(fluency.L1_CORR_QUIZ = 0 ) ");
                } else {
                    stringBuilder.append("(fluency.L2_CORR_QUIZ = 0 ) ");
                }

                stringBuilder.append("OR fluency.pk is null ) as def_vocab_fluency ");
                stringBuilder.append(" on caption_word.definition=def_vocab_fluency.pk ");
                stringBuilder.append("order by caption_word.STARTTIME, caption_word.wordPk)");
                stringBuilder.append(" where definition > -1 ");
                if (maxAmount != -1) {
                    stringBuilder.append("limit ").append(maxAmount);
                }
                break;
            }
            default:
                break;
        }

        Logger2.debug("getLearnDefinition: q %s", stringBuilder.toString());

        return definitionBaseOnQuery(stringBuilder);
    }

    /**
     * Prefetches caption word data for the comprehensibles of the given definitions, and emits the
     * ids of captions that were not yet loaded once the sync has replied. If no comprehensible row
     * exists, the filter empties the stream and defaultIfEmpty emits an empty list instead.
     * Callers zipping with this therefore get one list unless an error occurs.
     */
    private Observable<List<Long>> getDefinitionComprehensible(List<Long> definitionIds) {
        return Observable.just(definitionIds)
                .map((List<Long> ids) -> {
                    QueryBuilder<FuComprehensible> builder = daoSession.getFuComprehensibleDao().queryBuilder();
                    WhereCondition condition = FuComprehensibleDao.Properties.Definition.in(ids);
                    builder.where(condition);
                    List<FuComprehensible> comprehensibles = builder.build().list();
                    return comprehensibles;
                })
                .filter((List<FuComprehensible> comprehensibles) -> comprehensibles.size() > 0)
                .flatMap((List<FuComprehensible> comprehensibles) -> {
                    // Collects the caption id of every comprehensible row, repeats included, and
                    // loads those captions with one IN query.
                    List<Long> captionIds = Observable.fromIterable(comprehensibles).map(FuComprehensible::getCaption).toList().toObservable().blockingFirst();
                    QueryBuilder<FCaption> captionBuilder = daoSession.getFCaptionDao().queryBuilder();
                    WhereCondition condition = FCaptionDao.Properties.Pk.in(captionIds);
                    captionBuilder.where(condition);
                    List<FCaption> captions = captionBuilder.build().list();
                    // A caption counts as not loaded when its words-downloaded flag is null or 0,
                    // and only those ids are sent to fetchCaptionsByIds.
                    List<Long> notLoadedCaptionIds = Observable.fromIterable(captions)
                            .filter((FCaption caption) -> caption.getAreWordsDownl() == null || caption.getAreWordsDownl() == 0)
                            .map(FCaption::getPk).toList().toObservable().blockingFirst();
                    // The zip waits for the fetch's first result, then emits the id list and
                    // discards that result.
                    return Observable.just(notLoadedCaptionIds).zipWith(syncCaptionsInteractor.fetchCaptionsByIds(notLoadedCaptionIds),
                            (List<Long> ids, Object result) -> ids);
                })
                .defaultIfEmpty(new ArrayList<Long>());
    }

    /**
     * Runs the same prefetch as the list overload, but first collects the ids from a stream of
     * definitions; buildCheat uses it.
     */
    private Observable<List<Long>> getDefinitionComprehensible(Observable<FDefinition> definitionsObs) {

        return definitionsObs.map(FDefinition::getPk)
                .toList()
                .map((List<Long> definitions) -> {
                    QueryBuilder<FuComprehensible> builder = daoSession.getFuComprehensibleDao().queryBuilder();
                    WhereCondition condition = FuComprehensibleDao.Properties.Definition.in(definitions);
                    builder.where(condition);
                    List<FuComprehensible> comprehensibles = builder.build().list();
                    return comprehensibles;
                })
                .toObservable()
                .filter((List<FuComprehensible> comprehensibles) -> comprehensibles.size() > 0)
                .flatMap((List<FuComprehensible> comprehensibles) -> {
                    List<Long> captionIds = Observable.fromIterable(comprehensibles).map(FuComprehensible::getCaption).toList().toObservable().blockingFirst();
                    QueryBuilder<FCaption> captionBuilder = daoSession.getFCaptionDao().queryBuilder();
                    WhereCondition condition = FCaptionDao.Properties.Pk.in(captionIds);
                    captionBuilder.where(condition);
                    List<FCaption> captions = captionBuilder.build().list();
                    List<Long> notLoadedCaptionIds = Observable.fromIterable(captions)
                            .filter((FCaption caption) -> caption.getAreWordsDownl() == null || caption.getAreWordsDownl() == 0)
                            .map(FCaption::getPk).toList().toObservable().blockingFirst();
                    Logger2.info("CCTEST getDefinitionComprehensible request captions");
                    return Observable.just(notLoadedCaptionIds).zipWith(syncCaptionsInteractor.fetchCaptionsByIds(notLoadedCaptionIds),
                            (List<Long> ids, Object result) -> ids);
                })
                .defaultIfEmpty(new ArrayList<Long>());
    }

    /**
     * Returns the definitions that have examples, syncing examples first for those without any.
     * The input is split in two: definitions that already have examples pass straight through, and
     * the rest are synced with one syncExamples call for all their ids. If the sync fails, the
     * error is logged and those definitions are dropped instead of failing the stream. The
     * branches are merged, repeats removed by pk, and the example check applied again, so a
     * definition left without examples by the sync is dropped as well.
     */
    private Observable<FDefinition> getDefinitionsExamples(Observable<FDefinition> definitions) {

        Observable<FDefinition> definitionsWithExamples = definitions
                .filter((FDefinition definition) -> definition.getFExampleList() != null && definition.getFExampleList().size() > 0)
                .toList().toObservable()
                .flatMap((List<FDefinition> list) -> Observable.fromIterable(list));
        // definitions without examples get them synced first; their cached (empty) example list is
        // dropped so the synced rows are read
        Observable<FDefinition> fetchedEx = Observable.merge(definitions
                .filter((FDefinition definition) -> definition.getFExampleList() == null || definition.getFExampleList().size() == 0)
                .toList().toObservable()
                .filter((List<FDefinition> list) -> list.size() > 0)
                .flatMap((List<FDefinition> list) -> {
                    Logger2.debug("getDefinitionsExamples: start");
                    List<Long> definitionIds = Observable.fromIterable(list).map(FDefinition::getPk).toList().toObservable().blockingFirst();
                    Logger2.debug("getDefinitionsExamples: end");
                    return Observable.just(list).zipWith(definitionSyncInteractor.syncExamples(definitionIds),
                            (List<FDefinition> definitionList, DefinitionResponse response) -> definitionList);
                })
                .flatMap((List<FDefinition> list) -> Observable.fromIterable(list))
                .doOnNext(FDefinition::resetFExampleList)
                .doOnError((Throwable throwable) -> {
                    throwable.printStackTrace();
                    Logger2.error(throwable);
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.fromIterable(new ArrayList<FDefinition>())), definitionsWithExamples);

        return fetchedEx.distinct(FDefinition::getPk)
                .filter((FDefinition definition) -> definition.getFExampleList() != null && definition.getFExampleList().size() > 0);
    }

    /**
     * Turns each comprehensible that has a caption into a CC example carrying audio, caption
     * words, pronunciation text and the content id and type. Comprehensibles without a caption,
     * and a null list, produce no examples.
     */
    private List<ExampleViewModel> mapComprehensiblesToExamples(long definitionId, List<Comprehensible> comprehensibles) {
        List<ExampleViewModel> examples = new ArrayList<>();
        if (comprehensibles != null) {
            for (Comprehensible comprehensible : comprehensibles) {
                if (comprehensible.getCaption() != null) {
                    CCViewModel ccViewModel = new CCViewModel(definitionId);
                    ccViewModel.setAudioId(comprehensible.getCaption().getAudio());
                    ccViewModel.setCaptionWordsViewModel(CaptionWordsViewModel.mappingDatabaseToViewModel(comprehensible.getCaption()));
                    // Non-Chinese configs always read the traditional word field; Chinese configs
                    // read it only when useTraditional is set, and the simplified field otherwise.
                    boolean useTraditional = !obveNiaConfig.isChinese || obveNiaConfig.useTraditional;
                    ccViewModel.setPronounceText(getTextToPronounce(comprehensible.getCaption().getFWordList(), useTraditional));
                    ccViewModel.setContentId(comprehensible.getContentId());
                    ccViewModel.setContentType(comprehensible.getContentType());
                    ccViewModel.setCcExample(true);
                    examples.add(ccViewModel);
                }
            }
        }
        return examples;
    }

    /**
     * Maps stock examples in list order, choosing the script for pronunciation text as
     * mapComprehensiblesToExamples does. A null list gives an empty result.
     */
    private List<ExampleViewModel> mapExampleObjects(List<FExample> exampleList) {
        List<ExampleViewModel> examples = new ArrayList<>();
        if (exampleList != null) {
            for (FExample example : exampleList) {
                ExampleViewModel exampleViewModel = new ExampleViewModel(example.getDefinitionId());
                exampleViewModel.setAudioId(example.getAudio());
                exampleViewModel.setCaptionWordsViewModel(CaptionWordsViewModel.mappingDatabaseToViewModel(example,
                        obveNiaConfig.currentLang));
                boolean useTraditional = !obveNiaConfig.isChinese || obveNiaConfig.useTraditional;
                exampleViewModel.setPronounceText(getTextToPronounce(example.getFWordList(), useTraditional));
                examples.add(exampleViewModel);
            }
        }
        return examples;
    }

    /**
     * Joins the word texts for speech, skipping empty ones, and adds a space after each word
     * unless it ends in an apostrophe, so an elided word runs into the next. For example, "l'" and
     * "homme" give "l'homme ", and the trailing space is kept.
     */
    public static String getTextToPronounce(List<FWord> words, boolean useTraditional) {
        StringBuilder builder = new StringBuilder();
        if (words != null) {
            for (FWord word : words) {
                String text = useTraditional ? word.getTraditionalWord() : word.getSimplifyWord();
                if (android.text.TextUtils.isEmpty(text)) {
                    continue;
                }
                builder.append(text);
                if (!text.endsWith("'")) {
                    builder.append(" ");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Joins view-model words the same way as getTextToPronounce, but trims the result, so "l'" and
     * "homme" give "l'homme".
     */
    public static String getTextToPronounceFromWVModel(List<WordViewModel> words, boolean useTraditional) {
        StringBuilder builder = new StringBuilder();
        if (words != null) {
            for (WordViewModel word : words) {
                String text = useTraditional ? word.getTraditional() : word.getSimplify();
                if (android.text.TextUtils.isEmpty(text)) {
                    continue;
                }
                builder.append(text);
                if (!text.endsWith("'")) {
                    builder.append(" ");
                }
            }
        }
        return builder.toString().trim();
    }
}
