/*
 * Contract the fragment uses to drive one caption exercise: it supplies the caption words, mode
 * and id, advances the session on taps, checks and errors, and speaks caption or word audio tagged
 * with an id.
 */
package app.learnmode;

import app.base.DataView;

import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.List;

public interface LearnModePresenter extends DataView<PricingPresenter> {
    List<WordViewModel> getCaptionWords();

    void finishRound(boolean success);

    void playAudio(int viewId, boolean slow);

    void onNextAfterError();

    boolean areWordsDownloaded();

    void proceed();

    void loadAnswers(int position);

    void attachListener();

    boolean isTestMode();

    void speakWord(String audio, int wordId, String text, boolean slow);

    void recordResult(int mistakes);

    void markWrong();

    void pauseSession();

    void onPause();

    void replayAudio(int viewId, boolean slow);

    void resetState();

    void startSession();

    long getCaptionId();
}
