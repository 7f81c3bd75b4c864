/*
 * Sets the two injectable fields of an existing ReviewAppPresenter from providers captured at
 * construction. injectMembers calls get() on both providers every time it runs. The static methods
 * assign one field each and are also called by ReviewAppPresenter_Factory after it constructs a
 * presenter.
 */
package com.galvenor.fluentu.ui.review;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewAppPresenter_MembersInjector implements MembersInjector<ReviewAppPresenter> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ReviewAppPresenter_MembersInjector(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<ReviewAppPresenter> create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ReviewAppPresenter_MembersInjector(settingsInteractorProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(ReviewAppPresenter instance) {
    // The settings interactor is assigned before the shared helper; if the first get() throws,
    // neither field is changed.
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  public static void injectSettingsInteractor(
      ReviewAppPresenter instance, SettingsInteractor settingsInteractor) {
    // Direct field writes, so the presenter's fields must stay visible to this package.
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSharedHelper(
      ReviewAppPresenter instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
