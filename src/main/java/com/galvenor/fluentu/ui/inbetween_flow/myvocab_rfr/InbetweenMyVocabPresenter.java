/*
 * Contract between the my-vocab screen's presenter and its InbetweenVocabView, building on the
 * shared Presenter binding methods, for list loading, speech playback, quiz start, word removal
 * and subscription upgrade handling.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import com.galvenor.fluentu.ui.Presenter;

public interface InbetweenMyVocabPresenter extends Presenter<InbetweenVocabView> {

  boolean isChineseOrJapanese();

  void loadData();

  void speachWord(String slot,
      String text,
      String id,
      boolean slowMode);

  boolean isChinese();

  void detectUserRoleCode();

  void processQuiz();

  void onResume();

  void onPause();

  void updateVocabLearningState();

  void checkQuizState();

  void removeFromVocab(long definitionId);

  void onUpgradeSubscriptionClick();
}
