/*
 * Declares what the presenter asks of the word-question screen: bind the expression, examples and
 * hint, show progress and errors, and hand back the typed answer and definition id. Through the
 * speech-view contract it extends, it also receives TTS start and done notices.
 */
package com.galvenor.fluentu.ui.learn.wq3;

import android.content.Context;
import android.text.Spannable;

import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;

import java.util.List;

public interface IWordQuestionThirdView extends BaseTTSCallback.ISpeechView {
    @Override
    void startPlay(int utteranceId);

    @Override
    void donePlay(int utteranceId);

    void bindExamples(List<ExampleViewModel> examples);

    void bindExpresion(ValidationModel validationModel);

    void checkRightAnswer();

    void showError(String message);

    void noInternetError();

    Context provideContext();

    void showProgress();

    void setHint(Spannable spannableString, String hint);

    void hideProgress();

    String getAnswer();

    long getDefinitionId();
}
