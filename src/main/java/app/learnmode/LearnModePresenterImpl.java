/*
 * Drives one caption exercise between the fragment and the plan listener. startSession takes the
 * current ObveNiaCaptionsEvent from the listener, shows its caption and answer slots, and loads
 * choices for the first word that is not ignored. User actions then set numeric states on the
 * event and report numeric step codes to the listener through onStepChanged; step 0 is sent at
 * most once per instance. Speech goes through SpeechPlayer, and a RuntimeException from it is
 * recorded and answered with onStart on the listener. showItems must run before startSession, and
 * hideLoading leaves view null until showItems is called again.
 */
package app.learnmode;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.speech.TTSException;

import com.galvenor.fluentu.ui.learn.model.CQ3Entity;
import app.util.AppPreferences;
import app.util.TextUtils2;

import audio.SpeechPlayer;
import audio.WeakAudioPlayListener;

import dagger.Lazy;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import learn.ObveNiaListener;

import logging.Logger2;

public final class LearnModePresenterImpl implements LearnModePresenter {

    public PricingPresenter view;

    public SpeechPlayer speechService;
    public ObveNiaListener learnModePresenter;
    public ObveNiaCaptionsEvent obveNiaCaptionsEvent;
    public Lazy<DaoSession> daoSession;
    /**
     * Choice lists per caption word position, built once and reused, so a revisited position shows
     * the same shuffled order.
     */
    public SparseArray<List<WordViewModel>> shuffledAnswers = new SparseArray<>();
    /**
     * Set the first time step 0 is sent and never reset here, so later attempts to advance are
     * ignored.
     */
    public boolean nextEventSend;
    /**
     * Fixed at construction from the user's language setting and used for all speech.
     */
    public Locale locale;

    public LearnModePresenterImpl(ObveNiaListener learnModePresenter, Lazy<DaoSession> daoSession,
                                  @NonNull SpeechPlayer speechPlayer) {
        this.learnModePresenter = learnModePresenter;
        this.daoSession = daoSession;
        this.speechService = speechPlayer;
        locale = LanguageModel.convertLangToLocale(AppPreferences.getInstance().getUserLang());
    }

    @Override
    public void showItems(PricingPresenter view) {
        this.view = view;
    }

    @Override
    public void startSession() {
        // The plan event is cast to ObveNiaCaptionsEvent, so the listener must currently hold that
        // kind of event.
        obveNiaCaptionsEvent = (ObveNiaCaptionsEvent) learnModePresenter.getPlanEvent();
        view.showCaption(obveNiaCaptionsEvent.getCaptionModel());
        view.bindInvisibleAnswers(obveNiaCaptionsEvent.getCaptionModel().getWordViewModels());
        // Slots are bound before choices load, because bindAnswerChoices reads the slot at the
        // loaded position.
        loadAnswers(0);
        learnModePresenter.onReset();
    }

    @Override
    public void resetState() {
        // Game entity type 10 maps to state 14 and every other type to 17; proceed and finishRound
        // use the same mapping.
        obveNiaCaptionsEvent.updateState(obveNiaCaptionsEvent.getCurrentGameEntity().getType() == 10 ?
                14 : 17);
    }

    @Override
    public void replayAudio(int what, boolean slow) {
        playAudio(what, slow);
    }

    @Override
    public void pauseSession() {
        learnModePresenter.onStepChanged(2);
        obveNiaCaptionsEvent.updateState(3);
    }

    @Override
    public void recordResult(int mistakes) {
        learnModePresenter.onDayChanged(mistakes);
    }

    @Override
    public void speakWord(String audio, int id, String traditional, boolean slow) {
        try {
            // The word id becomes the string tag for the utterance, and ignored words are stripped
            // from the text before it is queued.
            speechService.enqueueText(audio, TextUtils2.stripIgnoredWords(traditional),
                    locale, id + "", slow);
        } catch (RuntimeException e) {
            // The failure is recorded to Crashlytics with the text and message, and onStart is
            // called on the listener in place of a rethrow.
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq3 speechWord text = " + traditional + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModePresenter.onStart();
        }
    }

    @NonNull
    @Override
    public List<WordViewModel> getCaptionWords() {
        return obveNiaCaptionsEvent.getCaptionModel().getWordViewModels();
    }

