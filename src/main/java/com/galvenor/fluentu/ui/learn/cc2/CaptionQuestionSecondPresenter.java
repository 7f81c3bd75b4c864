/*
 * Declares what the fragment asks of its presenter: loading the current caption item, checking and
 * reporting answers, moving the game to its next step, and playing caption or word audio tagged
 * with a view id. Implementations are bound to a CaptionQuestionSecondView through Presenter.
 */
package com.galvenor.fluentu.ui.learn.cc2;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.List;

public interface CaptionQuestionSecondPresenter extends Presenter<CaptionQuestionSecondView> {
    void answerChecked();

    void checkAnswer(boolean state);

    long getCaptionId();

    List<WordViewModel> getRightAnswer();

    String getRightAnswerAsString();

    void loadContent();

    void nextActionForDontKnow();

    void onPause();

    void onResume();

    void provideNextAction();

    void revertNextAction();

    void speechCaption(int id, boolean slow);

    void speechWord(String audioCode, String text, int id, boolean slow);

    void speechAnswer(int id, boolean slow);

    SharedHelper getSharedHelper();

    boolean isPinyin();

    void handleAnswer(int validate);

    void checkAnswer();
}
