/*
 * Fills in the presenter of an already-built AlreadyKnownActivity: injectMembers asks the provider
 * for an IAlreadyKnownPresenter and stores it through injectPresenter.
 */
package com.galvenor.fluentu.ui.alreadyknown;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlreadyKnownActivity_MembersInjector implements MembersInjector<AlreadyKnownActivity> {
  private final Provider<IAlreadyKnownPresenter> presenterProvider;

  public AlreadyKnownActivity_MembersInjector(
      Provider<IAlreadyKnownPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlreadyKnownActivity> create(
      Provider<IAlreadyKnownPresenter> presenterProvider) {
    return new AlreadyKnownActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlreadyKnownActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AlreadyKnownActivity instance,
      IAlreadyKnownPresenter presenter) {
    // Writes the field directly from this class, so presenter must stay non-private in the
    // activity; renaming it or making it private breaks this assignment.
    instance.presenter = presenter;
  }
}
