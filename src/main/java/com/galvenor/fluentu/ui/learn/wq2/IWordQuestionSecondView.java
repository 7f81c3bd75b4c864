/*
 * Screen side of the word question. The presenter pushes the word or expression, its examples and
 * a hint into it, then reads back the typed answer and a Context. The view also shows progress and
 * errors and receives speech start and finish by control id.
 */
package com.galvenor.fluentu.ui.learn.wq2;

import android.content.Context;
import android.text.Spannable;

import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;

import java.util.List;

public interface IWordQuestionSecondView extends BaseTTSCallback.ISpeechView {

    void bindWord(ValidationModel wordModel);

    void bindExpresion(ValidationModel validationModel);

    void bindExamples(List<ExampleViewModel> exampleModel);

    void setHint(Spannable generateHint, String hint);

    Context provideContext();

    long getDefinitionId();

    void checkRightAnswer();

    void showProgress();

    void hideProgress();

    void showError(String message);

    String getAnswer();

    void noInternetError();

    @Override
    void startPlay(int idController);

    @Override
    void donePlay(int idController);
}
