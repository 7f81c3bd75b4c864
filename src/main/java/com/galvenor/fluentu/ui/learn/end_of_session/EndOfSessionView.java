/*
 * Screen contract for an end-of-session page that shows learning progress with a thumbnail, view
 * count and duration, percent learned, accuracy with colour and title resources, and flashcard
 * counts. Besides setting content, it leads the user on by starting a game, watching video,
 * playing audio from a URL, showing the daily goal or going back to browse. A Context is exposed
 * for callers that need resources.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.ui.BaseView;
import com.galvenor.fluentu.ui.learn.end_of_session.model.EndOfSessionModel;

public interface EndOfSessionView extends BaseView {

    void showLearningProgress(Drawable thumbnailDrawable,
                              int viewsCount, int duration,
                              int progress);

    void hideLearningProgress();

    void disableContinueLerning();

    void watchVideo();

    void updateFlashcardLearningState(int cardsNumber);

    void setFlashcardSetItemsCount(int count);

    void setPercentOfLearn(int percentOfLearn,
                                       String contentTitle);

    void changeButtonTitle(String buttonText);

    void showProgressBuildingObveNia();

    void hideProgressBuildingObveNia();

    void updateLearningState(int points,
                                         int xpPoints);

    void updateAccuracyDescription(String accuracyDescription,
                                   int accuracyValue
    );

    /**
     * Unlike the RFR view, the total comes first, and colour and title resource ids plus an isRfr
     * flag come with it.
     */
    void setAccuracy(int total, int yourPoints,
                                 int incorrectPoints, int colorId,
                                 int titleId, boolean isRfr);

    void showDailyGoal(int correctPoints, float course_id);

    void showMessage(String message);

    void backToBrowse();

    void bindDataToField(EndOfSessionModel endOfSessionModel
    );

    void listenAudio(String audioUrl);

    /**
     * Shows the content-complete screen with the audio ids (audio content, else null), course id
     * (-1 for none), daily goal points and accuracy of the session.
     */
    void startContentComplete(String audioIds,
                              long courseId,
                              int points,
                              float accuracy);

    void startGame();

    Context provideContext();
}
