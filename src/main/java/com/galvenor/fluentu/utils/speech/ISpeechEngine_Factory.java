/*
 * Supplies ISpeechEngine instances for Dagger injection from four providers. Each get() asks every
 * provider for a value and constructs a new engine with its own MediaPlayer and failure set.
 */
package com.galvenor.fluentu.utils.speech;

import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ISpeechEngine_Factory implements Factory<ISpeechEngine> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private final Provider<AudioRepository> cacheAudioDataSourceProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ISpeechEngine_Factory(
      Provider<RestClient> restClientProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<AudioRepository> cacheAudioDataSourceProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.restClientProvider = restClientProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.cacheAudioDataSourceProvider = cacheAudioDataSourceProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ISpeechEngine get() {
    // Provider order must match the engine constructor: client, database, repository, helper.
    return newInstance(
        restClientProvider.get(),
        appRoomDatabaseProvider.get(),
        cacheAudioDataSourceProvider.get(),
        sharedHelperProvider.get());
  }

  public static ISpeechEngine_Factory create(
      Provider<RestClient> restClientProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<AudioRepository> cacheAudioDataSourceProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new ISpeechEngine_Factory(
        restClientProvider,
        appRoomDatabaseProvider,
        cacheAudioDataSourceProvider,
        sharedHelperProvider);
  }

  public static ISpeechEngine newInstance(
      RestClient restClient,
      AppRoomDatabase appRoomDatabase,
      AudioRepository cacheAudioDataSource,
      SharedHelper sharedHelper) {
    // Constructing an engine immediately creates a MediaPlayer, so each instance holds player
    // resources until stopPlay releases them.
    return new ISpeechEngine(restClient, appRoomDatabase, cacheAudioDataSource, sharedHelper);
  }
}
