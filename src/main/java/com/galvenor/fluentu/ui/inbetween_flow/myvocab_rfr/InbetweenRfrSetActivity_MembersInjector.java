/*
 * Field-injects the CaptionsPresenter of an InbetweenRfrSetActivity from a single provider,
 * resolving it on each injectMembers call and assigning it straight to the activity's non-private
 * presenter field.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import app.inbetween.CaptionsPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class InbetweenRfrSetActivity_MembersInjector
    implements MembersInjector<InbetweenRfrSetActivity> {
  private final Provider<CaptionsPresenter> presenterProvider;

  public InbetweenRfrSetActivity_MembersInjector(
      Provider<CaptionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InbetweenRfrSetActivity> create(
      Provider<CaptionsPresenter> presenterProvider) {
    return new InbetweenRfrSetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InbetweenRfrSetActivity instance) {
    // The activity's presenter field is only set here, so injection has to happen before the
    // activity uses it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      InbetweenRfrSetActivity instance, CaptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
