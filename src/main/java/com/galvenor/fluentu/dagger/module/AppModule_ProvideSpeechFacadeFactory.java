/*
 * Builds the SpeechFacade from a TTSEngine, an ISpeechEngine, a Context, a DaoSession source and a
 * SharedHelper through AppModule.provideSpeechFacade. The factory only stores the module and the
 * five providers. get resolves four of them and passes the DaoSession provider itself, so the
 * facade side decides when sessions are fetched. The static helper turns a null return into a
 * NullPointerException.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.ISpeechEngine;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSpeechFacadeFactory implements Factory<SpeechFacade> {
  private final AppModule module;

  private final Provider<TTSEngine> ttsEngineProvider;

  private final Provider<ISpeechEngine> speechEngineProvider;

  private final Provider<Context> contextProvider;

  /**
   * Never resolved here; it is passed on as a Provider, so each get the module side makes on it
   * reaches the source directly.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AppModule_ProvideSpeechFacadeFactory(AppModule module,
      Provider<TTSEngine> ttsEngineProvider, Provider<ISpeechEngine> speechEngineProvider,
      Provider<Context> contextProvider, Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.ttsEngineProvider = ttsEngineProvider;
    this.speechEngineProvider = speechEngineProvider;
    this.contextProvider = contextProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SpeechFacade get() {
    // The TTSEngine and ISpeechEngine providers are resolved before the Context because arguments
    // are evaluated left to right. None of them is cached here, so each call asks all of them
    // again.
    return provideSpeechFacade(module, ttsEngineProvider.get(), speechEngineProvider.get(), contextProvider.get(), daoSessionProvider, sharedHelperProvider.get());
  }

  public static AppModule_ProvideSpeechFacadeFactory create(AppModule module,
      Provider<TTSEngine> ttsEngineProvider, Provider<ISpeechEngine> speechEngineProvider,
      Provider<Context> contextProvider, Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AppModule_ProvideSpeechFacadeFactory(module, ttsEngineProvider, speechEngineProvider, contextProvider, daoSessionProvider, sharedHelperProvider);
  }

  public static SpeechFacade provideSpeechFacade(AppModule instance, TTSEngine ttsEngine,
      ISpeechEngine speechEngine, Context context, Provider<DaoSession> daoSession,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSpeechFacade(ttsEngine, speechEngine, context, daoSession, sharedHelper));
  }
}
