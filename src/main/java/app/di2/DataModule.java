package app.di2;

import app.analytics.AnalyticsManager;

import android.content.Context;

import app.browse.filter.FilterContract;
import app.browse.filter.FilterPresenter;
import app.drawer.DrawerPresenter;
import app.drawer.DrawerPresenterImpl;
import app.startup.StartupPresenter;
import app.startup.StartupPresenterImpl;
import app.sync.RatingInteractor;
import app.ui.home.MenuPresenter;
import app.ui.home.MenuPresenterContract;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.Lazy;
import dagger.Provides;

import data.api.ContentRepository;
import data.api.OfflineStore;

/**
 * Dagger module whose methods create a new instance on each call, since none carries a scope
 * annotation.
 */
@dagger.Module
public final class DataModule {

  /**
   * Analytics comes in as Lazy, so the AnalyticsManager is built only when first used.
   */
  @Provides
  public DrawerPresenter provideDrawerPresenter(Lazy<AnalyticsManager> analytics,
      RatingInteractor ratings, ContentRepository content) {
    return new DrawerPresenterImpl(analytics, ratings, content);
  }

  @Provides
  public FilterContract provideFilterPresenter(DaoSession daoSession) {
    return new FilterPresenter(daoSession);
  }

  /**
   * Analytics comes in as Lazy, so the AnalyticsManager is built only when first used.
   */
  @Provides
  public MenuPresenterContract provideMenuPresenter(Lazy<AnalyticsManager> analytics,
      RatingInteractor ratings, ContentRepository vocabRepository) {
    return new MenuPresenter(analytics, ratings, vocabRepository);
  }

  @Provides
  public StartupPresenter provideStartupPresenter(OfflineStore offlineStore, RxBus clock,
      Context context, ContentRepository content) {
    return new StartupPresenterImpl(offlineStore, clock, context, content);
  }
}
