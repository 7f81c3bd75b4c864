/*
 * Injects the sign-email presenter into a SignEmailActivity: injectMembers pulls an
 * ISignEmailPresenter from the provider, and injectSignUpPresenter stores it in the activity's
 * signUpPresenter field.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignEmailActivity_MembersInjector implements MembersInjector<SignEmailActivity> {
  private final Provider<ISignEmailPresenter> signUpPresenterProvider;

  public SignEmailActivity_MembersInjector(
      Provider<ISignEmailPresenter> signUpPresenterProvider) {
    this.signUpPresenterProvider = signUpPresenterProvider;
  }

  public static MembersInjector<SignEmailActivity> create(
      Provider<ISignEmailPresenter> signUpPresenterProvider) {
    return new SignEmailActivity_MembersInjector(signUpPresenterProvider);
  }

  @Override
  public void injectMembers(SignEmailActivity instance) {
    injectSignUpPresenter(instance, signUpPresenterProvider.get());
  }

  public static void injectSignUpPresenter(SignEmailActivity instance,
      ISignEmailPresenter signUpPresenter) {
    // The field is typed to the interface, so any ISignEmailPresenter the provider binds can be
    // placed here.
    instance.signUpPresenter = signUpPresenter;
  }
}
