package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

import com.galvenor.fluentu.utils.DailyGoalAlarmManager;

import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

/**
 * Provides one of two bindings chosen by caseId: case 0 builds a DailyGoalAlarmManager from
 * AppModule, any other value builds a DaoSession from DatabaseModule.
 */
public final class AppDbFactory implements Factory {

  // Selects which of the two bindings this factory provides.
  public final int caseId;
  public final Object module;
  public final Provider provider;

  public AppDbFactory(Object module, Factory provider, int caseId) {
    this.caseId = caseId;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0:
        {
          DailyGoalAlarmManager scheduler = ((AppModule) module).provideAppPreferences((Context) provider.get());
          Preconditions.checkNotNullFromProvides(scheduler);
          return scheduler;
        }
      default:
        {
          // Every caseId other than 0 lands here, so module must be a DatabaseModule and provider
          // must yield a DaoMaster.
          DaoSession session = ((DatabaseModule) module).provideDaoSession((DaoMaster) provider.get());
          Preconditions.checkNotNullFromProvides(session);
          return session;
        }
    }
  }
}
