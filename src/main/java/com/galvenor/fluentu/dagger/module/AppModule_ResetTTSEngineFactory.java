/*
 * Exposes the boolean result of AppModule.resetTTSEngine as an injectable Boolean. The result is
 * computed from a Context, a SpeechFacade and a SharedHelper fetched from the stored providers.
 * The module method runs on every get, so the call repeats for each request rather than once.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ResetTTSEngineFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AppModule_ResetTTSEngineFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SpeechFacade> speechFacadeProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.speechFacadeProvider = speechFacadeProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static helper is autoboxed here to match Factory<Boolean>.
    return resetTTSEngine(module, contextProvider.get(), speechFacadeProvider.get(), sharedHelperProvider.get());
  }

  public static AppModule_ResetTTSEngineFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SpeechFacade> speechFacadeProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AppModule_ResetTTSEngineFactory(module, contextProvider, speechFacadeProvider, sharedHelperProvider);
  }

  public static boolean resetTTSEngine(AppModule instance, Context context,
      SpeechFacade speechFacade, SharedHelper sharedHelper) {
    // No null check is applied, unlike the other factories, because a primitive boolean cannot be
    // null.
    return instance.resetTTSEngine(context, speechFacade, sharedHelper);
  }
}
