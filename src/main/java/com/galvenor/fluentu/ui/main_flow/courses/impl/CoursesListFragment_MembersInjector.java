/*
 * Dagger members injector for CoursesListFragment. It keeps one provider for each injected field,
 * and injectMembers takes a value from each provider and writes it straight into the fragment in a
 * fixed order: presenter, adapter, tooltip manager. The static inject methods set a single field
 * each, which works only because those fields are not private and this class is in the same
 * package.
 */
package com.galvenor.fluentu.ui.main_flow.courses.impl;

import com.galvenor.fluentu.ui.main_flow.courses.ICoursesPresenter;
import com.galvenor.fluentu.ui.main_flow.courses.adapter.CoursesExpandableAdapter;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursesListFragment_MembersInjector
    implements MembersInjector<CoursesListFragment> {
  private final Provider<ICoursesPresenter> presenterProvider;

  private final Provider<CoursesExpandableAdapter> coursesAdapterProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  public CoursesListFragment_MembersInjector(
      Provider<ICoursesPresenter> presenterProvider,
      Provider<CoursesExpandableAdapter> coursesAdapterProvider,
      Provider<ITooltipManager> tooltipManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.coursesAdapterProvider = coursesAdapterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  public static MembersInjector<CoursesListFragment> create(
      Provider<ICoursesPresenter> presenterProvider,
      Provider<CoursesExpandableAdapter> coursesAdapterProvider,
      Provider<ITooltipManager> tooltipManagerProvider) {
    return new CoursesListFragment_MembersInjector(
        presenterProvider, coursesAdapterProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(CoursesListFragment instance) {
    // Whether get() returns a new or a shared instance depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
    injectCoursesAdapter(instance, coursesAdapterProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(CoursesListFragment instance, ICoursesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoursesAdapter(
      CoursesListFragment instance, CoursesExpandableAdapter coursesAdapter) {
    instance.coursesAdapter = coursesAdapter;
  }

  public static void injectTooltipManager(
      CoursesListFragment instance, ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
