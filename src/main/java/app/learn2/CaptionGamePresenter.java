/*
 * Runs one caption exercise. loadQuestion takes the current plan event from the navigator,
 * preloads its audio and gives the words and caption to the view. User actions change the event's
 * numeric state and report a step number to the navigator through onStepChanged, while speech
 * requests go through speechPlayer. Nearly every method reads captionsEvent, so loadQuestion must
 * run before them, and showItems must supply the view before loadQuestion or start use it;
 * hideLoading sets the view back to null. When a speech request throws a RuntimeException, it is
 * recorded in Crashlytics and the navigator's onStart is called.
 */
package app.learn2;

import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.speech.TTSException;

import java.util.List;
import java.util.Locale;

import app.util.AppPreferences;
import app.util.TextUtils2;

import audio.SpeechPlayer;
import audio.WeakAudioPlayListener;

import learn.ObveNiaListener;
import learn.LearnModePresenter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CaptionGamePresenter implements LearnQuestionPresenter {
  public CaptionGameView view;
  public ObveNiaListener navigator;
  public SpeechPlayer speechPlayer;
  public ObveNiaCaptionsEvent captionsEvent;
  /**
   * Fixed at construction from the stored user language and passed with every enqueueText request.
   */
  public Locale locale;

  public CaptionGamePresenter(LearnModePresenter navigator, SpeechPlayer speechPlayer) {
    this.navigator = navigator;
    this.speechPlayer = speechPlayer;
    locale = LanguageModel.convertLangToLocale(AppPreferences.getInstance().getUserLang());
  }

  @Override public final void showLoading() {

  }

  @Override public final void hideLoading() {
    this.view = null;
  }

  @Override
  public final void loadQuestion() {
    // The navigator's plan event must be an ObveNiaCaptionsEvent, otherwise this cast throws
    // ClassCastException.
    captionsEvent = (ObveNiaCaptionsEvent) navigator.getPlanEvent();
    // A null or empty audio id list skips preloading and leaves the player untouched.
    if (captionsEvent.getAudioIds() != null && !captionsEvent.getAudioIds().isEmpty()) {
      this.speechPlayer.preloadAudio(
          captionsEvent.getAudioIds());
    }
    view.showWords(captionsEvent.getCaptionModel().getWordViewModels());
    view.showCaption(captionsEvent.getCaptionModel());
    // The navigator is reset only after the view already shows this question's words and caption.
    navigator.onReset();
  }

  @Override public final List<WordViewModel> getChoices() {
    return captionsEvent.getCaptionModel().getCaptionWordsViewModel().getWordViewModels();
  }

  @Override
  public final void setAnswerEnabled(boolean enabled) {
    // Enabled gives state 2; disabled gives 13 when the current entity type is 9 and 16 otherwise,
    // so a type 9 entity that gets disabled ends in state 13. The same 13/16 choice is used in
    // reset and revealAnswer.
    captionsEvent.updateState(enabled ? 2
        : captionsEvent.getCurrentGameEntity().getType() == 9 ? 13 : 16);
    view.onCaptionFinished(captionsEvent.getCaptionModel().getCaptionWordsViewModel().getId());
  }

  @Override
  public final void reset() {
    // States 1 and 3 update the view and move to step 4, state 11 is first changed to 13 or 16 and
    // then moves to step 0, and states 2, 10, 13 and 16 move straight to step 0. Any other state
    // does nothing.
    switch (captionsEvent.getState()) {
      case 1:
        view.showCorrect();
        navigator.onStepChanged(4);
        break;

      case 3: {
        view.showLoading();
        navigator.onStepChanged(4);
        break;
      }

      case 11: {
        captionsEvent.updateState(captionsEvent.getCurrentGameEntity().getType() == 9 ? 13 : 16);
        navigator.onStepChanged(0);
        break;
      }

      case 2:
      case 10:
      case 13:
      case 16:
        navigator.onStepChanged(0);
        break;
    }
  }

  @Override public final void start() {
    // The view is read at this point, so showItems must have run first for playback callbacks to
    // reach a view.
    speechPlayer.setListener(new WeakAudioPlayListener(view));
  }

  @Override public final void playAudio() {
    // The state is set to 11 before step 6 is reported; stopAudio does the reverse, reporting step
    // 2 before setting state 3.
    captionsEvent.updateState(11);
    navigator.onStepChanged(6);
  }

  @Override public final void stopAudio() {
    navigator.onStepChanged(2);
    captionsEvent.updateState(3);
  }

  @Override public final void saveProgress(int pos) {
    navigator.onDayChanged(pos);
  }

  @Override
  public final void selectOption(int id, boolean answer) {
    try {
      // The caption's audio id is sent with its pronounce text (ignored words removed), the option
      // id as a string tag and the answer flag.
      speechPlayer.enqueueText(captionsEvent.getCaptionModel().getCaptionWordsViewModel().getAudio(),
          TextUtils2.stripIgnoredWords(captionsEvent.getCaptionModel().getPronounceText()),
          locale,
          "" + id, answer);
    } catch (RuntimeException exc) {
      // The exception text includes the pronounce text, and navigator.onStart runs after the
      // failure is logged.
      FirebaseCrashlytics.getInstance().recordException(new TTSException(
          "TTS init failed cq2 speechAnswer text = " + captionsEvent.getCaptionModel().getPronounceText()
              + exc.getLocalizedMessage()));
      exc.printStackTrace();
      navigator.onStart();
    }
  }

  ///
  //Play selected caption word
  ///
  @Override public final void playWord(String id, int type, String text, boolean matched) {
    try {
      // The word type is sent as the string tag and the answer flag is always false, unlike
      // selectOption.
      speechPlayer.enqueueText(id, TextUtils2.stripIgnoredWords(text), locale, "" + type, false);
    } catch (RuntimeException exc) {
      FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq2 speechWord text = "
          + text
          + exc.getLocalizedMessage()));
      exc.printStackTrace();
      navigator.onStart();
    }
  }

  @Override public final void updateScore(int id, boolean answer) {
    // Scoring goes through selectOption, so updating the score also queues the caption's speech.
    selectOption(id, answer);
  }

  @Override public final void revealAnswer() {
    captionsEvent.updateState(
        captionsEvent.getCurrentGameEntity().getType() == 9 ? 13 : 16);
  }

  @Override public final boolean getShowChinese() {
    // This is the same type 9 test that picks state 13 over 16.
    return captionsEvent.getCurrentGameEntity().getType() == 9;
  }

  @Override public final void showItems(CaptionGameView view) {
    this.view = view;
  }

  ///
  //Pause speech player
  ///
  @Override public final void onPause() {
    speechPlayer.stopSpeech();
    // The listener is cleared along with the speech, and start installs a new one.
    speechPlayer.setListener(null);
  }
}
