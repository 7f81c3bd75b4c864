/*
 * Contract for a question screen whose data view is a PlanDetailView. It exposes the user's
 * answer, the word list and state queries (audio, timer, submission, skip, validity), and takes
 * commands to score, hint, select words, reveal answers and advance.
 */
package app.game;

import app.base.DataView;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.util.List;

public interface PlanView extends DataView<PlanDetailView> {
    void clearAnswer();

    boolean isEnglish();

    String getUserAnswer();

    List<String> getWords();

    void selectWord(long id);

    void setShowHint(boolean show);

    void setScore(int score);

    void nextQuestion();

    ValidationModel getValidation();

    void onPause();
    void playAudio();

    boolean isAudioPlaying();
    boolean isExampleShown();

    boolean isTimerRunning();

    boolean isFinished();

    boolean isQuizAutoplayOn();

    boolean isSkipped();
    boolean isValid();

    boolean isSubmitted();

    void showAnswer(String audioId, int viewId, String word, boolean isSlow);

    void showHint();
}
