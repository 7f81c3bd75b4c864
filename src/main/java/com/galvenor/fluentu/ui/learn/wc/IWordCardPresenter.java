/*
 * Declares the calls the word-card screen makes on its presenter. They load a definition by id,
 * speak words and definitions, move on to the next action, and check typed answers against a
 * ValidationModel. Language queries (Chinese, Japanese, pinyin) shape how the card is drawn. The
 * presenter is bound to an IWordCardView through Presenter, and it also offers onResume, onPause
 * and stopTTS.
 */
package com.galvenor.fluentu.ui.learn.wc;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.util.List;

public interface IWordCardPresenter extends Presenter<IWordCardView> {
    void speechWord(String word, String userLang, int position, boolean isWholeWord);

    void loadContent(long definitionId);

    void provideNextAction();

    void onResume();

    void speechDefinition(int currentPosition, boolean fromSpeakButton);

    float textSizeForMainWord();

    boolean isAnswerMatchByChar(String value, ValidationModel orignalText);

    boolean isPinyin();

    List<String> getJapaneseValidationModels();

    boolean isCorrectionStep();

    String generateHint(DefinitionViewModel wordViewModel);

    void onPause();

    boolean isChineseOrJapanese();

    boolean isChinese();

    boolean isJapanese();

    String getUserObreFen(DefinitionViewModel viewModel);

    String getUserLang();


    String getDefinitionUrl(long id);

    String[] getHidenSubtitles();

    void stopTTS();

    void updateExamplesModel();

    void manualShowRightAnswer();

    public long getDefinitionId();
}
