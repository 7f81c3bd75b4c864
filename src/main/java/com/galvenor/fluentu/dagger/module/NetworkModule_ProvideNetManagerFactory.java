/*
 * Gives Dagger the RestClient. get() resolves the OkHttpClient, serverUrl and relativeUrl from
 * their providers and passes them to NetworkModule.provideNetManager. That module method also
 * stores the client in the module for later resets. The static provideNetManager does the module
 * call and rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.net.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideNetManagerFactory implements Factory<RestClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> serverUrlProvider;

  private final Provider<String> relativeUrlProvider;

  public NetworkModule_ProvideNetManagerFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> serverUrlProvider,
      Provider<String> relativeUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.relativeUrlProvider = relativeUrlProvider;
  }

  @Override
  public RestClient get() {
    // All three providers are resolved on each get() call, before the module method runs, so
    // serverUrl and relativeUrl reflect SharedHelper at that moment. Each call also replaces the
    // client the module stores for resetRestClient.
    return provideNetManager(module, okHttpClientProvider.get(), serverUrlProvider.get(), relativeUrlProvider.get());
  }

  public static NetworkModule_ProvideNetManagerFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> serverUrlProvider,
      Provider<String> relativeUrlProvider) {
    return new NetworkModule_ProvideNetManagerFactory(module, okHttpClientProvider, serverUrlProvider, relativeUrlProvider);
  }

  public static RestClient provideNetManager(NetworkModule instance, OkHttpClient okHttpClient,
      String serverUrl, String relativeUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetManager(okHttpClient, serverUrl, relativeUrl));
  }
}
