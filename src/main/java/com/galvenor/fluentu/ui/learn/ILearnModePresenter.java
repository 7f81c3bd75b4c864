package com.galvenor.fluentu.ui.learn;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.learn.model.GameEntity;

/**
 * Presenter for the learn mode screen as a whole, owning the game plan session.
 */
public interface ILearnModePresenter extends Presenter<ILearnModeView> {
    /**
     * go to next game
     */
    void provideNextActions();

    /**
     * Get current game entity, also restore last game
     */
    GameEntity getCurrentEntity();

    /***
     * Check if current list was running as test, or not
     */
    boolean isCheatPlan();

    /**
     * Total events in the session progress; same value as getMaxGameStep.
     */
    int getCountOfEventsInObveNia();

    /**
     * Get max step count for current session
     */
    int getMaxGameStep();

    /**
     * Show right answer for question
     */
    void checkRightUnswer();

    /**
     * Check if student
     */
    boolean isStudent();

    /***
     * Get last game plan variant
     */
    int[] getObveNiaVariants();

    /***
     * Check if sound is on
     */
    boolean isSoundOn();

    /**
     * Use it for sync current game step
     */
    void syncGameProgress();

    /**
     * User make decision that he know the answer
     */
    void alreadyKnow();

    /**
     * Method for signalise what start playing ended
     */
    void onSoundPlayingEnded();

    /**
     * Persists the current game plan as JSON so it can be restored later.
     */
    void saveObveNia();
}
