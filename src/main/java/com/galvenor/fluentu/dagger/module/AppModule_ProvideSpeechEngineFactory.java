/*
 * Builds an ISpeechEngine from a RestClient, an AppRoomDatabase, an AudioRepository and a
 * SharedHelper through AppModule.provideSpeechEngine. The constructor and create store only the
 * module and the four providers. get resolves all four and passes them to the static helper, which
 * also serves callers that already hold the instances. A null return from the module becomes a
 * NullPointerException in that helper, so get never returns null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.AudioRepository;
import com.galvenor.fluentu.utils.speech.ISpeechEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSpeechEngineFactory implements Factory<ISpeechEngine> {
  private final AppModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  /**
   * Supplies the AudioRepository that reaches the module as its cacheAudioDataSource argument.
   */
  private final Provider<AudioRepository> cacheAudioDataSourceProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AppModule_ProvideSpeechEngineFactory(AppModule module,
      Provider<RestClient> restClientProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<AudioRepository> cacheAudioDataSourceProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.cacheAudioDataSourceProvider = cacheAudioDataSourceProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ISpeechEngine get() {
    // The four providers are queried in argument order on every call. This factory keeps no
    // engine, so repeated calls ask the module for a new one each time.
    return provideSpeechEngine(module, restClientProvider.get(), appRoomDatabaseProvider.get(), cacheAudioDataSourceProvider.get(), sharedHelperProvider.get());
  }

  public static AppModule_ProvideSpeechEngineFactory create(AppModule module,
      Provider<RestClient> restClientProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<AudioRepository> cacheAudioDataSourceProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AppModule_ProvideSpeechEngineFactory(module, restClientProvider, appRoomDatabaseProvider, cacheAudioDataSourceProvider, sharedHelperProvider);
  }

  public static ISpeechEngine provideSpeechEngine(AppModule instance, RestClient restClient,
      AppRoomDatabase appRoomDatabase, AudioRepository cacheAudioDataSource,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSpeechEngine(restClient, appRoomDatabase, cacheAudioDataSource, sharedHelper));
  }
}
