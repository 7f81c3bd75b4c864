/*
 * Supplies the server URL string to Dagger. Each get() pulls the host, locale, lang and revision
 * strings from their providers and hands them, with the module, to the static provideServerUrl.
 * That method delegates to NetworkModule.provideServerUrl and rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideServerUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<String> hostProvider;

  private final Provider<String> localeProvider;

  private final Provider<String> langProvider;

  private final Provider<String> revisionProvider;

  public NetworkModule_ProvideServerUrlFactory(NetworkModule module,
      Provider<String> hostProvider, Provider<String> localeProvider,
      Provider<String> langProvider, Provider<String> revisionProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
    this.localeProvider = localeProvider;
    this.langProvider = langProvider;
    this.revisionProvider = revisionProvider;
  }

  @Override
  public String get() {
    // All four providers are read again on every call and nothing is cached here, so each call
    // rebuilds the URL from whatever the providers return at that moment.
    return provideServerUrl(module, hostProvider.get(), localeProvider.get(), langProvider.get(), revisionProvider.get());
  }

  public static NetworkModule_ProvideServerUrlFactory create(NetworkModule module,
      Provider<String> hostProvider, Provider<String> localeProvider,
      Provider<String> langProvider, Provider<String> revisionProvider) {
    return new NetworkModule_ProvideServerUrlFactory(module, hostProvider, localeProvider, langProvider, revisionProvider);
  }

  public static String provideServerUrl(NetworkModule instance, String host, String locale,
      String lang, String revision) {
    // If the module returns null, this throws a NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideServerUrl(host, locale, lang, revision));
  }
}
