/*
 * Operations a presenter can call on the my-vocab end-of-session screen: bind session data,
 * accuracy, item counts, daily-goal progress and a button title, show and hide a building
 * indicator, start a game, go back to browsing, and supply a Context.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import android.content.Context;

import com.galvenor.fluentu.ui.BaseView;
import com.galvenor.fluentu.ui.learn.end_of_session.model.EndOfSessionModel;

public interface EndOfSessionMyVocabView extends BaseView {

    void bindDataToField(EndOfSessionModel endOfSessionModel);
    void setAccuracy(int accuracy, int progress, int complete);
    void setFlashcardSetItemsCount(int flashcardSetItemsCount);
    void changeButtonTitle(String title);
    void showDailyGoal(int totalProgress, float todaysProgress);
    void startGame();
    void backToBrowse();
    void showMessage(String msg);
    void disableContinueLerning();
    void hideLearningProgress();
    void showProgressBuildingObveNia();
    void hideProgressBuildingObveNia();
    Context provideContext();
}
