/*
 * Calls the RFR end-of-session presenter makes on its screen, and a Context it uses for strings
 * and connectivity checks.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import android.content.Context;

import com.galvenor.fluentu.ui.BaseView;
import com.galvenor.fluentu.ui.learn.end_of_session.model.EndOfSessionModel;

public interface EndOfSessionRfrView extends BaseView {
  void showProgressBuildingObveNia();

  void hideProgressBuildingObveNia();

  void showMessage(String message);

  void bindDataToField(EndOfSessionModel endOfSessionModel);

  void startGame();

  void disableContinueLerning();

  /**
   * The presenter passes correct answers, then question count, then incorrect answers.
   */
  void setAccuracy(int yourPoints, int maxPoints, int incorrectPoints);

  void setFlashcardSetItemsCount(long itemsCount);

  void backToBrowse();

  void changeButtonTitle(String title);

  void showDailyGoal(int points, float accuracy);

  Context provideContext();
}
