/*
 * Builds the YouTube player object graph from an ApplicationComponent, with the same Builder
 * contract as DaggerWordLookupComponent. The constructor stores the parent and runs initialize(),
 * which wires seven Providers: five thin adapters that forward to parent getters, and two
 * factory-built providers for TokenInteractor and DailyGoalInteractor chained onto them.
 * injectYoutubePresenterImpl then fills a YoutubePresenterImpl. It wraps the settings and
 * daily-goal interactors in Lazy so they are resolved only on first use, while the other eight
 * dependencies are read from the parent immediately.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.DailyGoalInteractor_Factory;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor_Factory;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.youtube.player.YoutubePlayerFragment;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl_MembersInjector;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerYoutubeComponent {
  private DaggerYoutubeComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null parent is rejected here with a NullPointerException; build() separately throws when
      // the parent was never set.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public YoutubeComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new YoutubeComponentImpl(applicationComponent);
    }
  }

  private static final class YoutubeComponentImpl implements YoutubeComponent {
    private final ApplicationComponent applicationComponent;

    private final YoutubeComponentImpl youtubeComponentImpl = this;

    /**
     * Not final because initialize() assigns it after the constructor stores the parent; like the
     * provider fields below, it is set exactly once, in dependency order.
     */
    private Provider<SettingsInteractor> settingsInteractorProvider;

    private Provider<RestClient> restClientProvider;

    private Provider<DaoSession> getDaoSessionProvider;

    private Provider<SharedHelper> sharedHelperProvider;

    private Provider<TokenInteractor> tokenInteractorProvider;

    private Provider<RxBus> getRxBusProvider;

    private Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

    private YoutubeComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(applicationComponentParam);
    }

    /**
     * Order matters. TokenInteractor_Factory.create receives restClientProvider and
     * sharedHelperProvider as values, so both must already be assigned.
     * DailyGoalInteractor_Factory.create likewise needs the REST client, DAO session, token, RxBus
     * and shared-helper providers set first. Moving a line above its inputs would pass null
     * providers.
     */
    private void initialize(final ApplicationComponent applicationComponentParam) {
      this.settingsInteractorProvider = new SettingsInteractorProvider(applicationComponentParam);
      this.restClientProvider = new RestClientProvider(applicationComponentParam);
      this.getDaoSessionProvider = new GetDaoSessionProvider(applicationComponentParam);
      this.sharedHelperProvider = new SharedHelperProvider(applicationComponentParam);
      this.tokenInteractorProvider = TokenInteractor_Factory.create(restClientProvider, sharedHelperProvider);
      this.getRxBusProvider = new GetRxBusProvider(applicationComponentParam);
      // Composes five providers, and the token provider among them is itself built on the REST
      // client and shared-helper providers.
      this.dailyGoalInteractorProvider = DailyGoalInteractor_Factory.create(restClientProvider, getDaoSessionProvider, tokenInteractorProvider, getRxBusProvider, sharedHelperProvider);
    }

    /**
     * Performs no injection: the fragment is accepted and left as it is, so none of its members
     * are set by this component.
     */
    @Override
    public void inject(YoutubePlayerFragment playerControlsDemoFragment) {
    }

    @Override
    public void inject(YoutubePresenterImpl youtubePresenter) {
      injectYoutubePresenterImpl(youtubePresenter);
    }

    /**
     * DoubleCheck.lazy wraps a provider so that the first get() on the resulting Lazy calls it
     * once and later calls return the cached value. Here that defers asking the parent for the
     * settings interactor, and building a DailyGoalInteractor, until the presenter first needs
     * them. The remaining setters call the parent at once, and a null from any of them throws
     * before later fields are set.
     */
    private YoutubePresenterImpl injectYoutubePresenterImpl(YoutubePresenterImpl instance) {
      YoutubePresenterImpl_MembersInjector.injectSettingsInteractor(instance, DoubleCheck.lazy(settingsInteractorProvider));
      YoutubePresenterImpl_MembersInjector.injectSyncCaptionsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSyncCaptionsInteractor()));
      YoutubePresenterImpl_MembersInjector.injectGoalInteractorLazy(instance, DoubleCheck.lazy(dailyGoalInteractorProvider));
      YoutubePresenterImpl_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      YoutubePresenterImpl_MembersInjector.injectRestClient(instance, Preconditions.checkNotNullFromComponent(applicationComponent.restClient()));
      YoutubePresenterImpl_MembersInjector.injectBestContentInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getBestContentInteractor()));
      YoutubePresenterImpl_MembersInjector.injectEventsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      YoutubePresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      YoutubePresenterImpl_MembersInjector.injectVocabInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      YoutubePresenterImpl_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    /**
     * Forwards every get() to the parent without caching, returning whatever the parent yields at
     * that moment after a null check; the four adapters below follow the same pattern for their
     * types.
     */
    private static final class SettingsInteractorProvider implements Provider<SettingsInteractor> {
      private final ApplicationComponent applicationComponent;

      SettingsInteractorProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SettingsInteractor get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor());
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

    private static final class GetRxBusProvider implements Provider<RxBus> {
      private final ApplicationComponent applicationComponent;

      GetRxBusProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RxBus get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus());
      }
    }
  }
}
