/*
 * Declares what the word-question fragment needs from its presenter: loading the item with its
 * answers and examples, checking and handling answers, moving to the next item, language checks
 * for labels and hint text, and speech playback with pause and resume. View binding comes from the
 * Presenter type it extends.
 */
package com.galvenor.fluentu.ui.learn.wq1;

import android.text.Spannable;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;

import java.util.List;

public interface WordQuestionFirstPresenter extends Presenter<IWordQuestionFirstView> {
    void updateExamplesModel();

    String getDefinitionUrl(long definitionId);

    boolean isPinyin();

    String getUserLang();

    List<String> getHidenSubtitles();

    void loadContent(long definitionId);

    /**
     * Takes the definition id of the chosen answer.
     */
    void checkAnswer(long parseLong);

    void answerChecked();

    void provideNextAction();

    void goNextAfterCorrectAnswer();

    void handleAnswer(int answerState);

    boolean isChineseOrJapanese();

    String getRightAnswerAsString();

    boolean isEnglish();

    Spannable generateHint(DefinitionViewModel definitionViewModel);

    String getTextBasedOnLanguage(DefinitionViewModel definitionViewModel);

    void speechWord(String url, String word, int idPlayController, boolean forceFromUrl);

    void onResume();

    void onPause();
}
