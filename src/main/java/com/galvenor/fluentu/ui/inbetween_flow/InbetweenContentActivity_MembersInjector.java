/*
 * Fills InbetweenContentActivity's presenter and tooltip manager fields from Dagger providers.
 * create or the constructor store the two providers. injectMembers then calls get on each one and
 * writes the results through the static inject methods, presenter first.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import app.content.ContentPresenterContract;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class InbetweenContentActivity_MembersInjector implements MembersInjector<InbetweenContentActivity> {
  private final Provider<ContentPresenterContract> presenterProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  public InbetweenContentActivity_MembersInjector(Provider<ContentPresenterContract> presenterProvider,
      Provider<ITooltipManager> tooltipManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  public static MembersInjector<InbetweenContentActivity> create(
      Provider<ContentPresenterContract> presenterProvider,
      Provider<ITooltipManager> tooltipManagerProvider) {
    return new InbetweenContentActivity_MembersInjector(presenterProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(InbetweenContentActivity instance) {
    // Each call to injectMembers asks the providers again. Whether the same instance comes back
    // depends on how each binding is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  /**
   * Writes the field directly, so presenter and tooltipManager must stay visible to this package
   * and cannot be private.
   */
  public static void injectPresenter(InbetweenContentActivity instance,
      ContentPresenterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectTooltipManager(InbetweenContentActivity instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
