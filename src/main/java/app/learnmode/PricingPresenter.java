/*
 * Declares what the presenter calls on the word-ordering screen: binding the answer word lists,
 * checking answers, marking a caption checked and revealing the right answer. Playback callbacks
 * arrive through the inherited listener.
 */
package app.learnmode;

import audio.WeakAudioPlayListener;

import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The CQ3 word-ordering screen as LearnModePresenterImpl drives it (LearnModeFragment); it also
 * receives the speech player's events.
 */
public interface PricingPresenter extends WeakAudioPlayListener.PlaybackListener {
    void bindAnswerChoices(int pos, ArrayList<WordViewModel> answers);

    void bindAnsweredQuestion(List<WordViewModel> answers);

    void bindInvisibleAnswers(List<WordViewModel> answers);

    void checkAnswers();

    /**
     * Only the caption's words id arrives here, while showCaption receives the whole caption
     * model.
     */
    void onCaptionChecked(long captionWordsId);

    void showCaption(LearnCaptionModel captionModel);

    void showRightAnswer();
}
