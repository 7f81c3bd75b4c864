/*
 * Dagger MembersInjector that fills a WordQuestionSecondFragment's presenter and tooltipManager
 * fields. injectMembers asks each Provider for a value on every call, presenter first, then
 * tooltip manager. The static inject methods assign a given value directly, so those fields must
 * be writable from this package.
 */
package com.galvenor.fluentu.ui.learn.wq2;

import com.galvenor.fluentu.utils.tooltips.TooltipsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordQuestionSecondFragment_MembersInjector
    implements MembersInjector<WordQuestionSecondFragment> {
  private final Provider<IWordQuestionSecondPresenter> presenterProvider;

  private final Provider<TooltipsManager> tooltipManagerProvider;

  public WordQuestionSecondFragment_MembersInjector(
      Provider<IWordQuestionSecondPresenter> presenterProvider,
      Provider<TooltipsManager> tooltipManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  /**
   * Factory that takes the same two Providers as the constructor.
   */
  public static MembersInjector<WordQuestionSecondFragment> create(
      Provider<IWordQuestionSecondPresenter> presenterProvider,
      Provider<TooltipsManager> tooltipManagerProvider) {
    return new WordQuestionSecondFragment_MembersInjector(
        presenterProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(WordQuestionSecondFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  /**
   * Each static injector writes a single field and leaves the other untouched, so one can be set
   * without the other.
   */
  public static void injectPresenter(
      WordQuestionSecondFragment instance, IWordQuestionSecondPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTooltipManager(
      WordQuestionSecondFragment instance, TooltipsManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
