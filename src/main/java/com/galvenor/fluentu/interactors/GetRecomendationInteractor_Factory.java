/*
 * Dagger factory for GetRecomendationInteractor. Each get() draws the client, DaoSession,
 * SharedHelper and RestClient from their providers and builds a new interactor; nothing is cached
 * between calls.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.recombee.api_client.RecombeeClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecomendationInteractor_Factory implements Factory<GetRecomendationInteractor> {
  private final Provider<RecombeeClient> recombeeClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<RestClient> restClientProvider;

  public GetRecomendationInteractor_Factory(Provider<RecombeeClient> recombeeClientProvider,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider,
      Provider<RestClient> restClientProvider) {
    this.recombeeClientProvider = recombeeClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public GetRecomendationInteractor get() {
    return newInstance(recombeeClientProvider.get(), daoSessionProvider.get(),
        sharedHelperProvider.get(), restClientProvider.get());
  }

  /**
   * Static creation helper that wraps the four providers without resolving any of them yet.
   */
  public static GetRecomendationInteractor_Factory create(
      Provider<RecombeeClient> recombeeClientProvider, Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<RestClient> restClientProvider) {
    return new GetRecomendationInteractor_Factory(recombeeClientProvider, daoSessionProvider, sharedHelperProvider, restClientProvider);
  }

  /**
   * Builds an interactor straight from ready instances, bypassing the providers.
   */
  public static GetRecomendationInteractor newInstance(RecombeeClient client, DaoSession daoSession,
      SharedHelper sharedHelper, RestClient restClient) {
    return new GetRecomendationInteractor(client, daoSession, sharedHelper, restClient);
  }
}
