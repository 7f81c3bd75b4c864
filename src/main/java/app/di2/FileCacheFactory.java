package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;

import audio.AudioPlayer;
import audio.SpeechPlayer;
import audio.TtsEngine;

import javax.inject.Provider;

/**
 * Builds a SpeechPlayer through AppModule.provideTtsBridge on every get call.
 */
public final class FileCacheFactory implements Factory {

  public final AppModule module;
  public final Provider<TtsEngine> storeProvider;
  public final Provider<AudioPlayer> parserProvider;
  public final Provider<Context> contextProvider;
  public final Provider<DaoSession> sessionProvider;

  public FileCacheFactory(
      AppModule module, Provider<TtsEngine> storeProvider, Provider<AudioPlayer> parserProvider, Provider<Context> contextProvider, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.parserProvider = parserProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    // The DaoSession provider is passed unresolved and last; the TtsEngine, AudioPlayer and
    // Context are resolved now.
    SpeechPlayer player = module.provideTtsBridge(storeProvider.get(), parserProvider.get(), contextProvider.get(), sessionProvider);
    Preconditions.checkNotNullFromProvides(player);
    return player;
  }
}
