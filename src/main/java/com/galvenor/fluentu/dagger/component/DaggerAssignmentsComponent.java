/*
 * Implements AssignmentsComponent for callers, who take builder(), pass the ApplicationComponent,
 * call build() and then call inject on the fragment. Injection asks the parent component's getters
 * for each dependency and builds a fresh AssignmentsPresenter. It then writes that presenter and
 * the image URL builder into the fragment.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentsFragment;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentsFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentsPresenter;

import dagger.internal.Preconditions;

public final class DaggerAssignmentsComponent {
  private DaggerAssignmentsComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null parent is rejected right here with a NullPointerException instead of later at build
      // time.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AssignmentsComponent build() {
      // Throws IllegalStateException if applicationComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AssignmentsComponentImpl(applicationComponent);
    }
  }

  private static final class AssignmentsComponentImpl implements AssignmentsComponent {
    private final ApplicationComponent applicationComponent;

    private final AssignmentsComponentImpl assignmentsComponentImpl = this;

    private AssignmentsComponentImpl(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Creates a new presenter on every call, so each injected fragment gets its own. Every
     * argument is null-checked, so a parent getter that returns null fails here with a
     * NullPointerException.
     */
    private AssignmentsPresenter assignmentsPresenter() {
      return new AssignmentsPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.assignmentsInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()), Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()), Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    @Override
    public void inject(AssignmentsFragment fragment) {
      injectAssignmentsFragment(fragment);
    }

    private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment instance) {
      // Both values are written through the fragment's members injector, with the presenter set
      // before the image URL builder.
      AssignmentsFragment_MembersInjector.injectPresenter(instance, assignmentsPresenter());
      AssignmentsFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }
  }
}
