/*
 * Builds the audio-content injector from an ApplicationComponent and uses it to fill the
 * dependencies of the audio player fragment, the player options fragment and their two presenters.
 * The Builder must receive a non-null application component before build(). The resulting
 * component wires a few Provider adapters once in initialize and otherwise pulls each dependency
 * straight from the application component at injection time. Injecting a fragment creates a fresh
 * presenter, constructed and then field-injected, so no presenter instance is shared between
 * fragments or between calls.
 */
package com.galvenor.fluentu.dagger.component;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.DailyGoalInteractor_Factory;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor_Factory;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.audio_player.AudioContentPresenterImpl;
import com.galvenor.fluentu.ui.audio_player.AudioContentPresenterImpl_Factory;
import com.galvenor.fluentu.ui.audio_player.AudioContentPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerFragment;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerFragment_MembersInjector;
import com.galvenor.fluentu.ui.audio_player.PlayerOptionsFragment;
import com.galvenor.fluentu.ui.audio_player.PlayerOptionsFragment_MembersInjector;
import com.galvenor.fluentu.ui.audio_player.PlayerOptionsPresenter;
import com.galvenor.fluentu.ui.audio_player.PlayerOptionsPresenter_Factory;
import com.galvenor.fluentu.ui.audio_player.PlayerOptionsPresenter_MembersInjector;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAudioContentComponent {
  private DaggerAudioContentComponent() {
  }

  // Each call returns a new, empty Builder whose applicationComponent must be set before build()
  // succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the application component it delegates to; every injected value comes from it, either
  // directly or through the providers below.
  private static final class AudioContentComponentImpl implements AudioContentComponent {
    private final ApplicationComponent applicationComponent;

    private final AudioContentComponentImpl audioContentComponentImpl = this;

    /**
     * Set once in initialize and used only as inputs to the interactor factories; they keep no
     * value, so each get() asks the application component again.
     */
    private Provider<RestClient> restClientProvider;

    private Provider<DaoSession> getDaoSessionProvider;

    private Provider<SharedHelper> sharedHelperProvider;

    private Provider<TokenInteractor> tokenInteractorProvider;

    private Provider<RxBus> getRxBusProvider;

    private Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

    private AudioContentComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(applicationComponentParam);

    }

    /**
     * Builds a new presenter on every call: constructor arguments come from the application
     * component, then injectAudioContentPresenterImpl fills its fields, so callers always receive
     * a fully injected presenter.
     */
    private AudioContentPresenterImpl audioContentPresenterImpl() {
      return injectAudioContentPresenterImpl(AudioContentPresenterImpl_Factory.newInstance(checkNotNullFromComponent(applicationComponent.getRxBus()), checkNotNullFromComponent(applicationComponent.getServerUrl()), checkNotNullFromComponent(applicationComponent.getAnaliticManager()), checkNotNullFromComponent(applicationComponent.getDaoSession()), checkNotNullFromComponent(applicationComponent.getAppRoomDatabase())));
    }

    /**
     * Constructed with no arguments; its settings interactor and shared helper arrive only through
     * field injection.
     */
    private PlayerOptionsPresenter playerOptionsPresenter() {
      return injectPlayerOptionsPresenter(PlayerOptionsPresenter_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationComponent applicationComponentParam) {
      this.restClientProvider = new RestClientProvider(applicationComponentParam);
      this.getDaoSessionProvider = new GetDaoSessionProvider(applicationComponentParam);
      this.sharedHelperProvider = new SharedHelperProvider(applicationComponentParam);
      // The token factory consumes the rest-client and shared-helper providers, so those must be
      // assigned on the lines above; moving this line earlier would hand the factory null
      // providers.
      this.tokenInteractorProvider = TokenInteractor_Factory.create(restClientProvider, sharedHelperProvider);
      this.getRxBusProvider = new GetRxBusProvider(applicationComponentParam);
      // Depends on all four adapters plus the token interactor provider, so it has to be the last
      // assignment.
      this.dailyGoalInteractorProvider = DailyGoalInteractor_Factory.create(restClientProvider, getDaoSessionProvider, tokenInteractorProvider, getRxBusProvider, sharedHelperProvider);
    }

    @Override
    public void inject(AudioPlayerFragment audioPlayerFragment) {
      injectAudioPlayerFragment(audioPlayerFragment);
    }

    @Override
    public void inject(AudioContentPresenterImpl audioContentPresenterImpl) {
      injectAudioContentPresenterImpl(audioContentPresenterImpl);
    }

    @Override
    public void inject(PlayerOptionsFragment playerOptionsFragment) {
      injectPlayerOptionsFragment(playerOptionsFragment);
    }

    @Override
    public void inject(PlayerOptionsPresenter playerOptionsPresenter) {
      injectPlayerOptionsPresenter(playerOptionsPresenter);
    }

    private AudioContentPresenterImpl injectAudioContentPresenterImpl(
        AudioContentPresenterImpl instance) {
      // Each checkNotNullFromComponent throws if the application component returns null, so a
      // missing binding stops injection at that field and later fields stay unset.
      AudioContentPresenterImpl_MembersInjector.injectSyncCaptionsInteractor(instance, checkNotNullFromComponent(applicationComponent.getSyncCaptionsInteractor()));
      AudioContentPresenterImpl_MembersInjector.injectContext(instance, checkNotNullFromComponent(applicationComponent.getAppContext()));
      // DoubleCheck.lazy defers building the daily goal interactor until the presenter first calls
      // get(), then returns that same instance on later calls to this Lazy; each injected
      // presenter gets its own Lazy.
      AudioContentPresenterImpl_MembersInjector.injectGoalInteractorLazy(instance, DoubleCheck.lazy(dailyGoalInteractorProvider));
      AudioContentPresenterImpl_MembersInjector.injectRestClient(instance, checkNotNullFromComponent(applicationComponent.restClient()));
      AudioContentPresenterImpl_MembersInjector.injectBestContentInteractor(instance, checkNotNullFromComponent(applicationComponent.getBestContentInteractor()));
      AudioContentPresenterImpl_MembersInjector.injectEventsInteractor(instance, checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      AudioContentPresenterImpl_MembersInjector.injectDataInteractor(instance, checkNotNullFromComponent(applicationComponent.contentDataInteractor()));
      AudioContentPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      AudioContentPresenterImpl_MembersInjector.injectVocabInteractor(instance, checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      AudioContentPresenterImpl_MembersInjector.injectSharedHelper(instance, checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    private AudioPlayerFragment injectAudioPlayerFragment(AudioPlayerFragment instance) {
      // audioContentPresenterImpl() makes a new presenter, so injecting the same fragment twice
      // replaces its presenter with a different instance.
      AudioPlayerFragment_MembersInjector.injectPresenter(instance, audioContentPresenterImpl());
      AudioPlayerFragment_MembersInjector.injectTooltipManager(instance, checkNotNullFromComponent(applicationComponent.tooltipManager()));
      AudioPlayerFragment_MembersInjector.injectSharedHelper(instance, checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    private PlayerOptionsPresenter injectPlayerOptionsPresenter(PlayerOptionsPresenter instance) {
      PlayerOptionsPresenter_MembersInjector.injectSettingsInteractor(instance, checkNotNullFromComponent(applicationComponent.settingsInteractor()));
      PlayerOptionsPresenter_MembersInjector.injectSharedHelper(instance, checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    private PlayerOptionsFragment injectPlayerOptionsFragment(PlayerOptionsFragment instance) {
      // A fresh options presenter per injection, built and field-injected by
      // playerOptionsPresenter().
      PlayerOptionsFragment_MembersInjector.injectPresenter(instance, playerOptionsPresenter());
      return instance;
    }

    /**
     * Adapts restClient() to the Provider interface for the interactor factories; get() reads the
     * application component on each call and throws on null.
     */
    private static final class RestClientProvider implements Provider<RestClient> {
      private final ApplicationComponent applicationComponent;

      RestClientProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RestClient get() {
        return checkNotNullFromComponent(applicationComponent.restClient());
      }
    }

    /**
     * Same adapter pattern for the DAO session, read anew on every get().
     */
    private static final class GetDaoSessionProvider implements Provider<DaoSession> {
      private final ApplicationComponent applicationComponent;

      GetDaoSessionProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DaoSession get() {
        return checkNotNullFromComponent(applicationComponent.getDaoSession());
      }
    }

    /**
     * Same adapter pattern for the shared helper, used by both interactor factories.
     */
    private static final class SharedHelperProvider implements Provider<SharedHelper> {
      private final ApplicationComponent applicationComponent;

      SharedHelperProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SharedHelper get() {
        return checkNotNullFromComponent(applicationComponent.sharedHelper());
      }
    }

    /**
     * Same adapter pattern for the event bus, read anew on every get().
     */
    private static final class GetRxBusProvider implements Provider<RxBus> {
      private final ApplicationComponent applicationComponent;

      GetRxBusProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RxBus get() {
        return checkNotNullFromComponent(applicationComponent.getRxBus());
      }
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once, so a bad argument fails here instead of being mistaken for a missing
      // one in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AudioContentComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called on this
      // builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() makes a separate component with its own providers, though all of them read
      // from the same application component.
      return new AudioContentComponentImpl(applicationComponent);
    }
  }
}
