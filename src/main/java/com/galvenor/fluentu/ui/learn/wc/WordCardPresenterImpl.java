/*
 * Drives one learn-mode word card. loadContent takes the current ObveNiaDefinitionEvent from the
 * game item presenter, picks a starting step (0 when the event state is 1, otherwise 2) and has
 * the view render it. For states 5, 6, 8 and 9 it also hands the view the earlier question's
 * validation model and last answer. Each provideNextAction call then moves the card from step 0 to
 * 1 to 2, changing the titles through the game item presenter; from step 2 it marks the event and
 * asks for the next one. The event, the step and the bound view are shared state, so bindView must
 * come before loadContent, and loadContent before the methods that read the event. The language
 * settings are read once in the constructor and decide the speech locale, the answer matching and
 * the text size.
 */
package com.galvenor.fluentu.ui.learn.wc;

import android.text.TextUtils;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.custom.caption.learn.LearnModeChineseDefinitionView;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.ui.learn.model.WQ2Entity;
import com.galvenor.fluentu.ui.learn.model.WQ3Entity;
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

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class WordCardPresenterImpl implements IWordCardPresenter{

    private IWordCardView view;
    private ILearnModeGameItemPresenter learnModeGameItemPresenter;
    /**
     * Null until loadContent runs; speechDefinition and provideNextAction check for null, but the
     * other methods that read the event assume it is set.
     */
    private ObveNiaDefinitionEvent obveNiaEvent;
    /**
     * Card step: 0 and 1 are the reveal stages, and any other value falls to the default branch of
     * provideNextAction.
     */
    private int currentStep;
    private SpeechFacade speechFacade;
    private Locale primaryLang;
    private String currentLanguage;
    /**
     * Read once at construction; getUserObreFen checks it for "Traditional Chinese".
     */
    private String[] userHidedSubtitlesForLanguage;
    private ImageUrlBuilder imageUrlBuilder;

    /**
     * Language and hidden-subtitle settings are captured here only, so later changes in
     * SharedHelper are not seen by this instance.
     */
    public WordCardPresenterImpl(ILearnModeGameItemPresenter learnModeGameItemPresenter,
                           SpeechFacade speechFacade, ImageUrlBuilder imageUrlBuilder,
                           SharedHelper sharedHelper) {
        this.learnModeGameItemPresenter = learnModeGameItemPresenter;
        this.speechFacade = speechFacade;
        currentLanguage = sharedHelper.getUserLanguage();
        userHidedSubtitlesForLanguage = sharedHelper.getUserHidedSubtitlesForLanguage();
        primaryLang = LanguageModel.convertLangToLocale(currentLanguage);
        this.imageUrlBuilder = imageUrlBuilder;
    }

    @Override
    public void speechWord(String audio, String text, int idController, boolean slow) {
        try {
            // The text is cleaned before it is spoken, and the controller id goes as a string (3
            // becomes "3") so the speech callbacks can tell which widget is playing.
            speechFacade.playText(audio, Utils.cleanTextToPronance(text), primaryLang,
                    idController + "", slow);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed wc text = " + text + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModeGameItemPresenter.updateTextToSpeach();
        }
    }

    @Override
    public void speechDefinition(int idController, boolean slow) {
        Timber.d("speechDefinition ");
        // Without a loaded event or definition this is a silent no-op.
        if (obveNiaEvent != null && obveNiaEvent.getDefinition() != null) {
            speechWord(obveNiaEvent.getDefinition().getAudio(),
                    obveNiaEvent.getDefinition().getWordPronounce(),
                    idController, slow);
        }
    }

    @Override
    public void onDestroy() {
        speechFacade.stopSpeech();
    }

    @Override
    public void bindView(IWordCardView view) {
        this.view = view;
    }

    @Override
    public float textSizeForMainWord() {
        // Chinese and Japanese get the larger main-word size.
        return LanguageUtils.isChineseOrJapanese(currentLanguage)?46.67f:26.7f;
    }

    @Override
    public void provideNextAction() {
        if (obveNiaEvent != null) {
            // State 10 skips the step sequence and goes straight to the next event without
            // changing the state.
            if (obveNiaEvent.getState() != 10) {
                // Trace from state 1: loadContent sets step 0; the first call moves to step 1 with
                // the example-sentence title, the second to step 2 with the got-it title, and the
                // third sets state 2 and requests the next event. A card loaded at step 2 finishes
                // on its first call.
                switch (currentStep) {
                    case 0:
                        currentStep = 1;
                        learnModeGameItemPresenter.changeQuestionTitles(view.provideContext().
                                        getString(R.string.word_card_title),
                                view.provideContext().getString(R.string.show_example_sentences));
                        view.updateCardForStep(currentStep);
                        break;
                    case 1:
                        currentStep = 2;
                        learnModeGameItemPresenter.changeQuestionTitles(view.provideContext().
                                        getString(R.string.word_card_title),
                                view.provideContext().getString(R.string.got_it));
                        view.updateCardForStep(currentStep);
                        break;
                    default:
                        obveNiaEvent.updateState(2);
                        learnModeGameItemPresenter.provideNextEvent(0);

                }
            } else{
                learnModeGameItemPresenter.provideNextEvent(0);
            }
        }
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(currentLanguage);
    }

    @Override
    public void manualShowRightAnswer() {
        // Showing the right answer advances the card exactly like a next action.
        provideNextAction();
    }

    @Override
    public void unbindView() {
        Timber.d("unbindView");
        speechFacade.stopSpeech();
        // After this, provideNextAction and loadContent would dereference a null view until
        // bindView is called again.
        view = null;
    }

    @Override
    public boolean isAnswerMatchByChar(String userAnswer, ValidationModel validationModel) {
        // The answer is lowercased first; Japanese matches against the event's list of accepted
        // answers instead of the given validation model.
        if (isJapanese()) {
            return Utils.isJapanesStartWith(userAnswer.toLowerCase(), getJapaneseValidationModels());
        } else if (isChinese()){
            return Utils.isMatchByCharCh(validationModel, userAnswer.toLowerCase());
        } else {
            return Utils.isMatchByChar(validationModel, userAnswer.toLowerCase());
        }
    }

    @Override
    public void loadContent(long content) {
        Timber.i("loadContent content = %s", content);
        // The cast requires the presenter's current item to be an ObveNiaDefinitionEvent,
        // otherwise a ClassCastException is thrown.
        obveNiaEvent = (ObveNiaDefinitionEvent) learnModeGameItemPresenter.getObveNiaItem();
        // Only state 1 starts hidden at step 0 with the guess titles; any other state opens fully
        // revealed at step 2 and leaves the titles unchanged.
        if (obveNiaEvent.getState() == 1) {
            currentStep = 0;
            learnModeGameItemPresenter.changeQuestionTitles(view.provideContext()
                            .getString(R.string.guess_word),
                    view.provideContext().getString(R.string.show_definition));
        } else {
            currentStep = 2;
        }

        view.updateCardForStep(currentStep);
        // The flag is true for every step past 0, so data and pronunciation are shown only once
        // the card is revealed.
        view.bindData(obveNiaEvent.getDefinition(),
                obveNiaEvent.getExampleViewModel(), currentStep != 0);
        view.pronaceWordCard(currentStep != 0);
        learnModeGameItemPresenter.gameViewLoaded();
        String answer;
        // the event state tells which question the user answered before this card
        switch (obveNiaEvent.getState()) {
            // Each state reads a fixed game entity index (5 reads 2, 6 reads 3, 8 reads 5, 9 reads
            // 6), and the cast must match that entity's type; other states bind nothing extra.
            case 5:
                WQ2Entity wq2Entity2 = (WQ2Entity) obveNiaEvent.getGameEntity(2);
                // A null last answer becomes an empty string, so the view always receives text.
                answer = wq2Entity2.getLastAnswer() != null ? wq2Entity2.getLastAnswer() : "";
                view.bindExtraForWq2(wq2Entity2.getValidationModel(), answer);
                break;
            case 6:
                WQ3Entity wq3Entity = (WQ3Entity) obveNiaEvent.getGameEntity(3);
                answer = wq3Entity.getLastAnswer() != null ? wq3Entity.getLastAnswer() : "";
                view.bindExtraForWq3(wq3Entity.getValidationModel(), answer);
                break;
            case 8:
                WQ2Entity wq2Entity5 = (WQ2Entity) obveNiaEvent.getGameEntity(5);
                answer = wq2Entity5.getLastAnswer() != null ? wq2Entity5.getLastAnswer() : "";
                view.bindExtraForWq5(wq2Entity5.getValidationModel(), answer);
                break;
            case 9:
                WQ3Entity wq3Entity6 = (WQ3Entity) obveNiaEvent.getGameEntity(6);

                answer = wq3Entity6.getLastAnswer() != null ? wq3Entity6.getLastAnswer() : "";
                view.bindExtraForWq6(wq3Entity6.getValidationModel(), answer);
                break;
        }
    }

    @Override
    public void updateExamplesModel() {
    }

    @Override
    public String generateHint(DefinitionViewModel definitionViewModel) {
        // Tags are added in a fixed order, and empty ones are skipped; for example, quantity "pl",
        // empty gender, part of speech "noun" and definition "cats" give "(pl) (noun) cats".
        StringBuilder hint = new StringBuilder();
        hint.append(textWithBrackets(definitionViewModel.getQuantity()));
        hint.append(textWithBrackets(definitionViewModel.getGender()));
        hint.append(textWithBrackets(definitionViewModel.getPartOfSpeech()));
        hint.append(textWithBrackets(definitionViewModel.getTense()));
        hint.append(textWithBrackets(definitionViewModel.getStyle()));
        hint.append(textWithBrackets(definitionViewModel.getPerson()));
        if (definitionViewModel.getDefinition() != null) {
            hint.append(definitionViewModel.getDefinition());
        }
        return hint.toString();
    }

    @Override
    public String getDefinitionUrl(long definitionId) {
        // The id comes from the loaded event's definition, and an empty string means there is no
        // image.
        if (obveNiaEvent.getDefinition().isWithPoster()) {
            return imageUrlBuilder.getAndroidImageUrl(
                    obveNiaEvent.getDefinition().getDefinitionId(),
                    "definitions-images");
        }
        return "";
    }

    @Override
    public boolean isCorrectionStep() {
        // These are the same four states for which loadContent binds the earlier answer.
        return obveNiaEvent.getState() == 8 ||
                obveNiaEvent.getState() == 9 ||
                obveNiaEvent.getState() == 6 ||
                obveNiaEvent.getState() == 5;
    }

    @Override
    public long getDefinitionId() {
        return obveNiaEvent.getDefinition().getDefinitionId();
    }

    @Override
    public String getUserObreFen(DefinitionViewModel definitionViewModel) {
        // If "Traditional Chinese" is not among the hidden subtitles, the traditional form is
        // returned; otherwise the simplified form is returned.
        if (!java.util.Arrays.asList(userHidedSubtitlesForLanguage).contains("Traditional Chinese")) {
            return definitionViewModel.getEntityTrad();
        } else {
            return definitionViewModel.getEntitySimplify();
        }
    }

    @Override
    public boolean isChinese() {
        return LanguageUtils.isChinese(currentLanguage);
    }

    @Override
    public boolean isPinyin() {
        // Pinyin applies only to Chinese cards whose event is in state 5.
        return isChinese() && obveNiaEvent.getState() == 5;
    }

    @Override
    public boolean isJapanese() {
        return LanguageUtils.isJapanese(currentLanguage);
    }

    @Override
    public List<String> getJapaneseValidationModels() {
        return obveNiaEvent.getJapaneseValidationModels();
    }

    @Override
    public void stopTTS() {
        Timber.d("stopTTS");
        speechFacade.stopSpeech();
    }

    @Override
    public void onPause() {
        // The callback is dropped on pause and rebuilt on resume, so onResume must follow bindView
        // to wrap a non-null view.
        speechFacade.setTTSCallback(null);
    }

    @Override
    public void onResume() {
        speechFacade.setTTSCallback(new BaseTTSCallback(view));
    }

    @Override
    public String[] getHidenSubtitles() {
        // Returns the stored array itself, so changes made by the caller are seen here.
        return userHidedSubtitlesForLanguage;
    }

    @Override
    public String getUserLang() {
        return currentLanguage;
    }

    private String textWithBrackets(String text) {
        // Null or empty text gives "", and anything else gives "(text) " with a trailing space,
        // ready to join the next tag.
        return TextUtils.isEmpty(text) ? "" : "(" + text + ") ";
    }
}
