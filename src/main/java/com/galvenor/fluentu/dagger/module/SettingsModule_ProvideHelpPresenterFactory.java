/*
 * Hands Dagger a HelpPresenter by calling SettingsModule.provideHelpPresenter, which takes no
 * inputs, so each get() yields a new presenter.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.settings.help.HelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideHelpPresenterFactory implements Factory<HelpPresenter> {
  private final SettingsModule module;

  public SettingsModule_ProvideHelpPresenterFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public HelpPresenter get() {
    return provideHelpPresenter(module);
  }

  public static SettingsModule_ProvideHelpPresenterFactory create(SettingsModule module) {
    return new SettingsModule_ProvideHelpPresenterFactory(module);
  }

  /**
   * Guards against a null presenter by throwing a NullPointerException.
   */
  public static HelpPresenter provideHelpPresenter(SettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelpPresenter());
  }
}
