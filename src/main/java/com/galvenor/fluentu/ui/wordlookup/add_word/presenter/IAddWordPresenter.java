/*
 * Presenter contract for the add-word view; loadData's id is used by the implementation as a
 * definition id.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.presenter;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.IAddWordView;

public interface IAddWordPresenter extends Presenter<IAddWordView> {
   void loadData(long wordId);
   void processFlashcardSetSelection(AddWordItem item);
}
