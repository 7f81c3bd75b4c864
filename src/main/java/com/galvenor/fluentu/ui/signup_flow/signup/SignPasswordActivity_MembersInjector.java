/*
 * Injects an ISignPassPresenter into a SignPasswordActivity: injectMembers pulls one from the
 * stored provider, and injectSignUpPresenter writes it to the activity's signUpPresenter field.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPasswordActivity_MembersInjector implements MembersInjector<SignPasswordActivity> {
  private final Provider<ISignPassPresenter> signUpPresenterProvider;

  public SignPasswordActivity_MembersInjector(
      Provider<ISignPassPresenter> signUpPresenterProvider) {
    this.signUpPresenterProvider = signUpPresenterProvider;
  }

  public static MembersInjector<SignPasswordActivity> create(
      Provider<ISignPassPresenter> signUpPresenterProvider) {
    return new SignPasswordActivity_MembersInjector(signUpPresenterProvider);
  }

  @Override
  public void injectMembers(SignPasswordActivity instance) {
    injectSignUpPresenter(instance, signUpPresenterProvider.get());
  }

  public static void injectSignUpPresenter(SignPasswordActivity instance,
      ISignPassPresenter signUpPresenter) {
    // The field is named signUpPresenter but is typed ISignPassPresenter, so any binding of that
    // interface can fill it.
    instance.signUpPresenter = signUpPresenter;
  }
}
