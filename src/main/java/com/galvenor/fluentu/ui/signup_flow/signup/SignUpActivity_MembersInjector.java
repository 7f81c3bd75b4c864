/*
 * Injects a SignUpPresenter into a SignUpActivity: injectMembers fetches one from the stored
 * provider, and the static injectSignUpPresenter assigns it to the activity's signUpPresenter
 * field.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> signUpPresenterProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpPresenter> signUpPresenterProvider) {
    this.signUpPresenterProvider = signUpPresenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpPresenter> signUpPresenterProvider) {
    return new SignUpActivity_MembersInjector(signUpPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // The provider is asked on every call, so its scope decides whether activities share one
    // presenter.
    injectSignUpPresenter(instance, signUpPresenterProvider.get());
  }

  public static void injectSignUpPresenter(SignUpActivity instance,
      SignUpPresenter signUpPresenter) {
    instance.signUpPresenter = signUpPresenter;
  }
}
