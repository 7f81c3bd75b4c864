/*
 * Runs a speaking-word question. loadData takes the definition from the learn-mode presenter's
 * current plan item and binds it to the view, and speechDefinition plays its audio through
 * SpeechFacade on an io thread. Recognized speech is scored with Jaro-Winkler similarity against
 * the pronunciation (for Chinese, the simplified and traditional forms) and against any validation
 * alternatives. The resulting states drive the event's state and the next-event requests sent to
 * the learn-mode presenter. Most methods share obveNiaEvent, which loadData sets, so bindView and
 * loadData must come first; compositeDisposable lives from bindView until unbindView.
 */
package com.galvenor.fluentu.ui.learn.swq;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.similarity.JaroWinklerDistance;

import timber.log.Timber;

public class SWQuestionPresenter implements ISWQuestionPresenter {

    /**
     * Null outside the span between bindView and unbindView.
     */
    ISWQuestionView view;
    /**
     * Starts non-null so that unbindView works even before any bindView.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ILearnModeGameItemPresenter learnModeGameItemPresenter;
    private ImageUrlBuilder imageUrlBuilder;
    private SpeechFacade speechFacade;
    private Locale primaryLang;
    private SharedHelper sharedHelper;
    private Lazy<DaoSession> daoSession;
    private String currentLanguage;
    /**
     * Set only by loadData, and only when the plan item is a definition event.
     */
    ObveNiaDefinitionEvent obveNiaEvent;

    @Inject
    public SWQuestionPresenter(
            ILearnModeGameItemPresenter learnModeGameItemPresenter,
            ImageUrlBuilder imageUrlBuilder,
            SpeechFacade speechFacade,
            Lazy<DaoSession> daoSession,
            SharedHelper sharedHelper) {
        this.learnModeGameItemPresenter = learnModeGameItemPresenter;
        this.imageUrlBuilder = imageUrlBuilder;
        this.speechFacade = speechFacade;
        this.daoSession = daoSession;
        this.sharedHelper = sharedHelper;
        // Read once here. currentLanguage picks the comparison branch in
        // compareSpeechWithCorrectAnswer, and primaryLang is the locale passed to TTS, so this
        // instance does not see a later language change. getLanguageCode reads the setting again
        // on each call.
        currentLanguage = sharedHelper.getUserLanguage();
        primaryLang = LanguageModel.convertLangToLocale(currentLanguage);
    }

    @Override
    public void bindView(ISWQuestionView view) {
        this.view = view;
        // A new container is needed after each unbind, because RxJava disposes anything added to
        // an already disposed CompositeDisposable straight away, which would cancel speechWord
        // playback.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unbindView() {
        // Speech is stopped and pending subscriptions are disposed before the view is dropped, so
        // no audio outlives the screen.
        speechFacade.stopSpeech();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        view = null;
    }

    @Override
    public void onPause() {
        // Clearing the callback while paused keeps TTS events away from the paused view, and
        // onResume installs a new one.
        speechFacade.setTTSCallback(null);
    }

    @Override
    public void onResume() {
        // The callback wraps whatever view is bound at this moment, so bindView has to run before
        // onResume.
        speechFacade.setTTSCallback(new BaseTTSCallback(view));
    }

    @Override
    public void loadData(long def) {

        // Does nothing unless the current plan item is a definition event; obveNiaEvent then
        // stays null and the methods that use it without a check would throw.
        if (learnModeGameItemPresenter.getObveNiaItem() instanceof ObveNiaDefinitionEvent) {
            obveNiaEvent = (ObveNiaDefinitionEvent) learnModeGameItemPresenter.getObveNiaItem();
            DefinitionViewModel definitionEntity = obveNiaEvent.getDefinition();

            // Only definitions flagged with a poster get an image URL, built from the definition
            // id and the "definitions-images" argument.
            if (definitionEntity.isWithPoster()) {
                definitionEntity.setImageUrl(imageUrlBuilder.getAndroidImageUrl(
                        definitionEntity.getDefinitionId(), "definitions-images"));
            }

            // The view is bound before gameViewLoaded, so the learn-mode presenter hears of the
            // load only once the view has its data.
            view.bindData(definitionEntity);
            learnModeGameItemPresenter.gameViewLoaded();
        }
    }

