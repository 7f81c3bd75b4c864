/*
 * Builds StartPresenterImpl instances from six stored Providers. get() resolves the context, A/B
 * test, auth and SharedHelper providers at once. The analytics manager and RestClient are handed
 * over as DoubleCheck Lazies, so neither is created until the presenter first calls get() on it.
 * create() wraps the providers in a factory, and newInstance() builds a presenter from values that
 * are already resolved.
 */
package com.galvenor.fluentu.ui.start;

import android.content.Context;

import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenterImpl_Factory implements Factory<StartPresenterImpl> {
  private final Provider<IAnaliticManager> analiticManagerProvider;

  /**
   * Never called in get(); it is always wrapped by DoubleCheck.lazy, so the RestClient is built on
   * first use and then reused by that presenter.
   */
  private final Provider<RestClient> clientLazyProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IABTestInteractor> abTestInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public StartPresenterImpl_Factory(
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<RestClient> clientLazyProvider,
      Provider<Context> contextProvider,
      Provider<IABTestInteractor> abTestInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.analiticManagerProvider = analiticManagerProvider;
    this.clientLazyProvider = clientLazyProvider;
    this.contextProvider = contextProvider;
    this.abTestInteractorProvider = abTestInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public StartPresenterImpl get() {
    // The argument order here must match newInstance, with the two Lazy values first and the
    // directly resolved dependencies after them.
    return newInstance(
        DoubleCheck.lazy(analiticManagerProvider),
        DoubleCheck.lazy(clientLazyProvider),
        contextProvider.get(),
        abTestInteractorProvider.get(),
        authInteractorProvider.get(),
        sharedHelperProvider.get());
  }

  public static StartPresenterImpl_Factory create(
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<RestClient> clientLazyProvider,
      Provider<Context> contextProvider,
      Provider<IABTestInteractor> abTestInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new StartPresenterImpl_Factory(
        analiticManagerProvider,
        clientLazyProvider,
        contextProvider,
        abTestInteractorProvider,
        authInteractorProvider,
        sharedHelperProvider);
  }

  /**
   * Passes values straight to StartPresenterImpl's constructor in the same order; a change there
   * needs matching changes here, in get() and in create().
   */
  public static StartPresenterImpl newInstance(
      Lazy<IAnaliticManager> analiticManager,
      Lazy<RestClient> clientLazy,
      Context context,
      IABTestInteractor abTestInteractor,
      AuthInteractor authInteractor,
      SharedHelper sharedHelper) {
    return new StartPresenterImpl(
        analiticManager,
        clientLazy,
        context,
        abTestInteractor,
        authInteractor,
        sharedHelper);
  }
}
