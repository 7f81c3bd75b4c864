/*
 * Builds LangViewModel instances for Dagger from two Providers, one for the ILangsInteractor and
 * one for the SettingsInteractor. get resolves both providers on every call and hands them to
 * newInstance, which calls the constructor. create only wraps the providers, so nothing is
 * resolved until get runs.
 */
package com.galvenor.fluentu.ui.langs;

import com.galvenor.fluentu.interactors.ILangsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LangViewModel_Factory implements Factory<LangViewModel> {
  private final Provider<ILangsInteractor> interactorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public LangViewModel_Factory(Provider<ILangsInteractor> interactorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public LangViewModel get() {
    // The argument order must match the LangViewModel constructor: the languages interactor first,
    // the settings interactor second.
    return newInstance(interactorProvider.get(), settingsInteractorProvider.get());
  }

  public static LangViewModel_Factory create(
      Provider<ILangsInteractor> interactorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new LangViewModel_Factory(interactorProvider, settingsInteractorProvider);
  }

  public static LangViewModel newInstance(ILangsInteractor interactor,
      SettingsInteractor settingsInteractor) {
    return new LangViewModel(interactor, settingsInteractor);
  }
}
