package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

import app.stats.UserSettings;

/**
 * Builds a UserSettings from a DaoSession resolved on each call.
 */
public final class MapperFactory implements Factory {

  public final AppModule module;
  public final Provider<DaoSession> sessionProvider;

  public MapperFactory(AppModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    UserSettings settings = module.provideUserSettings(sessionProvider.get());
    Preconditions.checkNotNullFromProvides(settings);
    return settings;
  }
}
