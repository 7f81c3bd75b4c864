/*
 * Dagger MembersInjector that fills UpdatingActivity's syncPresenter field from a Provider;
 * injectMembers must run before the activity reads that field, or the field keeps its prior value.
 */
package com.galvenor.fluentu.ui.login_flow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatingActivity_MembersInjector implements MembersInjector<UpdatingActivity> {
  private final Provider<SyncPresenter> syncPresenterProvider;

  public UpdatingActivity_MembersInjector(Provider<SyncPresenter> syncPresenterProvider) {
    this.syncPresenterProvider = syncPresenterProvider;
  }

  public static MembersInjector<UpdatingActivity> create(
      Provider<SyncPresenter> syncPresenterProvider) {
    return new UpdatingActivity_MembersInjector(syncPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatingActivity instance) {
    injectSyncPresenter(instance, syncPresenterProvider.get());
  }

  /**
   * Writes the field directly, so syncPresenter must stay non-private and in this package; each
   * injectMembers call asks the provider again.
   */
  public static void injectSyncPresenter(UpdatingActivity instance, SyncPresenter syncPresenter) {
    instance.syncPresenter = syncPresenter;
  }
}
