/*
 * Assembles a SettingsInteractor from eight dependencies by calling
 * AppModule.provideSettingsInteractor. The constructor and create only store the module and the
 * eight providers. get decides how each dependency is handed over: most are resolved to instances
 * at once, and the DaoSession is passed as its Provider so the module side can fetch sessions when
 * it chooses. The TokenInteractor is wrapped in a Lazy, so it is not built until first used. The
 * static helper then rejects a null return from the module with a NullPointerException.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final AppModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Handed on as a Provider rather than a DaoSession, so it is never resolved inside this factory.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<IABTestInteractor> iabTestInteractorProvider;

  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  private final Provider<IAdsInfoInteractor> adsInfoInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AppModule_ProvideSettingsInteractorFactory(AppModule module,
      Provider<RxBus> rxBusProvider, Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider, Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IABTestInteractor> iabTestInteractorProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<IAdsInfoInteractor> adsInfoInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.iabTestInteractorProvider = iabTestInteractorProvider;
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
    this.adsInfoInteractorProvider = adsInfoInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Each call makes a new Lazy around tokenInteractorProvider. Its first get calls the provider
    // once, and later gets on that same Lazy return that instance, while separate
    // SettingsInteractor builds receive separate wrappers. daoSessionProvider goes through
    // unwrapped, so every get the interactor makes on it reaches the provider directly. The other
    // six providers are resolved here in argument order, before the module method runs.
    return provideSettingsInteractor(module, rxBusProvider.get(), restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), iabTestInteractorProvider.get(), dailyGoalInteractorProvider.get(), adsInfoInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static AppModule_ProvideSettingsInteractorFactory create(AppModule module,
      Provider<RxBus> rxBusProvider, Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider, Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IABTestInteractor> iabTestInteractorProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<IAdsInfoInteractor> adsInfoInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AppModule_ProvideSettingsInteractorFactory(module, rxBusProvider, restClientProvider, daoSessionProvider, tokenInteractorProvider, iabTestInteractorProvider, dailyGoalInteractorProvider, adsInfoInteractorProvider, sharedHelperProvider);
  }

  /**
   * Takes daoSession as a Provider and tokenInteractor as a Lazy, so callers that use this helper
   * outside get must supply those wrappers themselves.
   */
  public static SettingsInteractor provideSettingsInteractor(AppModule instance, RxBus rxBus,
      RestClient restClient, Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractor, IABTestInteractor iabTestInteractor,
      DailyGoalInteractor dailyGoalInteractor, IAdsInfoInteractor adsInfoInteractor,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsInteractor(rxBus, restClient, daoSession, tokenInteractor, iabTestInteractor, dailyGoalInteractor, adsInfoInteractor, sharedHelper));
  }
}
