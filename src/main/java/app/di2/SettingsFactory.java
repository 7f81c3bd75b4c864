package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

import app.stats.UserModel;
import app.stats.UserSettings;

/**
 * Builds a UserModel from a DaoSession and a UserSettings, both resolved on each call.
 */
public final class SettingsFactory implements Factory {

  public final AppModule module;
  public final Provider<DaoSession> sessionProvider;
  public final Provider<UserSettings> mapperProvider;

  public SettingsFactory(AppModule module, Provider<DaoSession> sessionProvider, Provider<UserSettings> mapperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final Object get() {
    UserModel model = module.provideUserModel(sessionProvider.get(), mapperProvider.get());
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