    @Override
    public ValidationModel getValidationModel() {
        // Returns null when no event is loaded or the event has no current game entity;
        // compareSpeechWithAnswer and getPhrases both accept null.
        if (obveNiaEvent != null && obveNiaEvent.getCurrentGameEntity() != null) {
            return obveNiaEvent.getCurrentGameEntity().getValidationModel();
        }
        return null;
    }

    @Override
    public void answerChecked() {
        obveNiaEvent.updateState(2);
        learnModeGameItemPresenter.provideNextEvent(0);
    }

    @Override
    public void provideNextAction() {
        Timber.d("provideNextAction");

        int gameState = obveNiaEvent.getState();
        Timber.d("provideNextAction obveNiaEvent.getState() %s", gameState);
        // States 1 and 3 reveal the right answer and request event 4, and states 2 and 10 request
        // event 0. State 11 moves to 18, and 18 moves to 2, each then requesting event 0, so state
        // 11 needs two calls to reach 2. Any other state does nothing.
        switch (gameState) {
            case 1:
                view.showRightAnswer();
                learnModeGameItemPresenter.provideNextEvent(4);
                break;
            case 2:
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
            case 3:
                view.showRightAnswer();
                learnModeGameItemPresenter.provideNextEvent(4);
                break;
            case 10:
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
            case 11:
                obveNiaEvent.updateState(18);
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
            case 18:
                obveNiaEvent.updateState(2);
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
        }
    }

    @Override
    public void speechDefinition(int id, boolean slow) {
        Timber.d("speechDefinition ");
        // Returns without playing anything when no event or definition is loaded.
        if (obveNiaEvent != null && obveNiaEvent.getDefinition() != null) {
            speechWord(obveNiaEvent.getDefinition().getAudio(),
                    obveNiaEvent.getDefinition().getWordPronounce(), id, slow);
        }
    }

    @Override
    public void handleAnswer(int pa, boolean disableSpeaking) {
        // Nothing is reported when disableSpeaking is true. Otherwise pa goes to answerCorrect and
        // then to updateContinueButton, and only pa 0 also plays the correct animation.
        if (!disableSpeaking) {
            Timber.d("StreamingRecognizeResponse handleAnswer");
            learnModeGameItemPresenter.answerCorrect(pa);
            if (pa == 0) {
                view.showCorrectAnimation();
            }
            learnModeGameItemPresenter.updateContinueButton(pa);
        }
    }

    @Override
    public void stopTTS() {
        speechFacade.stopSpeech();
    }

    @Override
    public void goNext() {
        learnModeGameItemPresenter.provideNextActions();
    }

    @Override
    public void answerChanged() {
        obveNiaEvent.updateState(3);
        learnModeGameItemPresenter.provideNextEvent(2);
    }

    @Override
    public void answerValidated(int pa, boolean disableSpeaking) {
        // Turning speaking off loads the active user first, because both preference writes are
        // keyed by user id, language level and language. The event then moves to state 18 whatever
        // pa was.
        if (disableSpeaking) {
            FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
            learnModeGameItemPresenter.disableSpeakingQuestions();
            sharedHelper.enableSpeakingQuestion(false, sharedHelper.getUserActiveId(), user.getLanguageLevel(), sharedHelper.getUserLanguage());
            sharedHelper.setSpeakingDisableTimestamp(System.currentTimeMillis(), sharedHelper.getUserActiveId(), user.getLanguageLevel(), sharedHelper.getUserLanguage());
            obveNiaEvent.updateState(18);
        } else {
            // Without the disable flag, pa 0 gives state 2 and any other pa gives state 18.
            obveNiaEvent.updateState(pa == 0 ? 2 : 18);
        }
    }

