/*
 * Sets the fragment's package-private presenter field from a provider: create wraps the provider,
 * injectMembers fetches one presenter per call and hands it to the static injectPresenter, which
 * only assigns the field. The field must stay non-private and in this package for this direct
 * assignment to compile.
 */
package com.galvenor.fluentu.ui.learn.cc2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptionQuestionSecondFragment_MembersInjector implements MembersInjector<CaptionQuestionSecondFragment> {
    private final Provider<CaptionQuestionSecondPresenter> presenterProvider;

    public CaptionQuestionSecondFragment_MembersInjector(Provider<CaptionQuestionSecondPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<CaptionQuestionSecondFragment> create(Provider<CaptionQuestionSecondPresenter> provider) {
        return new CaptionQuestionSecondFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(CaptionQuestionSecondFragment captionQuestionSecondFragment) {
        injectPresenter(captionQuestionSecondFragment, this.presenterProvider.get());
    }

    public static void injectPresenter(CaptionQuestionSecondFragment captionQuestionSecondFragment, CaptionQuestionSecondPresenter captionQuestionSecondPresenter) {
        captionQuestionSecondFragment.presenter = captionQuestionSecondPresenter;
    }
}
