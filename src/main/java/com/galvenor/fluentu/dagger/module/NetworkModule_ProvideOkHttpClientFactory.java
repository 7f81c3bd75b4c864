/*
 * Gives Dagger the OkHttpClient by resolving the RxBus and the @Named("host") string and passing
 * both to NetworkModule.provideOkHttpClient. The static method does the module call and throws
 * NullPointerException on a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<String> hostProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<RxBus> rxBusProvider, Provider<String> hostProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public OkHttpClient get() {
    // The host is fetched before the module builds the certificate pinner. A host that HttpUrl
    // cannot parse makes this get() throw.
    return provideOkHttpClient(module, rxBusProvider.get(), hostProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<RxBus> rxBusProvider, Provider<String> hostProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, rxBusProvider, hostProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, RxBus rxBus, String host) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(rxBus, host));
  }
}
