/*
 * Binds the three word-lookup presenter interfaces to their concrete classes. An injection point
 * asking for an interface receives the instance Dagger supplies for the matching implementation
 * type.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.wordlookup.WordLookupPresenter;
import com.galvenor.fluentu.ui.wordlookup.WordLookupPresenterImpl;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.AddWordPresenterImpl;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.IAddWordPresenter;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenter;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WordLookupModule {

    /**
     * Resolved by the return type and parameter type; the method is never called at runtime.
     */
    @Binds
    public abstract WordLookupPresenter wordLookupPresenter(WordLookupPresenterImpl wordLookupPresenterImpl);

    @Binds
    public abstract IAddWordPresenter addWordPresenter(AddWordPresenterImpl addWordPresenterImpl);

    /**
     * Adding another interface here requires Dagger to know how to supply the implementation
     * class.
     */
    @Binds
    public abstract NewFlashcardSetPresenter newFlashcardSetPresenter(NewFlashcardSetPresenterImpl newFlashcardSetPresenterImpl);

}
