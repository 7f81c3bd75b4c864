/*
 * Presenter for one caption question that moves the session item through numeric states read by
 * provideNextAction. loadContent takes the item from the learn mode presenter, starts an audio
 * preload on the io scheduler, and binds the question and shuffled options to the view. Grading
 * writes state 2 on a match and 12 otherwise; the don't-know paths write 12 for entity type 8 and
 * 15 for any other type. Speech goes through SpeechFacade with the view id as a string utterance
 * id, which TtsCallback parses back for the view's startPlay and donePlay.
 */
package com.galvenor.fluentu.ui.learn.cc1;

import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.ui.learn.model.CQ1Entity;
import com.galvenor.fluentu.ui.wordlookup.WordItem;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.speech.ITTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class CaptionQuestionFirstPresenterImpl implements CaptionQuestionFirstPresenter {

  /**
   * Null between unbindView and bindView; any callback that touches it in that window throws a
   * NullPointerException.
   */
  private CaptionQuestionFirstView view;

  private SpeechFacade speechFacade;

  private ObveNiaCaptionsEvent obveNiaItem;

  private ILearnModeGameItemPresenter learnModeGameItemPresenter;

  /**
   * Computed once in the constructor and used for every playback.
   */
  private Locale primaryLang;

  private String userLang;
  /**
   * Keeps states 2, 10, 12 and 15 and goNextAfterCorrectAnswer from sending event 0 twice. It is
   * never cleared in this class, and state 11 sends event 0 without checking it.
   */
  private boolean nextStateCalled;

  public CaptionQuestionFirstPresenterImpl(ILearnModeGameItemPresenter learnModeGameItemPresenter,
                                           SpeechFacade speechFacade, SharedHelper shared) {
    this.learnModeGameItemPresenter = learnModeGameItemPresenter;
    this.speechFacade = speechFacade;
    primaryLang = LanguageModel.convertLangToLocale(shared.getUserLanguage());
    userLang = shared.getUserLanguage();
  }

  @Override public void bindView(CaptionQuestionFirstView view) {
    this.view = view;
  }

  @Override public void unbindView() {
    view = null;
  }

  /**
   * Removing the callback stops late speech events from reaching the view; onResume installs a new
   * one.
   */
  @Override public void onPause() {
    speechFacade.stopSpeech();
    speechFacade.setTTSCallback(null);
  }

  @Override public void onResume() {
    speechFacade.setTTSCallback(new TtsCallback());
  }

  /**
   * The view id becomes the utterance id, so TtsCallback can parse it back. A RuntimeException
   * from playText is recorded to Crashlytics as a TTSException, and the learn mode presenter is
   * asked to updateTextToSpeach.
   */
  @Override
  public void speechWord(String audio, String transcription, int viewId, boolean slow) {
    try {
      speechFacade.playText(audio,
          Utils.cleanTextToPronance(transcription), primaryLang, viewId + "", slow);
    } catch (RuntimeException exception) {
      FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq1 speechWord text = " + transcription + exception.getLocalizedMessage()));
      exception.printStackTrace();
      learnModeGameItemPresenter.updateTextToSpeach();
    }
  }

  /**
   * Same as speechWord, but always at normal speed.
   */
  @Override
  public void speechAnswer(String audio, String transcription, int viewId) {
    try {
      speechFacade.playText(audio,
          Utils.cleanTextToPronance(transcription), primaryLang, viewId + "", false);
    } catch (RuntimeException exception) {
      FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq1 speechAnswer text = " + transcription + exception.getLocalizedMessage()));
      exception.printStackTrace();
      learnModeGameItemPresenter.updateTextToSpeach();
    }
  }

  @Override public void loadContent() {
    // obveNiaItem is assigned right here, before subscribeOn, so the view binding below can use
    // it; only the audio preload runs on the io scheduler, and errors there are just printed.
    Observable.just(obveNiaItem = (ObveNiaCaptionsEvent) learnModeGameItemPresenter.getObveNiaItem())
        .subscribeOn(Schedulers.io())
        .doOnNext(obveNiaCaptionsEvent -> {
          if (obveNiaCaptionsEvent.getAudioIds() != null
              && !obveNiaCaptionsEvent.getAudioIds().isEmpty()) {
            speechFacade.preloadAudiosByIds(obveNiaCaptionsEvent.getAudioIds());
          }
        })
        .subscribe(
            item -> {
            }, e -> e.printStackTrace());

    view.bindQuestion(obveNiaItem.getCaptionModel());

    CQ1Entity currentGame = (CQ1Entity) obveNiaItem.getCurrentGameEntity();
    List<LearnCaptionModel> answers = currentGame.getFakeResults();
    // Shuffled before binding, so the view shows the options in random order.
    Collections.shuffle(answers);
    view.bindAnswers(answers);

    // Reported only after the question and answers have been bound.
    learnModeGameItemPresenter.gameViewLoaded();
  }

  @Override
  public boolean isPinyin(){
    // True only for entity type 8; that type also selects state 12 rather than 15 on the
    // don't-know paths.
    return obveNiaItem.getCurrentGameEntity().getType() == 8;
  }

  /**
   * Sends event 2 and sets state 3; the next provideNextAction call in state 3 asks the view to
   * grade the checked option.
   */
  @Override public void answerChecked() {
    Timber.d("answerChecked");
    learnModeGameItemPresenter.provideNextEvent(2);
    obveNiaItem.updateState(3);
  }

  @Override public boolean isChineseOrJapanese() {
    return LanguageUtils.isChineseOrJapanese(userLang);
  }

  /**
   * For example, answerId 0 (nothing checked) against a right id of 42 sets state 12. The view
   * always receives the right id, so it can mark both the pick and the correct option.
   */
  @Override public void checkAnswer(long answerId) {
    Timber.d("checkAnswer %s", answerId);
    int answer =
        answerId == obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getId()
            ? 2
            : 12;
    obveNiaItem.updateState(answer);
    view.showRightAnswer(obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getId());
  }

  /**
   * Grading with the right id always sets state 2, and event 4 is sent afterwards.
   */
  @Override
  public void checkAnswer() {
    checkAnswer(obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getId());
    learnModeGameItemPresenter.provideNextEvent(4);
  }

  /**
   * Uses the same type-8 mapping as case 11 in provideNextAction.
   */
  @Override
  public void nextActionForDontKnow() {
    Timber.d("nextActionForDontKnow");
    int answer =
        obveNiaItem.getCurrentGameEntity().getType() == 8
            ? 12
            : 15;
    obveNiaItem.updateState(answer);
  }

  /**
   * States 2, 10, 12 and 15 send event 0 at most once. State 11 first becomes 12 or 15 and then
   * sends it. State 3 grades through the view, and state 1 reveals the answer and takes the
   * don't-know step; both then send event 4.
   */
  @Override public void provideNextAction() {
    int gameState = obveNiaItem.getState();

    switch (gameState) {
      case 2:
      case 10:
      case 12:
      case 15:
          if (!nextStateCalled) {
            nextStateCalled = true;
            Timber.d("CQ1 provideNextEvent SESSION_STATE_NEXT");
            learnModeGameItemPresenter.provideNextEvent(0);
          }
          break;
      case 11:
        int answer = obveNiaItem.getCurrentGameEntity().getType() == 8
            ? 12
            : 15;

        obveNiaItem.updateState(answer);
        nextStateCalled = true;
        Timber.d("CQ1 provideNextEvent SESSION_STATE_NEXT");
        learnModeGameItemPresenter.provideNextEvent(0);
        break;
      case 3:
        view.showRightAnswer();
        learnModeGameItemPresenter.provideNextEvent(4);
        break;
      case 1:
        view.checkRightAnswer(obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getId());
        view.showCorrStepAfterDontKnow();
        learnModeGameItemPresenter.provideNextEvent(4);
        break;

      default:
        break;
    }
  }

  /**
   * Called from the fragment's donePlay after the example audio ends, and acts only in state 2.
   */
  @Override
  public void goNextAfterCorrectAnswer() {
    int gameState = obveNiaItem.getState();
    Timber.d("CQ1 goNextAfterCorrectAnswer");
    switch (gameState) {
      case 2:

          if (!nextStateCalled) {
            nextStateCalled = true;
            Timber.d("CQ1 provideNextEvent SESSION_STATE_NEXT");
            learnModeGameItemPresenter.provideNextEvent(0);
          }
          break;

      default:
        break;
    }
  }

  @Override public String getRightPronounceText() {
    return obveNiaItem.getCaptionModel().getPronounceText();
  }

  @Override public String getAudio() {
    return obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getAudio();
  }

  @Override public void stopTTS() {
    speechFacade.stopSpeech();
  }

  @Override public long getCaptionId() {
    return obveNiaItem.getCaptionModel().getId();
  }

  @Override public void handleAnswer(int statusIncorrect) {
    learnModeGameItemPresenter.answerCorrect(statusIncorrect);
  }

  @Override public String getRightAnswer() {
    return obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getEnglish();
  }

  @Override public String getCurrentLanguage() {
    return userLang;
  }

  /**
   * Returns a new empty list on every call.
   */
  @Override public List<WordItem> getAlternativeWords(WordViewModel word) {
    return new ArrayList<>();
  }

  @Override public void onDestroy() {
  }

  /**
   * Parses each id with Integer.parseInt, so only the numeric view ids built in speechWord and
   * speechAnswer are valid; other ids throw NumberFormatException. onErrorPlay reuses donePlay, so
   * the button is restored after a failed playback too.
   */
  private class TtsCallback implements ITTSCallback {
    @Override public void onStartPlay(String id) {
      Timber.i("onStartPlay %s", id);
      view.startPlay(Integer.parseInt(id));
    }

    @Override public void onDonePlay(String id) {
      Timber.i("onDonePlay %s", id);
      view.donePlay(Integer.parseInt(id));
    }

    @Override public void startLoading(String id) {
      view.startLoading(Integer.parseInt(id));
    }

    @Override public void stopLoading(String id) {
      view.stopLoading(Integer.parseInt(id));
    }

    @Override public void onErrorPlay(String id) {
      Timber.i("onErrorPlay %s", id);
      view.donePlay(Integer.parseInt(id));
    }

    @Override public void notSupportedLangError() {
      learnModeGameItemPresenter.updateTextToSpeach();
    }
  }
}
