/*
 * Contract for the word-lookup screen's presenter, bound to IWordLookupView through the Presenter
 * type argument. It mixes action handlers, lifecycle hooks and getters for view models the view
 * renders.
 */
package com.galvenor.fluentu.ui.wordlookup;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;

import java.util.List;

public interface WordLookupPresenter extends Presenter<IWordLookupView> {
  void processAddWordClick();

  void speachWord(String locale, String text, int tonicId, boolean isFromClip);

  void undoAddToVocab(long id);

  List<CCViewModel> getComprehensibleClips();

  void updateExamplesModel();

  DefinitionViewModel getDefinitionViewModel();

  void onPause();

  void onResume();

  void onUpgradeSubscriptionClick();

  String currentLanguage();

  boolean isChineseOrJapanese();

  /**
   * Rebuilds the definition model from a numeric source type and two display flags.
   */
  void updateDefinitionModel(
      long sourceType, boolean showPhrase, boolean isUserAddWord);

  boolean isAddToFeatureAvailable();

  void processSeeAllExamples();
}
