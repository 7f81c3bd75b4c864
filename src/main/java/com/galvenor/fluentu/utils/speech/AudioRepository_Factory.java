/*
 * Supplies AudioRepository instances for Dagger injection. Each get() asks both providers for
 * their current values and constructs a new repository; this class caches nothing.
 */
package com.galvenor.fluentu.utils.speech;

import android.content.Context;

import com.galvenor.fluentu.db.room.AppRoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRepository_Factory implements Factory<AudioRepository> {
  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;
  private final Provider<Context> contextProvider;

  public AudioRepository_Factory(Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<Context> contextProvider) {
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioRepository get() {
    return newInstance(appRoomDatabaseProvider.get(), contextProvider.get());
  }

  public static AudioRepository_Factory create(
      Provider<AppRoomDatabase> appRoomDatabaseProvider, Provider<Context> contextProvider) {
    return new AudioRepository_Factory(appRoomDatabaseProvider, contextProvider);
  }

  /**
   * Builds a repository directly from given values without providers. The constructor creates the
   * fu_audio cache folder as a side effect.
   */
  public static AudioRepository newInstance(AppRoomDatabase appRoomDatabase, Context context) {
    return new AudioRepository(appRoomDatabase, context);
  }
}
