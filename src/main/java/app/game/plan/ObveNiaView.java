/*
 * Extends DataView over an ExerciseView and reports exercise state: answered, playing, paused,
 * complete, loading, enabled, hint, timer and submitted. It exposes the word list, validation
 * model and session id, and takes commands for playback, progress, index, duration and messages.
 */
package app.game.plan;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import app.base.DataView;

import java.util.List;

public interface ObveNiaView extends DataView<ExerciseView> {
    boolean isAnswered();
    List<String> getWordList();
    ValidationModel getValidationModel();
    boolean isPlaying();
    boolean isPaused();
    boolean isComplete();
    void setCurrentIndex(int i);
    boolean isLoading();
    String getSessionId();
    boolean isEnabled();
    void reset();
    void stop();
    void start();
    void setDuration(long duration);
    void showMessage(String s, int i, String continueSession, boolean show);
    void setProgress(int nIndex);
    void finish();

    void onPause();

    boolean isShowingHint();

    boolean isTimerRunning();

    boolean isSubmitted();
}
