package learn;

import app.base.DataView;

/**
 * Presenter-facing learn screen: moves between cards, controls playback and reports card state.
 */
public interface LearnView extends DataView<LearnScreenView>
{
    void previousCard();

    void nextCard();

    void showProgress();

    void onStop();

    void pausePlayback();

    boolean isPlaying();

    boolean isAnswerShown();

    boolean isFinished();
}
