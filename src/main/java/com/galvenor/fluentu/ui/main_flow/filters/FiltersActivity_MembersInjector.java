package com.galvenor.fluentu.ui.main_flow.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns FiltersActivity's presenter field after the activity is
 * constructed.
 */
public final class FiltersActivity_MembersInjector implements MembersInjector<FiltersActivity> {
  private final Provider<IFiltersPresenter> presenterProvider;

  public FiltersActivity_MembersInjector(Provider<IFiltersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FiltersActivity> create(
      Provider<IFiltersPresenter> presenterProvider) {
    return new FiltersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FiltersActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(FiltersActivity instance, IFiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
