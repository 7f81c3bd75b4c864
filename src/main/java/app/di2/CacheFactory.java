package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

import app.api.ApiClient;

import javax.inject.Provider;

import ads.AdsSource;

/**
 * Builds an AdsSource through ServiceModule.provideDeviceInfo on every get call.
 */
public final class CacheFactory implements Factory {

  public final ServiceModule module;
  public final Provider<ApiClient> userProvider;
  public final Provider<Context> contextProvider;
  public final Provider<String> prefixProvider;

  public CacheFactory(
      ServiceModule module, Provider<ApiClient> userProvider, Provider<Context> contextProvider, Provider<String> prefixProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.prefixProvider = prefixProvider;
  }

  @Override
  public final Object get() {
    // All three dependencies are resolved here, in the order ApiClient, Context, String.
    AdsSource source = module.provideDeviceInfo(userProvider.get(), contextProvider.get(), prefixProvider.get());
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
