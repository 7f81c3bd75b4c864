/*
 * Presenter contract for the daily goal screen, bound to a DailyGoalView. It covers loading
 * results through loadData, binding score, progress and days, moving on to the next content, and
 * upgrade or review-app actions.
 */
package com.galvenor.fluentu.ui.daily_goal;

import com.galvenor.fluentu.ui.Presenter;

public interface DailyGoalPresenter extends Presenter<DailyGoalView> {

    void handleOpenNextContent();

    void goNext();

    void loadData(String completedAudioIds, int completedAudioCount, int lessonCount,
                  boolean isLastAudio, float scorePercent);

    void bindScore();

    void bindNextStepAfterNewProgress();

    void bindNewProgress();

    void bindPrevProgressAndDays();

    boolean isAudio();

    String getAudioIds();

    long getCourseId();

    void onUpgradeSubscriptionClick();
    boolean isReviewAppAvailable();

    boolean isLockedQuiz(int quizId);

    void processContinueLearning();
}
