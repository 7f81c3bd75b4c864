/*
 * Callbacks that the caption question presenter and the speech callback use to drive the screen:
 * binding words and caption, revealing the right answer, error and progress display, and per-id
 * start and end of playback, which are inherited from BaseTTSCallback.ISpeechView and redeclared
 * here.
 */
package com.galvenor.fluentu.ui.learn.cc2;

import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;

import java.util.List;

public interface CaptionQuestionSecondView extends BaseTTSCallback.ISpeechView {
    void bindAnswers(List<LearnCaptionModel> captionModel);
    void bindQuestion(List<WordViewModel> words);
    void showRightAnswer(long definitionId);
    void showRightAnswer();
    void bindCaption(LearnCaptionModel captionModel);
    void showError(String message);
    long getCaptionId();

    void manualShowRightAnswer();

    void showCorrStepAfterDontKnow();

    void onSpeechWord(String soundName, int raw);

    void showProgress();

    void hideProgress();

    void noInternetError();
    @Override
    void startPlay(int id);
    @Override
    void donePlay(int id);
}
