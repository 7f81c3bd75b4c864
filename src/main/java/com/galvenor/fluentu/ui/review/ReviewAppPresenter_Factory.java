/*
 * Builds a new ReviewAppPresenter on each get() call by constructing it and then assigning its two
 * fields through the injector's static methods.
 */
package com.galvenor.fluentu.ui.review;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAppPresenter_Factory implements Factory<ReviewAppPresenter> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ReviewAppPresenter_Factory(Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ReviewAppPresenter get() {
    // newInstance runs the constructor, which already injects itself through its own component.
    // The two assignments below then replace those fields with values from this factory's
    // providers. The RatingInteractor built in the constructor keeps the SharedHelper it was given
    // first.
    ReviewAppPresenter instance = newInstance();
    ReviewAppPresenter_MembersInjector.injectSettingsInteractor(
        instance, settingsInteractorProvider.get());
    ReviewAppPresenter_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    return instance;
  }

  public static ReviewAppPresenter_Factory create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ReviewAppPresenter_Factory(settingsInteractorProvider, sharedHelperProvider);
  }

  /**
   * Calls the constructor directly, so the constructor's self-injection happens here as well.
   */
  public static ReviewAppPresenter newInstance() {
    return new ReviewAppPresenter();
  }
}
