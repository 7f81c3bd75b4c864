package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.AnalyticsManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.util.DatabaseHelper;

import javax.inject.Provider;

/**
 * Provides one of two bindings chosen by caseId: case 0 builds an AnalyticsManager from AppModule,
 * any other value builds an SQLiteDatabase from DatabaseModule.
 */
public final class DatabaseFactory implements Factory {

  // Selects which of the two bindings this factory provides.
  public final int caseId;
  public final Object module;
  public final Provider provider;

  public DatabaseFactory(Object module, Factory provider, int caseId) {
    this.caseId = caseId;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0:
        {
          AnalyticsManager analytics = ((AppModule) module).provideNotifications((Context) provider.get());
          Preconditions.checkNotNullFromProvides(analytics);
          return analytics;
        }
      default:
        {
          // Every caseId other than 0 lands here, so module must be a DatabaseModule and provider
          // must yield a DatabaseHelper.
          SQLiteDatabase database = ((DatabaseModule) module).provideSQLiteDatabase((DatabaseHelper) provider.get());
          Preconditions.checkNotNullFromProvides(database);
          return database;
        }
    }
  }
}
