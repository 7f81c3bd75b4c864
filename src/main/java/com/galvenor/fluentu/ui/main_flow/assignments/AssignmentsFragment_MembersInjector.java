/*
 * Fills the fragment's presenter and imageUrlBuilder fields from two providers. injectMembers
 * calls get on each provider on every call, presenter first, then the builder. The static helpers
 * assign the fields directly, so those fields must stay package-visible rather than private.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignmentsFragment_MembersInjector implements MembersInjector<AssignmentsFragment> {
  private final Provider<IAssignmentsPresenter> presenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public AssignmentsFragment_MembersInjector(
      Provider<IAssignmentsPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  public static MembersInjector<AssignmentsFragment> create(
      Provider<IAssignmentsPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new AssignmentsFragment_MembersInjector(presenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(AssignmentsFragment instance) {
    // Must run before onViewCreated uses the presenter or the builder.
    injectPresenter(instance, presenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static void injectPresenter(AssignmentsFragment instance,
      IAssignmentsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageUrlBuilder(AssignmentsFragment instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
