package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

import app.api.ApiClient;

import audio.AudioPlayer;
import audio.AudioStorage;

import com.galvenor.fluentu.db.room.AppRoomDatabase;

import javax.inject.Provider;

/**
 * Builds an AudioPlayer through AppModule.provideTranscriptStore on every get call.
 */
public final class CaptionFactory implements Factory {

  public final AppModule module;
  public final Provider<ApiClient> userProvider;
  public final Provider<AppRoomDatabase> roomProvider;
  public final Provider<AudioStorage> parserProvider;
  public final Provider<Context> contextProvider;

  public CaptionFactory(
      AppModule module, Provider<ApiClient> userProvider, Provider<AppRoomDatabase> roomProvider, Provider<AudioStorage> parserProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.roomProvider = roomProvider;
    this.parserProvider = parserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // All four dependencies are resolved here, in the order ApiClient, AppRoomDatabase,
    // AudioStorage, Context.
    AudioPlayer player = module.provideTranscriptStore(userProvider.get(), roomProvider.get(), parserProvider.get(), contextProvider.get());
    Preconditions.checkNotNullFromProvides(player);
    return player;
  }
}
