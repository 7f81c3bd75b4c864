package com.galvenor.fluentu.ui.inbetween_flow;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;

import java.util.List;

/**
 * Inbetween mvp view
 * Used from {@link InbetweenPresenterImpl}
 */
public interface InbetweenView extends BaseInbetweenView {

    /**
     * One shot event.
     * Used for letting UI know that all captions was loaded.
     */
    void captionsLoaded();

    /**
     * One shot event used for showing UI loading captions
     * and letting user know that zoom video available after captions load
     */
    void showProgressCaptionSync();

    /**
     * One shot event hiding showProgressCaptionSync view
     */
    void hideProgressCaptionSync();

    /**
     * UI error message. Happen when error occurred during captions load
     * @param error what happened
     */
    void captionsLoadingError(String error);

    /**
     * Updating view data with dialogue
     * @param dialogue list of dialogue in inbetween
     */
    void setDialogueList(List<DialogueModel> dialogue);

    /**
     * Starting dialogue from position.
     * @param position of phrase
     */
    void startDialogPlay(int position, boolean isFirstStart);

    /**
     * Counterpart to startDialogPlay, called with the position of the phrase whose playback
     * finished.
     */
    void doneDialogPlay(int position);

    /**
     * Open pricing UI interface
     */
    void openPricingActivity();

    /**
     * Updating UI for current state
     * @param hasAccessToLearn whether the user may learn this content
     * @param mediaState watch or listen state of the content
     * @param learnState learn state of the content
     * @param learned learned progress
     * @param animate whether the change is animated
     */
    void updateLearningState(boolean hasAccessToLearn, int mediaState, int learnState, int learned, boolean animate);

    /**
     * On Watch video buttone click handler
     */
    void watchVideo();

    /**
     * On Listen audio buttone click handler
     */
    void listenAudio();

    /**
     * Signals that the screen's initial loading is done.
     */
    void finishLoading();

    String getAudioIds();

    /**
     * Opens the end-of-session screen for the given content id; the id is boxed, so callers may
     * pass null.
     */
    void startEndOfSession(Long contentId);

    Context provideContext();

    void updateFavoriteState(boolean isFavorite);

    void showRating(float rating, boolean isRated, int ratingCount);

    /**
     * Animates the learned progress, with the media and learn states it reaches.
     */
    void animateLearnedState(int learned, int mediaState, int learnState);

    void updateLearnProgressValue(Drawable nodeColorBack, int progressColor);

    void showAssignmentDueDate(String due);
}
