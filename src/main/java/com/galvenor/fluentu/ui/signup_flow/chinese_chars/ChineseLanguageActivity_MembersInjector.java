/*
 * Keeps a Provider of ObreFenPresenter and assigns its result to the activity's presenter field.
 * The constructor or create stores the provider, and injectMembers fetches one value and routes it
 * through injectPresenter.
 */
package com.galvenor.fluentu.ui.signup_flow.chinese_chars;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ObreFenPresenter into ChineseLanguageActivity after Android has constructed it;
 * the field must stay accessible from this package.
 */
public final class ChineseLanguageActivity_MembersInjector implements MembersInjector<ChineseLanguageActivity> {
  private final Provider<ObreFenPresenter> presenterProvider;

  public ChineseLanguageActivity_MembersInjector(
      Provider<ObreFenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChineseLanguageActivity> create(
      Provider<ObreFenPresenter> presenterProvider) {
    return new ChineseLanguageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChineseLanguageActivity instance) {
    // A new get call is made for every activity passed in, and no reference to the presenter is
    // kept here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChineseLanguageActivity instance,
      ObreFenPresenter presenter) {
    instance.presenter = presenter;
  }
}
