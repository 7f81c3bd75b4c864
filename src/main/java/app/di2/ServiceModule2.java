package app.di2;

import com.galvenor.fluentu.ui.review.IReviewAppPresenter;
import com.galvenor.fluentu.ui.review.ReviewAppPresenter;

import app.analytics.AnalyticsManager;

import app.help.HelpSearchPresenter;
import app.help.HelpSearchView;
import app.model.DailyGoalPresenter;
import app.model.DailyGoalPresenterImpl;
import app.notifications.NotificationsPresenter;
import app.pricing.BillingManager;
import app.pricing.BillingManagerImpl;
import settings.SettingsPresenter;
import settings.SettingsPresenterImpl;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ObreFenPresenter;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ObreFenPresenterImpl;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.Lazy;
import dagger.Provides;

import data.api.ContentRepository;
import data.api.OfflineStore;
import data.api.SettingsInteractor;

import javax.inject.Provider;

import com.galvenor.fluentu.ui.signup_flow.genres.ISelectGenresPresenter;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresPresenter;
import com.galvenor.fluentu.ui.signup_flow.questions.IQuestionPresenter;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionPresenter;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizPresenter;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizPresenterImpl;
import com.galvenor.fluentu.ui.signup_flow.reminder.IDailyReminderPresenter;
import com.galvenor.fluentu.ui.signup_flow.reminder.DailyReminderPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenterImpl;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesPresenter;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesPresenterImpl;
import com.galvenor.fluentu.utils.SharedHelper;

/**
 * Dagger module whose methods create a new instance on each call, since none carries a scope
 * annotation.
 */
@dagger.Module
public final class ServiceModule2 {

  @Provides
  public BillingManager provideStatsTracker() {
    return new BillingManagerImpl();
  }

  /**
   * Analytics comes in as Lazy, so the AnalyticsManager is built only when first used by the
   * presenter.
   */
  @Provides
  public ObreFenPresenter provideReviewScheduler(com.galvenor.fluentu.interactors.interfaces.SettingsInteractor settings, RxBus clock,
      Lazy<com.galvenor.fluentu.utils.analitycs.IAnaliticManager> analytics) {
    return new ObreFenPresenterImpl(settings, clock, analytics);
  }

  @Provides
  public IDailyReminderPresenter provideClock(SharedHelper sharedHelper) {
    return new DailyReminderPresenter(sharedHelper);
  }

  @Provides
  public HelpSearchView provideSettingsStore() {
    return new HelpSearchPresenter();
  }

  /**
   * Binds LessonMapper over a ContentRepository.
   */
  @Provides
  public ISelectGenresPresenter provideLessonMapper(com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor vocabRepository, SharedHelper sharedHelper) {
    return new SelectGenresPresenter(vocabRepository, sharedHelper);
  }

  /**
   * Both dependencies are resolved before the planner is built.
   */
  @Provides
  public IQuestionPresenter provideSessionPlanner(DaoSession daoSession, com.galvenor.fluentu.utils.analitycs.IAnaliticManager analytics, SharedHelper sharedHelper) {
    return new QuestionPresenter(daoSession, analytics, sharedHelper);
  }

  @Provides
  public IReviewAppPresenter provideAchievements() {
    return new ReviewAppPresenter();
  }

  @Provides
  public DailyGoalPresenter provideDailyGoalPresenter(SettingsInteractor settings, RxBus clock,
      AnalyticsManager analytics) {
    return new DailyGoalPresenterImpl(settings, clock, analytics);
  }

  @Provides
  public SelectLevelPresenter provideReminderScheduler(RxBus clock,
      com.galvenor.fluentu.interactors.interfaces.SettingsInteractor settings, com.galvenor.fluentu.utils.analitycs.IAnaliticManager analytics, SharedHelper sharedHelper) {
    return new SelectLevelPresenterImpl(clock, settings, analytics, sharedHelper);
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
  public SettingsQuestionsTypesPresenter provideUserStore(DaoSession daoSession, SharedHelper sharedHelper) {
    return new SettingsQuestionsTypesPresenterImpl(daoSession.getFUserDao(), sharedHelper);
  }

  @Provides
  public SettingsQuizPresenter provideSettingsQuizPresenter(DaoSession daoSession, SharedHelper sharedHelper) {
    return new SettingsQuizPresenterImpl(daoSession, sharedHelper);
  }
}
