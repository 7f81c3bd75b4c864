/*
 * Presenter contract for NewFlashcardSetView: init receives a word id, createFlashcardSet a name.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.presenter;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.NewFlashcardSetView;

public interface NewFlashcardSetPresenter extends Presenter<NewFlashcardSetView> {
    void init(long wordId);
    void createFlashcardSet(String name);
}
