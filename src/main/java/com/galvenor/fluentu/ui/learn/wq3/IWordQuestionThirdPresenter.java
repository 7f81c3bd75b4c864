/*
 * Declares what the word-question screen calls on its presenter. That covers loading content by
 * definition id, the answer flow (answer changes, validation, advancing and reverting the next
 * action, handling the answer state), speech playback tied to pause and resume, and language and
 * feature checks. Through Presenter it binds to an IWordQuestionThirdView.
 */
package com.galvenor.fluentu.ui.learn.wq3;

import android.text.Spannable;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.util.List;

public interface IWordQuestionThirdPresenter extends Presenter<IWordQuestionThirdView> {
    void speechWord(String speechId, String text, int code, boolean isSlow);

    boolean isChineseOrJapanese();

    void onPause();

    void onResume();

    void provideNextAction();

    void answerChanged();

    void revertNextAction();

    ValidationModel getValidationModel();

    boolean isVoiceHintAutoPlayAvailable();

    boolean isLetterBlockAvailable();

    boolean isEnglish();

    boolean isJapanese();

    boolean isChinese();

    boolean isKorean();

    String getUserLang();

    boolean isHint23AvailableFeatureAvailable();

    String getRightAnswerAsString();

    void setCustomKeyboard(boolean isCustom);

    boolean isCustomKeyboard();

    List<String> getHidenSubtitles();

    List<String> getJapaneseValidationModels();

    void handleAnswer(int answerState);

    /**
     * The implementation sets its current event here, so calls such as getValidationModel or
     * getRightAnswerAsString need this to run first.
     */
    void loadContent(long definitionId);

    void answerValidated(boolean answer);

    Spannable generateHint(DefinitionViewModel definition);

    boolean isCorrectingWrongAnswerAvailable();

    String getDefinitionUrl(long definitionId);

    boolean isPinyin();
}
