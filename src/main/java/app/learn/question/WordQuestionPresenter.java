/*
 * The question screen's presenter contract: loading a definition's question, reacting to
 * selections, taps and holds, speech, paging, and language checks that decide which form of a word
 * is shown.
 */
package app.learn.question;

import app.base.DataView;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;

public interface WordQuestionPresenter extends DataView<WordQuestionView> {
    void subscribe();

    void loadContent(long definitionId);

    void onDefinitionSelected(long definitionId);

    void onPause();

    void showPage(int position);

    void speakText(String uid, int rate, String text, boolean sendEvent);

    void provideNextAction();

    void goToNext();

    void markReviewed();

    boolean isEnglishLanguage();

    boolean isChineseLanguage();

    String getDisplayWord(DefinitionViewModel definitionViewModel);

    boolean isWordEntity();

    String getPosterPath();
}
