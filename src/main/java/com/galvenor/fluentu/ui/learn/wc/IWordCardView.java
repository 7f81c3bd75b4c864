/*
 * Declares what the word-card presenter can do to its screen: show progress or errors, bind a
 * definition with its examples and a pinyin flag, and add extras for each exercise through the
 * bindExtraForWq methods, each taking a ValidationModel and a difficulty string. It can also
 * switch the card to a given step. It extends the speech view callback, so the start and end of
 * playback reach it by item position.
 */
package com.galvenor.fluentu.ui.learn.wc;

import android.content.Context;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;

import java.util.List;

public interface IWordCardView extends BaseTTSCallback.ISpeechView {
    void showProgress();

    void hideProgress();

    void showError(String errorString);

    void noInternetError();

    void bindData(DefinitionViewModel definition, List<ExampleViewModel> examples, boolean isPinyin);
    void bindExtraForWq2(ValidationModel text, String difficulty);
    void bindExtraForWq3(ValidationModel text, String difficulty);
    void bindExtraForWq5(ValidationModel text, String difficulty);
    void bindExtraForWq6(ValidationModel text, String difficulty);

    @Override
    void donePlay(int position);

    @Override
    void startPlay(int position);

    void updateCardForStep(int step);

    Context provideContext();

    void pronaceWordCard(boolean isSlow);

    long getDefinitionId();
}
