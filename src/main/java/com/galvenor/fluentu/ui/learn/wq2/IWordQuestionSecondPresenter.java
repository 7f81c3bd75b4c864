/*
 * Contract for the presenter of a word question screen. It loads the current game item into a
 * bound IWordQuestionSecondView, records and validates answers, and moves the game's state forward
 * or back. It also answers the language and feature-flag queries the view needs to choose its
 * layout and input.
 */
package com.galvenor.fluentu.ui.learn.wq2;

import android.text.Spannable;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.util.List;

public interface IWordQuestionSecondPresenter extends Presenter<IWordQuestionSecondView> {

    void loadContent(long id);

    ValidationModel getValidationModel();

    Spannable generateHint(DefinitionViewModel definitionViewModel);

    String getDefinitionUrl(long id);

    /**
     * A score of 0 marks the answer as right; any other value marks it as wrong.
     */
    void answerValidated(int correctWordScore);

    boolean isPinyin();

    boolean isChinese();

    boolean isJapanese();

    String getUserLang();

    boolean isChineseOrJapanese();

    /**
     * Advances the game one step; what happens depends on the game's current state.
     */
    void provideNextAction();

    void answerChanged();

    /**
     * Undoes the last step so that the next provideNextAction clears the saved answer.
     */
    void revertNextAction();

    void handleAnswer(int id);

    boolean isCorrectingWrongAnswerAvailable();

    boolean isVoiceHintAutoPlayAvailable();

    boolean isHint23AvailableFeatureAvailable();

    String getRightAnswerAsString();

    boolean isCustomKeyboard();

    void setCustomKeyboard(boolean customKeyboard);

    boolean isLetterBlockAvailable();

    boolean isEnglish();

    List<String> getHidenSubtitles();

    List<String> getJapaneseValidationModels();

    boolean isKorean();

    void speechWord(String audio, String text, int idController, boolean slow);

    void onPause();

    void onResume();
}
