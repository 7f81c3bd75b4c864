package app.di2;

import achievements.Achievements;
import achievements.AchievementsImpl;

import app.analytics.AnalyticsManager;

import app.help.HelpSearchPresenter;
import app.help.HelpSearchView;
import app.model.DailyGoalPresenter;
import app.model.DailyGoalPresenterImpl;
import app.notifications.NotificationsPresenter;
import app.pricing.BillingClient;
import app.pricing.BillingClientImpl;
import com.galvenor.fluentu.ui.settings.SettingsPresenter;
import app.settings.SettingsPresenterImpl;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import chinese.ChineseCharsPresenter;
import chinese.ChineseCharsPresenterImpl;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.Lazy;
import dagger.Provides;

import data.api.ContentRepository;
import data.api.OfflineStore;
import data.api.SettingsInteractor;

import javax.inject.Provider;

import lesson.LessonMapper;
import lesson.LessonMapperImpl;
import planner.SessionPlanner;
import planner.SessionPlannerImpl;
import quiz.SettingsQuizPresenter;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizPresenterImpl;
import reminder.ReminderPresenter;
import reminder.ReminderPresenterImpl;
import schedule.ReminderScheduler;
import schedule.ReminderSchedulerImpl;
import users.UserStore;
import users.UserStoreImpl;

/**
 * Dagger module whose methods create a new instance on each call, since none carries a scope
 * annotation.
 */
@dagger.Module
public final class ServiceModule2 {

  @Provides
  public BillingClient provideStatsTracker() {
    return new BillingClientImpl();
  }

  /**
   * Analytics comes in as Lazy, so the AnalyticsManager is built only when first used by the
   * presenter.
   */
  @Provides
  public ChineseCharsPresenter provideReviewScheduler(SettingsInteractor settings, RxBus clock,
      Lazy<AnalyticsManager> analytics) {
    return new ChineseCharsPresenterImpl(settings, clock, analytics);
  }

  @Provides
  public ReminderPresenter provideClock() {
    return new ReminderPresenterImpl();
  }

  @Provides
  public HelpSearchView provideSettingsStore() {
    return new HelpSearchPresenter();
  }

  /**
   * Binds LessonMapper over a ContentRepository.
   */
  @Provides
  public LessonMapper provideLessonMapper(ContentRepository vocabRepository) {
    return new LessonMapperImpl(vocabRepository);
  }

  /**
   * Both dependencies are resolved before the planner is built.
   */
  @Provides
  public SessionPlanner provideSessionPlanner(DaoSession daoSession, AnalyticsManager analytics) {
    return new SessionPlannerImpl(daoSession, analytics);
  }

  @Provides
  public Achievements provideAchievements() {
    return new AchievementsImpl();
  }

  @Provides
  public DailyGoalPresenter provideDailyGoalPresenter(SettingsInteractor settings, RxBus clock,
      AnalyticsManager analytics) {
    return new DailyGoalPresenterImpl(settings, clock, analytics);
  }

  @Provides
  public ReminderScheduler provideReminderScheduler(RxBus clock,
      SettingsInteractor settings, AnalyticsManager analytics) {
    return new ReminderSchedulerImpl(clock, settings, analytics);
  }

  @Provides
  public NotificationsPresenter provideNotificationsPresenter(DailyGoalAlarmManager scheduler,
      SettingsInteractor settings) {
    return new app.notifications.ReminderPresenter(scheduler, settings);
  }

  /**
   * The DaoSession comes in as a Provider, so the presenter can ask for a session later instead of
   * at construction.
   */
  @Provides
  public SettingsPresenter provideSettingsPresenter(Provider<DaoSession> provideDaoSession,
      OfflineStore offlineStore) {
    return new SettingsPresenterImpl(provideDaoSession, offlineStore);
  }

  /**
   * Only the FUserDao taken from the session reaches the store.
   */
  @Provides
  public UserStore provideUserStore(DaoSession daoSession) {
    return new UserStoreImpl(daoSession.getFUserDao());
  }

  @Provides
  public SettingsQuizPresenter provideSettingsQuizPresenter(DaoSession daoSession) {
    return new SettingsQuizPresenterImpl(daoSession);
  }
}
