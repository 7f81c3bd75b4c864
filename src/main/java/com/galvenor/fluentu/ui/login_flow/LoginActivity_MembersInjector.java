/*
 * Sets LoginActivity's loginPresenter field through Dagger's MembersInjector. create() wraps a
 * presenter provider. injectMembers() asks that provider for a presenter on every call and passes
 * it to the static injectLoginPresenter, which writes the field directly.
 */
package com.galvenor.fluentu.ui.login_flow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each injection makes a fresh get() call, so the provider's binding decides which instance
    // the activity receives.
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
