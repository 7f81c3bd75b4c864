/*
 * Presenter contract used by LearnQuestionFragment, extending DataView over CaptionGameView. The
 * fragment calls it to load the question, play audio, and check and save answers, and reads the
 * word choices and display flag from it.
 */
package app.learn2;

import app.base.DataView;

import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.List;

public interface LearnQuestionPresenter extends DataView<CaptionGameView> {
    void loadQuestion();

    void updateScore(int resultState, boolean finalize);

    boolean getShowChinese();

    List<WordViewModel> getChoices();

    void onPause();

    void playAudio();

    void stopAudio();

    void saveProgress(int result);

    void playWord(String audio, int id, String traditional, boolean finished);

    void setAnswerEnabled(boolean validate);

    void selectOption(int id, boolean selected);

    void reset();

    void start();

    void revealAnswer();
}
