package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

import com.galvenor.fluentu.db.room.AppRoomDatabase;

import javax.inject.Provider;

/**
 * Provides one of two bindings chosen by caseId: case 0 builds an AppRoomDatabase from AppModule,
 * any other value builds the database name String from DatabaseModule.
 */
public final class RoomDatabaseFactory implements Factory {

  // Selects which of the two bindings this factory provides.
  public final int caseId;
  public final Object module;
  public final Provider contextProvider;

  public RoomDatabaseFactory(Object module, Provider contextProvider, int caseId) {
    this.caseId = caseId;
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0:
        {
          AppRoomDatabase database = ((AppModule) module).provideAppDatabase((Context) contextProvider.get());
          Preconditions.checkNotNullFromProvides(database);
          return database;
        }
      default:
        {
          // Every caseId other than 0 lands here, so module must be a DatabaseModule.
          String name = ((DatabaseModule) module).provideDatabaseName((Context) contextProvider.get());
          Preconditions.checkNotNullFromProvides(name);
          return name;
        }
    }
  }
}
