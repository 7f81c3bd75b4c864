/*
 * Gives Dagger the @Named("relativeUrl") string by resolving locale, lang and revision on each
 * get() and passing them to NetworkModule.provideRelativeUrl. The static method does the module
 * call and throws NullPointerException when the module returns null.
 */
package com.galvenor.fluentu.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRelativeUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<String> localeProvider;

  private final Provider<String> langProvider;

  private final Provider<String> revisionProvider;

  public NetworkModule_ProvideRelativeUrlFactory(NetworkModule module,
      Provider<String> localeProvider, Provider<String> langProvider,
      Provider<String> revisionProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.langProvider = langProvider;
    this.revisionProvider = revisionProvider;
  }

  @Override
  public String get() {
    // The arguments are passed in the order locale, lang, revision, matching the module method.
    // All three providers are typed String, so each must be wired to its matching @Named binding,
    // or the values would land in the wrong slots.
    return provideRelativeUrl(module, localeProvider.get(), langProvider.get(), revisionProvider.get());
  }

  public static NetworkModule_ProvideRelativeUrlFactory create(NetworkModule module,
      Provider<String> localeProvider, Provider<String> langProvider,
      Provider<String> revisionProvider) {
    return new NetworkModule_ProvideRelativeUrlFactory(module, localeProvider, langProvider, revisionProvider);
  }

  public static String provideRelativeUrl(NetworkModule instance, String locale, String lang,
      String revision) {
    return Preconditions.checkNotNullFromProvides(instance.provideRelativeUrl(locale, lang, revision));
  }
}
