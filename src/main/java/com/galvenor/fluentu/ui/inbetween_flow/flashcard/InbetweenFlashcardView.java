/*
 * Lists what a screen in this flow must offer on top of BaseInbetweenView: setting the learning
 * state, showing a rating, a toast or a due date, animating progress, updating the favorite mark,
 * starting the end of the session, opening pricing, and supplying a Context.
 */
package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import android.content.Context;

import com.galvenor.fluentu.ui.inbetween_flow.BaseInbetweenView;

public interface InbetweenFlashcardView extends BaseInbetweenView {
    /**
     * Takes the learn state, whether the user may learn, and the learned progress.
     */
    void setLearningState(int learnState, boolean hasAccessToLearn, int learnedProgress);

    void showRating(float rating, boolean hasRate, int ratingCount);

    void animateLearnedState(int learnedProgress);

    void showToastMessage(String message);

    void startEndOfSession(Long obveNiaItemId);

    void updateFavoriteState(Boolean isFavorite);

    void showAssignmentDueDate(String date);

    Context provideContext();

    void openPricingActivity();
}
