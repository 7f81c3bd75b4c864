/*
 * Builds a SignEmailPresenter in two steps: newInstance calls the no-argument constructor, then
 * get() fills the authInteractor field through SignEmailPresenter_MembersInjector.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignEmailPresenter_Factory implements Factory<SignEmailPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public SignEmailPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SignEmailPresenter get() {
    SignEmailPresenter instance = newInstance();
    // The interactor is set after construction, so the constructor cannot use authInteractor. It
    // is available only once get() returns.
    SignEmailPresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static SignEmailPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new SignEmailPresenter_Factory(authInteractorProvider);
  }

  public static SignEmailPresenter newInstance() {
    return new SignEmailPresenter();
  }
}
