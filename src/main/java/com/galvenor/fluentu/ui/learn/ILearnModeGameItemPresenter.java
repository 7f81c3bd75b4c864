package com.galvenor.fluentu.ui.learn;

import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;

/**
 * Presenter contract seen by a single game item view inside learn mode.
 */
public interface ILearnModeGameItemPresenter {
    /**
     * Signalise that view is ready for start
     */
    void gameViewLoaded();

    /**
     * Start Next game action
     */
    void provideNextActions();

    /**
     * React to a game event
     *
     * @param eventType type of the event
     */
    void provideNextEvent(int eventType);

    /**
     * Update game view
     *
     * @param correct answer state used to highlight the answer button
     */
    void updateContinueButton(@AnswerState int correct);

    /**
     * Change check button texts
     *
     * @param fixedQuestionTitle - fixed title
     * @param doneTitle          - done title
     */
    void changeQuestionTitles(String fixedQuestionTitle, String doneTitle);

    /**
     * Go to next item
     */
    void goNext();

    /**
     * Disable speaking questions
     */
    void disableSpeakingQuestions();

    /**
     * Forwards a text-to-speech refresh to the screen.
     */
    void updateTextToSpeach();

    /**
     * The state is handed on as the points view type.
     */
    void answerCorrect(int state);

    /**
     * May restore the saved plan first; returns the plan's current event.
     */
    ObveNiaEvent getObveNiaItem();
}
