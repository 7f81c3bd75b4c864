/*
 * Injects a FilterContract presenter into a FiltersActivity that already exists, by assigning its
 * field rather than passing it to a constructor. injectMembers resolves the provider and hands off
 * to the static injectPresenter, which writes the field directly, so that field cannot be private.
 */
package com.galvenor.fluentu.ui.main_flow.filters;

import app.browse.filter.FilterContract;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersActivity_MembersInjector implements MembersInjector<FiltersActivity> {
  private final Provider<FilterContract> presenterProvider;

  public FiltersActivity_MembersInjector(Provider<FilterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FiltersActivity> create(
      Provider<FilterContract> presenterProvider) {
    return new FiltersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FiltersActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component holding an already-resolved presenter can inject it without a provider.
   */
  public static void injectPresenter(FiltersActivity instance, FilterContract presenter) {
    instance.presenter = presenter;
  }
}
