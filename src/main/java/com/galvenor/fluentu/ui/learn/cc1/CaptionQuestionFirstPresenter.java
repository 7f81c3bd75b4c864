/*
 * Contract the caption question fragment uses for its game logic: loading content, grading a pick,
 * playing caption audio by view id, and moving the learning session forward.
 * CaptionQuestionFirstPresenterImpl implements it.
 */
package com.galvenor.fluentu.ui.learn.cc1;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;

import java.util.List;

public interface CaptionQuestionFirstPresenter extends Presenter<CaptionQuestionFirstView> {

  void loadContent();

  /**
   * Grades as if the correct caption had been picked, while checkAnswer(long) grades the given id.
   */
  void checkAnswer();

  void nextActionForDontKnow();

  void provideNextAction();

  void goNextAfterCorrectAnswer();

  boolean isChineseOrJapanese();

  String getRightPronounceText();

  String getAudio();

  void stopTTS();

  long getCaptionId();

  /**
   * The fragment passes 1 for an incorrect answer and 0 for a correct one.
   */
  void handleAnswer(int statusIncorrect);

  void onResume();

  void onPause();

  void speechWord(String audio, String transcription, int viewId, boolean slow);

  void speechAnswer(String audio, String transcription, int viewId);

  void answerChecked();

  String getRightAnswer();

  String getCurrentLanguage();

  boolean isPinyin();

  void checkAnswer(long answer);

  List<WordItem> getAlternativeWords(WordViewModel word);
}
