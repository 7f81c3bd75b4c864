/*
 * Supplies BottomMenuPresenter with its dependencies. The Builder needs only an
 * ApplicationComponent. SyncComponentImpl turns three of the parent's accessors into Providers and
 * builds a TokenInteractor provider on top of them. On each inject call it resolves the remaining
 * values from the parent and creates new DailyGoalInteractor and GetRecomendationInteractor
 * objects. No SyncModule instance is kept.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.module.SyncModule;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor_Factory;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.BottomMenuPresenter;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.BottomMenuPresenter_MembersInjector;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSyncComponent {
  private DaggerSyncComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder syncModule(SyncModule syncModule) {
      // The argument is still null-checked, so passing null throws NullPointerException even
      // though the value is then dropped.
      Preconditions.checkNotNull(syncModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SyncComponent build() {
      // Throws IllegalStateException when applicationComponent() was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SyncComponentImpl(applicationComponent);
    }
  }

  private static final class SyncComponentImpl implements SyncComponent {
    private final SyncComponentImpl syncComponentImpl = this;

    /**
     * Assigned in initialize(), which the constructor calls. Because the constructor is the only
     * way to create this class, these providers are set before any inject call.
     */
    private Provider<DaoSession> getDaoSessionProvider;

    private Provider<RestClient> restClientProvider;

    private Provider<SharedHelper> sharedHelperProvider;

    /**
     * Built from the rest client and shared helper providers and not wrapped in
     * DoubleCheck.provider, so any reuse of a TokenInteractor comes only from the Lazy made in
     * dailyGoalInteractor().
     */
    private Provider<TokenInteractor> tokenInteractorProvider;

    private final ApplicationComponent applicationComponent;

    private SyncComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(applicationComponentParam);
    }

    /**
     * Creates a new DailyGoalInteractor on each call. The DaoSession goes in as a Provider and the
     * TokenInteractor as a Lazy, so neither is fetched until the interactor uses it. The rest
     * client, RxBus and shared helper are resolved immediately, and a null from the parent throws
     * NullPointerException.
     */
    private DailyGoalInteractor dailyGoalInteractor() {
      return new DailyGoalInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.restClient()), getDaoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * Unlike dailyGoalInteractor(), every argument here, including the DaoSession, is resolved
     * immediately, so a null from any of the four parent accessors fails at this point.
     */
    private GetRecomendationInteractor getRecomendationInteractor() {
      return new GetRecomendationInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.recombeeclient()), Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()), Preconditions.checkNotNullFromComponent(applicationComponent.restClient()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationComponent applicationComponentParam) {
      this.getDaoSessionProvider = new GetDaoSessionProvider(applicationComponentParam);
      this.restClientProvider = new RestClientProvider(applicationComponentParam);
      this.sharedHelperProvider = new SharedHelperProvider(applicationComponentParam);
      // Must follow the two lines above: the factory captures the provider references, and a field
      // that was still null at this point would be captured as null.
      this.tokenInteractorProvider = TokenInteractor_Factory.create(restClientProvider, sharedHelperProvider);
    }

    @Override
    public void inject(BottomMenuPresenter bottomMenuPresenter) {
      injectBottomMenuPresenter(bottomMenuPresenter);
    }

    /**
     * Fills ten members in order. Each call builds new daily-goal and recommendation interactors
     * through the helper methods, so two presenters never share those objects; every other value
     * is whatever the parent component returns.
     */
    private BottomMenuPresenter injectBottomMenuPresenter(BottomMenuPresenter instance) {
      BottomMenuPresenter_MembersInjector.injectSyncInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.syncInteractor()));
      BottomMenuPresenter_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      // The provider itself is injected, so the presenter can obtain a DaoSession from the parent
      // whenever it needs one instead of holding one fetched now.
      BottomMenuPresenter_MembersInjector.injectDaoSessionProvider(instance, getDaoSessionProvider);
      BottomMenuPresenter_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      BottomMenuPresenter_MembersInjector.injectDailyGoalInteractor(instance, dailyGoalInteractor());
      BottomMenuPresenter_MembersInjector.injectRecomendationInteractor(instance, getRecomendationInteractor());
      BottomMenuPresenter_MembersInjector.injectTooltipManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tooltipManager()));
      BottomMenuPresenter_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      BottomMenuPresenter_MembersInjector.injectSettingsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()));
      BottomMenuPresenter_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    /**
     * This adapter and the two below it query the parent again on every get() and throw
     * NullPointerException on a null result.
     */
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
  }
}
