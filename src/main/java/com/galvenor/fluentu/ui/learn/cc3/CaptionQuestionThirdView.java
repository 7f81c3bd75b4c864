/*
 * Lists the calls the caption quiz presenter makes on its screen: binding the caption and each
 * question, showing answered states, progress and errors, and revealing answers. It extends the
 * speech view so BaseTTSCallback can report, by id, when playback starts and ends.
 */
package com.galvenor.fluentu.ui.learn.cc3;

import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;

import java.util.List;

public interface CaptionQuestionThirdView extends BaseTTSCallback.ISpeechView {

    void bindCaption(LearnCaptionModel captionViewModel);

    void bindQuestion(List<WordViewModel> result, int position);

    void bindQuestionForAnsweredWord(List<WordViewModel> wordViewModels);

    /**
     * Receives the id of the caption words model. The overload with no arguments is used when
     * provideNextAction finds state 3.
     */
    void showRightAnswer(long id);

    void showProgress();

    void hideProgress();

    void manualShowRightAnswer();
    
    void showError(String error);

    void noInternetError();

    void bindAnsweredQuestion(List<WordViewModel> wordViewModels, int position);

    void showRightAnswer();

    void bindInvisibleAnswer(List<WordViewModel> wordViewModels);

    long getCaptionId();

    void onSpeechWord(String answer, int id);

    @Override
    void startPlay(int id);

    @Override
    void donePlay(int id);

    void showCorrStepAfterDontKnow();
}
