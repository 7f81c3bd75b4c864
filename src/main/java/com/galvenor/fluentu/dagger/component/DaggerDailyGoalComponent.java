/*
 * Builds the daily-goal dependencies on top of an ApplicationComponent and uses them to fill an
 * AchievementsFragment. Builder.build checks that a parent component was supplied, and
 * DailyGoalComponentImpl.initialize then wraps parent accessors in providers. Each inject call
 * builds a fresh AchievementsPresenterImpl and fills its fields from the parent and from a new
 * DailyGoalInteractor before handing it to the fragment. Apart from the parent reference and the
 * provider objects, nothing is kept between calls.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor_Factory;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.daily_goal.AchievementsFragment;
import com.galvenor.fluentu.ui.daily_goal.AchievementsFragment_MembersInjector;
import com.galvenor.fluentu.ui.daily_goal.AchievementsPresenterImpl;
import com.galvenor.fluentu.ui.daily_goal.AchievementsPresenterImpl_Factory;
import com.galvenor.fluentu.ui.daily_goal.AchievementsPresenterImpl_MembersInjector;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDailyGoalComponent {
  private DaggerDailyGoalComponent() {}

  /**
   * Each call returns a new, empty Builder, and applicationComponent must be set on it before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class DailyGoalComponentImpl implements DailyGoalComponent {
    /**
     * DailyGoalInteractor receives this provider rather than a session, and each get asks the
     * parent afresh.
     */
    private Provider<DaoSession> getDaoSessionProvider;

    private Provider<RestClient> restClientProvider;

    private Provider<SharedHelper> sharedHelperProvider;

    /**
     * Built from the rest client and shared helper providers and not cached at this level.
     */
    private Provider<TokenInteractor> tokenInteractorProvider;

    private final ApplicationComponent applicationComponent;

    private final DailyGoalComponentImpl dailyGoalComponentImpl = this;

    private DailyGoalComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(applicationComponentParam);
    }

    /**
     * Builds a new interactor on every call. The rest client, bus and helper are fetched from the
     * parent now, while the session provider and the token interactor are deferred.
     * DoubleCheck.lazy creates the token interactor on the first get and reuses it for that Lazy,
     * so each DailyGoalInteractor gets at most one.
     */
    private DailyGoalInteractor dailyGoalInteractor() {
      return new DailyGoalInteractor(
          Preconditions.checkNotNullFromComponent(applicationComponent.restClient()),
          getDaoSessionProvider,
          DoubleCheck.lazy(tokenInteractorProvider),
          Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * Creates the presenter through its no-argument factory method, then fills its members.
     */
    private AchievementsPresenterImpl achievementsPresenterImpl() {
      return injectAchievementsPresenterImpl(AchievementsPresenterImpl_Factory.newInstance());
    }

    /**
     * TokenInteractor_Factory.create receives the two provider references as they stand at that
     * moment, so they are assigned first.
     */
    private void initialize(final ApplicationComponent applicationComponentParam) {
      this.getDaoSessionProvider = new GetDaoSessionProvider(applicationComponentParam);
      this.restClientProvider = new RestClientProvider(applicationComponentParam);
      this.sharedHelperProvider = new SharedHelperProvider(applicationComponentParam);
      this.tokenInteractorProvider =
          TokenInteractor_Factory.create(restClientProvider, sharedHelperProvider);
    }

    /**
     * Each call builds and installs a new presenter, so injecting the same fragment twice gives it
     * a second, separate presenter.
     */
    @Override
    public void inject(AchievementsFragment achievementsFragment) {
      injectAchievementsFragment(achievementsFragment);
    }

    private AchievementsPresenterImpl injectAchievementsPresenterImpl(
        AchievementsPresenterImpl instance) {
      // checkNotNullFromComponent throws NullPointerException if a parent accessor returns null,
      // so a missing binding fails here rather than later inside the presenter.
      AchievementsPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      AchievementsPresenterImpl_MembersInjector.injectDaoSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()));
      AchievementsPresenterImpl_MembersInjector.injectSettingsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()));
      AchievementsPresenterImpl_MembersInjector.injectDailyGoalInteractor(instance, dailyGoalInteractor());
      AchievementsPresenterImpl_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
      AchievementsFragment_MembersInjector.injectPresenter(instance, achievementsPresenterImpl());
      return instance;
    }

    /**
     * This provider and the two below hold only the parent reference. Each get calls the parent
     * again and returns whatever that accessor yields at that moment.
     */
    private static final class SharedHelperProvider implements Provider<SharedHelper> {
      private final ApplicationComponent applicationComponent;

      SharedHelperProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SharedHelper get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper());
      }
    }

    private static final class RestClientProvider implements Provider<RestClient> {
      private final ApplicationComponent applicationComponent;

      RestClientProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RestClient get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.restClient());
      }
    }

    private static final class GetDaoSessionProvider implements Provider<DaoSession> {
      private final ApplicationComponent applicationComponent;

      GetDaoSessionProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DaoSession get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession());
      }
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with NullPointerException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DailyGoalComponent build() {
      // Throws IllegalStateException if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DailyGoalComponentImpl(applicationComponent);
    }
  }
}
