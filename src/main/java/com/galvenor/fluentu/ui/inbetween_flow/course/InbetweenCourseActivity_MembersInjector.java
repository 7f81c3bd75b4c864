/*
 * Fills the presenter and tooltipManager fields of an InbetweenCourseActivity from two
 * javax.inject Providers. injectMembers fetches one value from each provider per call and assigns
 * it through the static inject methods. These write the fields directly, so the activity must keep
 * both fields visible to this package.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import app.browse.view.CourseDownloadTask;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class InbetweenCourseActivity_MembersInjector implements MembersInjector<InbetweenCourseActivity> {
  private final Provider<CourseDownloadTask> presenterProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  public InbetweenCourseActivity_MembersInjector(Provider<CourseDownloadTask> presenterProvider, Provider<ITooltipManager> tooltipManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  public static MembersInjector<InbetweenCourseActivity> create(Provider<CourseDownloadTask> presenterProvider, Provider<ITooltipManager> tooltipManagerProvider) {
    return new InbetweenCourseActivity_MembersInjector(presenterProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(InbetweenCourseActivity instance) {
    // Each provider's get runs once per injection; whether two activities receive the same object
    // depends on the provider, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  public static void injectPresenter(InbetweenCourseActivity instance,
      CourseDownloadTask presenter) {
    instance.presenter = presenter;
  }

  public static void injectTooltipManager(InbetweenCourseActivity instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
