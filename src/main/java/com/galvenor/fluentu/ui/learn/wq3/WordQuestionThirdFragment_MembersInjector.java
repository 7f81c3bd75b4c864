/*
 * Fills the presenter and tooltipManager fields of a WordQuestionThirdFragment from dagger
 * Providers through MembersInjector. injectMembers takes one value from each provider, presenter
 * first and then tooltip manager, and assigns the fields directly, so neither field can be
 * private.
 */
package com.galvenor.fluentu.ui.learn.wq3;

import com.galvenor.fluentu.utils.tooltips.TooltipsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordQuestionThirdFragment_MembersInjector
    implements MembersInjector<WordQuestionThirdFragment> {
  private final Provider<IWordQuestionThirdPresenter> presenterProvider;

  private final Provider<TooltipsManager> tooltipManagerProvider;

  public WordQuestionThirdFragment_MembersInjector(
      Provider<IWordQuestionThirdPresenter> presenterProvider,
      Provider<TooltipsManager> tooltipManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  public static MembersInjector<WordQuestionThirdFragment> create(
      Provider<IWordQuestionThirdPresenter> presenterProvider,
      Provider<TooltipsManager> tooltipManagerProvider) {
    return new WordQuestionThirdFragment_MembersInjector(presenterProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(WordQuestionThirdFragment instance) {
    // Each call asks the providers again, so two fragments share an instance only if the providers
    // return the same one.
    injectPresenter(instance, presenterProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  /**
   * These static helpers let a caller set a single field from a ready value, without going through
   * providers.
   */
  public static void injectPresenter(WordQuestionThirdFragment instance,
      IWordQuestionThirdPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTooltipManager(WordQuestionThirdFragment instance,
      TooltipsManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