    @Override
    public void manualShowRightAnswer() {

    }

    public void speechWord(String url, String word, int id, boolean isSlow) {
        // subscribeOn(Schedulers.io()) moves playText off the calling thread, and
        // compositeDisposable keeps the subscription so that unbindView can cancel it. A
        // RuntimeException from playText is reported to Crashlytics with the word and the message,
        // and updateTextToSpeach is then called from that io thread. The id is passed as a string.
        compositeDisposable.add(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .doOnNext(onNext -> {
                    try {
                        speechFacade.playText(url, Utils.cleanTextToPronance(word),
                                primaryLang, "" + id, isSlow);
                    } catch (RuntimeException e) {
                        FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed wc text = " + word +
                                e.getLocalizedMessage()));
                        e.printStackTrace();
                        learnModeGameItemPresenter.updateTextToSpeach();
                    }
                })
                .subscribe(onNext -> {
                }, Throwable::printStackTrace));
    }

    /**
     * Strips diacritics from the given text.
     */
    public String removeAccents(String input) {
        // StringUtils.stripAccents returns null for null input and otherwise removes combining
        // marks after Unicode decomposition; for example, "café" becomes "cafe".
        return StringUtils.stripAccents(input);
    }

    @Override
    public SpeechModel compareSpeechWithCorrectAnswer(String result, boolean isFinal) {
        if (LanguageUtils.isChinese(currentLanguage)) {
            //Logic for Chinese
            String simplify = Utils.removeUnprocesebleItems(obveNiaEvent.getDefinition().getEntitySimplify()).toLowerCase();
            String traditional = Utils.removeUnprocesebleItems(obveNiaEvent.getDefinition().getEntityTrad()).toLowerCase();

            SpeechModel model = compareSpeechWithAnswer(result, removeAccents(simplify), isFinal);

            // An exact match on the simplified form wins at once, and the traditional form is
            // tried only when it fails.
            if (model.getState() == 0) {
                return model;
            }

            // If neither form matches exactly, the higher similarity wins and a tie goes to the
            // traditional result; for example, 0.90 against 0.90 returns the traditional model.
            SpeechModel newModel = compareSpeechWithAnswer(result, removeAccents(traditional), isFinal);

            if (newModel.getState() == 0) {
                return newModel;
            }
            //model has higher eq val
            return model.getEqValue() > newModel.getEqValue() ? model : newModel;
        } else if (LanguageUtils.isJapanese(currentLanguage)) {
            //Logic for Japanese
            String pronunciation = Utils.removeUnprocesebleItems(obveNiaEvent.getDefinition().getWordPronounce())
                    .toLowerCase().replace(" ", "");

            // Spaces are removed from the pronunciation so that it lines up with the spoken
            // result, which compareSpeechWithAnswer also strips of spaces.
            return compareSpeechWithAnswer(result, removeAccents(pronunciation), isFinal);
        } else {
            //Logic for other languages
            String pronunciation = Utils.removeUnprocesebleItems(obveNiaEvent.getDefinition().getWordPronounce())
                    .toLowerCase().replace(" ", "");

            // Languages other than Chinese and Japanese use the same pronunciation-based
            // comparison as Japanese.
            return compareSpeechWithAnswer(result, removeAccents(pronunciation), isFinal);
        }
    }

    private SpeechModel compareSpeechWithAnswer(String result, String answer, boolean isFinal) {
        // Both sides are lowercased, with spaces and accents removed, before comparing. For
        // alternatives, the same lowercasing, space removal and accent removal are applied here.
        String processed = Utils.removeUnprocesebleItems(result).toLowerCase().replace(" ", "");
        processed = removeAccents(processed);
        // Jaro-Winkler
        JaroWinklerDistance jaroWinklerDistance = new JaroWinklerDistance();
        // apply is treated as a distance here, so subtracting it from 1 gives a similarity in
        // which 1 means equal strings.
        Double similarity = 1 - jaroWinklerDistance.apply(processed, answer);

        boolean altResult = false;
        ValidationModel validationModel = getValidationModel();
        List<String> alternative = null;
        if (validationModel != null) {
            alternative = getValidationModel().alternative;
        }

        // An alternative counts only on an exact match, so a close alternative does not lift the
        // result to state 2; the loop stops at the first exact alternative.
        if (alternative != null && !alternative.isEmpty()) {
            for (String alt : alternative) {

                String phraseSpeaking = removeAccents(Utils.removeUnprocesebleItems(alt).toLowerCase()
                        .replace(" ", ""));
                JaroWinklerDistance altDist = new JaroWinklerDistance();
                Double altEq = 1 - altDist.apply(processed, phraseSpeaking);

                altResult = altEq == 1;

                if (altResult) break;
            }

        }

        // State 0 means an exact match on the answer or on an alternative, state 2 means
        // similarity above 0.84 and below 1, and anything else is state 1. For example, 0.90 gives
        // 2 and 0.84 gives 1. The eqValue is the answer's similarity even when an alternative
        // matched.
        if (similarity == 1 || altResult) {
            return new SpeechModel(result, isFinal,
                    similarity, 0, false);
        } else {
            if (similarity > 0.84 && similarity < 1D) {
                return new SpeechModel(result, isFinal,
                        similarity, 2, false);
            } else {
                return new SpeechModel(result, isFinal,
                        similarity, 1, false);
            }
        }
    }

    @Override
    public SpeechModel getPreferableAnswerModel(List<SpeechModel> models) {
        // An empty list yields a placeholder with state 2 and similarity 0.
        if (models.isEmpty()) {
            return new SpeechModel("", false, 0D, 2, false);
        }
        SpeechModel res = null;
        // Models are scanned in list order, and the first one with state 0 or marked final is
        // returned at once. Otherwise the highest eqValue wins, and a tie keeps the earlier model.
        // For example, [(0.8, state 2, not final), (0.6, state 1, final)] returns the second,
        // because the final flag is checked before similarity.
        for (SpeechModel model : models) {
            if (model.getState() == 0) {
                return model;
            }

            if (model.getFinal()) {
                return model;
            }

            if (res == null) {
                res = model;
            } else if (res.getEqValue() < model.getEqValue()) {
                res = model;
            }
        }
        if (res == null) {
            return new SpeechModel("", false, 0D, 2, false);
        }
        return res;
    }

    @Override
    public String getLanguageCode() {
        // Reads the user language from SharedHelper on each call instead of using the value cached
        // at construction.
        return LanguageUtils.getLanguageCodeForSpeech(sharedHelper.getUserLanguage());
    }

    @Override
    public List<String> getPhrases() {
        // Collects up to four non-empty phrases in the order simpify, traditioonal,
        // grammarSimpify, grammarTraditional, and replaces each "..." with a space. Without a
        // validation model the list is empty.
        List<String> phrases = new ArrayList<>();
        ValidationModel vm = getValidationModel();
        if (vm != null) {
            if (!TextUtils.isEmpty(vm.simpify)) {
                phrases.add(vm.simpify.replace("...", " "));
            }

            if (!TextUtils.isEmpty(vm.traditioonal)) {
                phrases.add(vm.traditioonal.replace("...", " "));
            }

            if (!TextUtils.isEmpty(vm.grammarSimpify)) {
                phrases.add(vm.grammarSimpify.replace("...", " "));
            }

            if (!TextUtils.isEmpty(vm.grammarTraditional)) {
                phrases.add(vm.grammarTraditional.replace("...", " "));
            }
        }

        return phrases;
    }
}
