/*
 * Supplies CoursesListFragment with a CoursesPresenter, a new CoursesExpandableAdapter and the
 * tooltip manager, taking all services from an ApplicationComponent given to the Builder. The
 * presenter is created by its factory with no arguments. Eight services are then set on it through
 * field injection, each fetched from the ApplicationComponent and null-checked on every injection.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.ui.main_flow.courses.adapter.CoursesExpandableAdapter;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesListFragment;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesListFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesPresenter;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesPresenter_Factory;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCoursesComponent {
  private DaggerCoursesComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no module: every dependency comes straight from the ApplicationComponent or is constructed
   * here.
   */
  private static final class CoursesComponentImpl implements CoursesComponent {
    private final ApplicationComponent applicationComponent;

    private final CoursesComponentImpl coursesComponentImpl = this;

    private CoursesComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Construction and field injection happen together here, so the presenter is fully populated
     * before it reaches the fragment.
     */
    private CoursesPresenter coursesPresenter() {
      return injectCoursesPresenter(CoursesPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CoursesListFragment fragment) {
      injectCoursesListFragment(fragment);
    }

    /**
     * The DaoSession is fetched once and stored, not passed as a lazy provider. A null from any
     * component method throws NullPointerException partway through, and the fields set before it
     * stay set.
     */
    private CoursesPresenter injectCoursesPresenter(CoursesPresenter instance) {
      CoursesPresenter_MembersInjector.injectDaoSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()));
      CoursesPresenter_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      CoursesPresenter_MembersInjector.injectProgressInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()));
      CoursesPresenter_MembersInjector.injectBestContentInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getBestContentInteractor()));
      CoursesPresenter_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      CoursesPresenter_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      CoursesPresenter_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      CoursesPresenter_MembersInjector.injectEventsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      return instance;
    }

    /**
     * The presenter is injected first, then a fresh adapter for each fragment, then the tooltip
     * manager.
     */
    private CoursesListFragment injectCoursesListFragment(CoursesListFragment instance) {
      CoursesListFragment_MembersInjector.injectPresenter(instance, coursesPresenter());
      CoursesListFragment_MembersInjector.injectCoursesAdapter(instance, new CoursesExpandableAdapter());
      CoursesListFragment_MembersInjector.injectTooltipManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tooltipManager()));
      return instance;
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Only the ApplicationComponent is needed. Calling build() without setting it throws
     * IllegalStateException.
     */
    public CoursesComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new CoursesComponentImpl(applicationComponent);
    }
  }
}
