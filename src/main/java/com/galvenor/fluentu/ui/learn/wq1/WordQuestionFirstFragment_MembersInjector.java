/*
 * Sets the fragment's presenter field from a provider during member injection. Each injectMembers
 * call asks the provider for a presenter, and the static injectPresenter does the plain field
 * assignment, which works because the field is package-private and this class shares its package.
 */
package com.galvenor.fluentu.ui.learn.wq1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordQuestionFirstFragment_MembersInjector implements MembersInjector<WordQuestionFirstFragment> {
    private final Provider<WordQuestionFirstPresenter> presenterProvider;

    public WordQuestionFirstFragment_MembersInjector(Provider<WordQuestionFirstPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WordQuestionFirstFragment> create(Provider<WordQuestionFirstPresenter> presenterProvider) {
        return new WordQuestionFirstFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WordQuestionFirstFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(WordQuestionFirstFragment instance, WordQuestionFirstPresenter presenter) {
        instance.presenter = presenter;
    }
}
