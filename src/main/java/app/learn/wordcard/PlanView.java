/*
 * Contract that a DataView of ExerciseView exposes for an exercise plan: the word list, results
 * for each item, answer checking, control and seeking of media playback, event logging, and
 * queries for lifecycle and visibility.
 */
package app.learn.wordcard;

import app.base.DataView;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.util.List;

public interface PlanView extends DataView<ExerciseView> {

    List<String> getWordList();

    void setItemState(int number, boolean success);

    boolean checkAnswer(ValidationModel model, String selectedAnswer);

    boolean isAnswerValid();

    boolean isPlaying();

    float getSpeed();

    String getText();

    void seekTo(long milliseconds);

    void start();

    void stop();

    void pause();

    boolean isEnabled();

    void logEvent(String event, int progress, String spentTime, boolean retryFlag);

    void onPause();

    boolean isCompleted();

    boolean isVisible();
}
