/*
 * Sets the authInteractor field of a SignEmailPresenter. injectMembers fetches one AuthInteractor
 * from the stored provider, and the static injectAuthInteractor does the assignment.
 * SignEmailPresenter_Factory calls that static helper directly after it builds the presenter.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignEmailPresenter_MembersInjector implements MembersInjector<SignEmailPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public SignEmailPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static MembersInjector<SignEmailPresenter> create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new SignEmailPresenter_MembersInjector(authInteractorProvider);
  }

  @Override
  public void injectMembers(SignEmailPresenter instance) {
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  public static void injectAuthInteractor(SignEmailPresenter instance,
      AuthInteractor authInteractor) {
    // This is a plain field assignment that replaces any interactor already set, so calling it
    // twice keeps the last value.
    instance.authInteractor = authInteractor;
  }
}
