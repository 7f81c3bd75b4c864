/*
 * Gives Dagger the ImageUrlBuilder. On each get() it resolves a Context and the serverUrl string
 * and passes them to NetworkModule.provideImageUrlBuilder, which either builds or returns its
 * cached builder. The static method does the module call and rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideImageUrlBuilderFactory implements Factory<ImageUrlBuilder> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> serverUrlProvider;

  public NetworkModule_ProvideImageUrlBuilderFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<String> serverUrlProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serverUrlProvider = serverUrlProvider;
  }

  @Override
  public ImageUrlBuilder get() {
    // Both providers are called every time, even when the module returns its cached builder. In
    // that case the freshly resolved serverUrl has no effect until resetImageBuilder clears the
    // cache.
    return provideImageUrlBuilder(module, contextProvider.get(), serverUrlProvider.get());
  }

  public static NetworkModule_ProvideImageUrlBuilderFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<String> serverUrlProvider) {
    return new NetworkModule_ProvideImageUrlBuilderFactory(module, contextProvider, serverUrlProvider);
  }

  public static ImageUrlBuilder provideImageUrlBuilder(NetworkModule instance, Context context,
      String serverUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageUrlBuilder(context, serverUrl));
  }
}
