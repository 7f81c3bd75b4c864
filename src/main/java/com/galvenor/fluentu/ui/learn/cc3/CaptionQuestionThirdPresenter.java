/*
 * Contract between the caption fragment and its presenter: loading content, speaking words and
 * captions by view id (results come back through startPlay and donePlay), checking answers, and
 * moving to the next step. The fragment binds itself before loadContent and unbinds in onDetach.
 */
package com.galvenor.fluentu.ui.learn.cc3;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.List;

public interface CaptionQuestionThirdPresenter extends Presenter<CaptionQuestionThirdView> {
  void loadContent();

  long getCaptionId();

  void speechWord(String uri, String word, int wordId, boolean isSlow);

  void speechAnswer(int viewId, boolean isSlow);

  /**
   * The fragment passes an answer-slot position here, not a word id.
   */
  void showNextQuestions(int questionAnswerId);

  /**
   * Receives the value of validateAnswers, which the fragment treats as correct when it is 0.
   */
  void handleAnswer(int answerResult);

  void provideNextAction();

  void provideNextActionForError();

  void checkAnswer();

  void checkAnswer(boolean isAnswerCorrect);

  void onPause();

  void onResume();

  SharedHelper getSharedHelper();

  boolean isWordsDownloaded();

  List<WordViewModel> getRightAnswer();

  boolean isPinyin();

  String getRightAnswerAsString();

  void revertNextAction();

  void provideAnsweredStates(int fromPosition);

  void nextActionForDontKnow();

  void speechCaption(int viewId, boolean isSlow);

  void answerChecked();
}