    @Override
    public void hideLoading() {
        view = null;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public boolean isTestMode() {
        return obveNiaCaptionsEvent.getCurrentGameEntity().getType() == 10;
    }

    @Override
    public void attachListener() {
        speechService.setListener(new WeakAudioPlayListener(view));
    }

    @Override
    public void proceed() {
        // State 1 reveals the answer and sends step 4, state 3 checks the answers and sends step
        // 4, state 11 first moves to 14 or 17, and states 2, 10, 11, 14 and 17 send step 0 once;
        // any other state does nothing.
        switch (obveNiaCaptionsEvent.getState()) {
            case 1:
                view.showRightAnswer();
                learnModePresenter.onStepChanged(4);
                break;
            case 2:
            case 10:
                if (!nextEventSend) {
                    nextEventSend = true;
                    Logger2.debug("CQ3 provideNextEvent SESSION_STATE_NEXT");
                    learnModePresenter.onStepChanged(0);
                }
                break;
            case 3:
                view.checkAnswers();
                learnModePresenter.onStepChanged(4);
                break;
            case 11:
                obveNiaCaptionsEvent.updateState(obveNiaCaptionsEvent.getCurrentGameEntity().getType() == 10 ?
                        14 : 17);
                if (!nextEventSend) {
                    nextEventSend = true;
                    learnModePresenter.onStepChanged(0);
                }
                break;
            case 14:
            case 17:
                if (!nextEventSend) {
                    nextEventSend = true;
                    Logger2.debug("CQ3 provideNextEvent SESSION_STATE_NEXT");
                    learnModePresenter.onStepChanged(0);
                }
                break;
        }
    }

    @Override
    public void loadAnswers(int wordPosition) {
        // A cached list means the position was loaded before, so the view only rebinds it.
        List<WordViewModel> wordModel = shuffledAnswers.get(wordPosition);
        if (wordModel == null) {
            List<WordViewModel> words = obveNiaCaptionsEvent.getCaptionModel().getWordViewModels();
            // Positions past the last word end the search; position 5 with 5 words returns without
            // binding anything.
            if (wordPosition > words.size() - 1) {
                return;
            }
            WordViewModel wordViewModel = words.get(wordPosition);
            // Ignored words get no choices and the call moves on; with words 2 and 3 ignored,
            // loadAnswers(2) binds position 4.
            if (wordViewModel.isIgnored()) {
                loadAnswers(wordPosition + 1);
                return;
            }
            // An entry in the entity's fake results with the word's definition id is replaced by
            // the caption's own word model; if none matches, the list is used as it is.
            List<WordViewModel> choices = ((CQ3Entity) obveNiaCaptionsEvent.getGameEntry()).getFakeResults().get(wordViewModel.getWordId());
            long targetDefId = wordViewModel.getDefinitionId();

            int targetIndex = -1;
            for (int i = 0; i < choices.size(); i++) {
                long candidateDefId = choices.get(i).getDefinitionId();
                if (candidateDefId == targetDefId) {
                    targetIndex = i;
                    break;
                }
            }
            if (targetIndex > -1) {
                choices.set(targetIndex, wordViewModel);
            }

            // The copy is cached and then shuffled in place, so the cache holds the shuffled order
            // while the entity's list keeps its own order.
            ArrayList<WordViewModel> list = new ArrayList<>(choices);
            shuffledAnswers.put(wordPosition, list);
            Collections.shuffle(list);
            view.bindAnswerChoices(wordPosition, list);
        } else {
            view.bindAnsweredQuestion(wordModel);
        }
    }

    @Override
    public void markWrong() {
        obveNiaCaptionsEvent.updateState(11);
        learnModePresenter.onStepChanged(6);
    }

    @Override
    public boolean areWordsDownloaded() {
        // Loads the caption row through the lazy DAO session and treats a flag of 1 as downloaded.
        return daoSession.get().getFCaptionDao().load(getCaptionId()).getAreWordsDownl() == 1;
    }

    @Override
    public long getCaptionId() {
        return obveNiaCaptionsEvent.getCaptionModel().getId();
    }

    @Override
    public void finishRound(boolean success) {
        obveNiaCaptionsEvent.updateState(success ? 2 :
                obveNiaCaptionsEvent.getCurrentGameEntity().getType() == 10 ? 14 : 17);
        view.onCaptionChecked(obveNiaCaptionsEvent.getCaptionModel().getCaptionWordsViewModel().getId());
    }

    @Override
    public void playAudio(int what, boolean slow) {
        try {
            // Queues the caption's audio with its pronounce text, tagged with the given view id;
            // failures are handled as in speakWord.
            speechService.enqueueText(obveNiaCaptionsEvent.getCaptionModel().getCaptionWordsViewModel().getAudio(), TextUtils2.stripIgnoredWords(obveNiaCaptionsEvent.getCaptionModel().getPronounceText()),
                    locale, what + "", slow);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq3 speechAnswer text = " + obveNiaCaptionsEvent.getCaptionModel().getPronounceText() + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModePresenter.onStart();
        }
    }

    @Override
    public void onNextAfterError() {
        Logger2.debug("CQ3 provideNextActionForError");
        // The same once-only guard that proceed uses.
        if (!nextEventSend) {
            nextEventSend = true;
            Logger2.debug("CQ3 provideNextEvent SESSION_STATE_NEXT");
            learnModePresenter.onStepChanged(0);
        }
    }

    @Override
    public void onPause() {
        // attachListener in onResume sets a new listener after this.
        speechService.stopSpeech();
        speechService.setListener(null);
    }
}
