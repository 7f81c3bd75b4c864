/*
 * Declares the view contract for the first word-question screen: progress, error and right-answer
 * display, answer, hint and example binding, a Context supplier and the id of the current
 * definition. It also takes the speech start and finish callbacks from ISpeechView.
 */
package com.galvenor.fluentu.ui.learn.wq1;

import android.content.Context;
import android.text.Spannable;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;

import java.util.List;

public interface IWordQuestionFirstView extends BaseTTSCallback.ISpeechView{
    void showProgress();
    void hideProgress();
    void showRightAnswer();
    void showRightAnswer(long definitionId);
    void showError(String error);
    void noInternetError();
    void bindAnswers(List<DefinitionViewModel> dataList);
    void setHint(Spannable hint);
    Context provideContext();
    void bindExamples(List<ExampleViewModel> data);

    /**
     * Speech start and finish callbacks carry the id of the item that is playing.
     */
    @Override
    void donePlay(int id);

    @Override
    void startPlay(int id);
    long getDefinitionId();
}
