package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiClient;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds an ApiClient from an OkHttpClient and a String, both taken from their providers on each
 * call.
 */
public final class UserRepositoryFactory implements Factory {

  public final NetworkModule module;
  public final Provider<OkHttpClient> clientProvider;
  public final Provider<String> tokenProvider;

  /**
   * The constructor accepts a raw Provider and a SwitchingStringProviderFactory, and stores them
   * in the typed fields unchecked.
   */
  public UserRepositoryFactory(NetworkModule module, Provider clientProvider, SwitchingStringProviderFactory tokenProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public final Object get() {
    ApiClient client = module.provideNetManager(clientProvider.get(), tokenProvider.get());
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
