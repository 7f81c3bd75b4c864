/*
 * Drives one caption question item. loadContent pulls the current item from the shared learn-mode
 * presenter, preloads its audio, pushes the words and caption to the bound view and then reports
 * the view as loaded. Answer checks and "don't know" paths write numeric states to the item and
 * request next events, and provideNextAction dispatches on the stored state. Speech goes through
 * SpeechFacade in the user's locale; a RuntimeException there is recorded and text to speech is
 * asked to update. Methods that read obveNiaItem need loadContent to have run, and the view must
 * be bound before loadContent and onResume.
 */
package com.galvenor.fluentu.ui.learn.cc2;

import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Locale;

public final class CaptionQuestionSecondPresenterImpl implements CaptionQuestionSecondPresenter {

    private CaptionQuestionSecondView view;
    private ObveNiaCaptionsEvent obveNiaItem;
    private ILearnModeGameItemPresenter learnModeGameItemPresenter;
    private SpeechFacade speechFacade;
    private SharedHelper sharedHelper;
    /**
     * Computed once in the constructor from the user's language, then used for every playback.
     */
    private Locale curLocale;

    public CaptionQuestionSecondPresenterImpl(ILearnModeGameItemPresenter learnModeGameItemPresenter, SpeechFacade speechFacade, SharedHelper sharedHelper) {
        this.learnModeGameItemPresenter = learnModeGameItemPresenter;
        this.speechFacade = speechFacade;
        this.sharedHelper = sharedHelper;
        this.curLocale = LanguageModel.convertLangToLocale(sharedHelper.getUserLanguage());
    }

    @Override
    public void bindView(CaptionQuestionSecondView captionQuestionSecondView) {
        this.view = captionQuestionSecondView;
    }

    @Override
    public void unbindView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        speechFacade.stopSpeech();
        speechFacade.setTTSCallback(null);
    }

    @Override
    public void onResume() {
        // The callback wraps whatever view is bound at this moment, so bindView must come first,
        // as the fragment's onResume does.
        this.speechFacade.setTTSCallback(new BaseTTSCallback(view));
    }

    @Override
    public void speechWord(String audio, String text, int soundTag, boolean slowSound) {
        try {
            // The numeric tag is passed to the facade as a string; the text is cleaned before it
            // is pronounced.
            speechFacade.playText(audio, Utils.cleanTextToPronance(text), curLocale, soundTag + "", slowSound);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq2 speechWord text = " + text + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModeGameItemPresenter.updateTextToSpeach();
        }

    }

    @Override
    public void speechCaption(int id, boolean slow) {
        // The caption play buttons play exactly what speechAnswer plays, with the slow flag passed
        // through.
        speechAnswer(id, slow);
    }

    @Override
    public void checkAnswer() {
        // Marks the answer right, which also notifies the view, then requests next event 4.
        checkAnswer(true);
        learnModeGameItemPresenter.provideNextEvent(4);
    }

    @Override
    public SharedHelper getSharedHelper() {
        return this.sharedHelper;
    }

    @Override
    public void speechAnswer(int id, boolean slow) {
        try {
            // Always plays the whole caption's audio and pronounce text; the id only labels the
            // playback.
            speechFacade.playText(obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getAudio(),
                    Utils.cleanTextToPronance(obveNiaItem.getCaptionModel().getPronounceText()), curLocale, id + "", slow);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq2 speechAnswer text = " + obveNiaItem.getCaptionModel().getPronounceText() + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModeGameItemPresenter.updateTextToSpeach();
        }

    }

    @Override
    public void loadContent() {

        // The cast assumes the current item is an ObveNiaCaptionsEvent; any other type throws
        // ClassCastException.
        obveNiaItem = (ObveNiaCaptionsEvent) learnModeGameItemPresenter.getObveNiaItem();

        // Preloading is skipped when the item has no audio ids.
        if (obveNiaItem.getAudioIds() != null && !obveNiaItem.getAudioIds().isEmpty())
            speechFacade.preloadAudiosByIds(obveNiaItem.getAudioIds());

        view.bindQuestion(obveNiaItem.getCaptionModel().getWordViewModels());
        view.bindCaption(obveNiaItem.getCaptionModel());

        learnModeGameItemPresenter.gameViewLoaded();
    }

    @Override
    public boolean isPinyin() {
        // Game entity type 9 switches the word views into pinyin mode; the same check chooses
        // between states 13 and 16 below.
        return obveNiaItem.getCurrentGameEntity().getType() == 9;
    }

    @Override
    public void answerChecked() {
        learnModeGameItemPresenter.provideNextEvent(2);
        obveNiaItem.updateState(3);
    }

    @Override
    public void revertNextAction() {
        obveNiaItem.updateState(11);
        learnModeGameItemPresenter.provideNextEvent(6);
    }

    @Override
    public List<WordViewModel> getRightAnswer() {
        return obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getWordViewModels();
    }

    @Override
    public String getRightAnswerAsString() {
        return obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getWordsString();
    }

    @Override
    public void checkAnswer(boolean right) {
        // Example: right gives state 2; wrong with entity type 9 gives 13; wrong with any other
        // type gives 16.
        obveNiaItem.updateState(right ? 2 : obveNiaItem.getCurrentGameEntity().getType() == 9 ? 13 : 16);
        view.showRightAnswer(obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getId());
    }

    @Override
    public void provideNextAction() {
        // States without a case do nothing. State 11, set by revertNextAction, is first turned
        // into 13 or 16 by entity type and then requests event 0.
        switch (obveNiaItem.getState()) {
            case 1:
                view.showCorrStepAfterDontKnow();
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
                obveNiaItem.updateState(obveNiaItem.getCurrentGameEntity().getType() == 9 ? 13 : 16);
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
            case 13:
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
            case 16:
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
        }
    }

    @Override
    public void nextActionForDontKnow() {
        obveNiaItem.updateState(obveNiaItem.getCurrentGameEntity().getType() == 9 ? 13 : 16);
    }

    @Override
    public long getCaptionId() {
        return obveNiaItem.getCaptionModel().getId();
    }


    @Override
    public void handleAnswer(int validate) {
        // Forwards the view's validation result unchanged, where 0 means a correct answer.
        learnModeGameItemPresenter.answerCorrect(validate);
    }
}
