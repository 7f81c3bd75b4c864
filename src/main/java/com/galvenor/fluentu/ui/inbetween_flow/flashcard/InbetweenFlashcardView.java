package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import android.content.Context;

import com.galvenor.fluentu.ui.inbetween_flow.BaseInbetweenView;

public interface InbetweenFlashcardView extends BaseInbetweenView {
    /**
     * Takes the state along with whether to animate it and the animation duration.
     */
    void setLearningState(int state, boolean animate, int duration);

    void showRating(float progress, boolean animate, int duration);

    void animateLearnedState(int state);

    void showToastMessage(String message);

    /**
     * Takes a boxed id, so null is a value a caller can pass.
     */
    void startEndOfSession(Long obveNiaItemId);

    void updateFavoriteState(Boolean isFavorite);

    void showAssignmentDueDate(String date);

    Context provideContext();

    void openPricingActivity();
}
