/*
 * Supplies a TTSEngine built by AppModule.provideTTSEngine from a Context and a SharedHelper. get
 * fetches both from the stored providers, and the static helper rejects a null return with a
 * NullPointerException.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.TTSEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTTSEngineFactory implements Factory<TTSEngine> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AppModule_ProvideTTSEngineFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public TTSEngine get() {
    // This factory keeps no engine, so every call fetches the Context and SharedHelper again and
    // gets a fresh result from the module.
    return provideTTSEngine(module, contextProvider.get(), sharedHelperProvider.get());
  }

  public static AppModule_ProvideTTSEngineFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new AppModule_ProvideTTSEngineFactory(module, contextProvider, sharedHelperProvider);
  }

  public static TTSEngine provideTTSEngine(AppModule instance, Context context,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTTSEngine(context, sharedHelper));
  }
}
