/*
 * Declares the callbacks a first caption-question screen must provide: binding a question caption
 * and its answer captions, checking and revealing the right answer by definition id, error and
 * progress display, and per-id loading and playback indicators.
 */
package com.galvenor.fluentu.ui.learn.cc1;

import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import java.util.List;

public interface CaptionQuestionFirstView {
    void bindAnswers(List<LearnCaptionModel> captionModel);
    void bindQuestion(LearnCaptionModel captionModel);
    void checkRightAnswer(long definitionId);
    long getCaptionId();
    void showRightAnswer(long definitionId);
    void showRightAnswer();
    void showError(String message);
    void manualShowRightAnswer();
    void showCorrStepAfterDontKnow();
    void onSpeechWord(String word, String audio, int itemId);
    void showProgress();
    void hideProgress();
    void noInternetError();
    void startLoading(int id);
    void stopLoading(int id);
    void startPlay(int id);
    void donePlay(int id);
}
