/*
 * Builds the presenters for the settings screens and the signup flow, plus a billing manager, from
 * shared dependencies such as SharedHelper, DaoSession, RxBus and the interactors. Each @Provides
 * method constructs one implementation and returns it under its interface type. No method carries
 * a scope annotation, so Dagger calls the method again for every request and each injection point
 * gets its own object. The module keeps no state of its own.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.ui.pricing.BillingManager;
import com.galvenor.fluentu.ui.pricing.IBillingManager;
import com.galvenor.fluentu.ui.review.IReviewAppPresenter;
import com.galvenor.fluentu.ui.review.ReviewAppPresenter;
import com.galvenor.fluentu.ui.settings.SettingsPresenter;
import com.galvenor.fluentu.ui.settings.SettingsPresenterImpl;
import com.galvenor.fluentu.ui.settings.help.HelpPresenter;
import com.galvenor.fluentu.ui.settings.help.HelpPresenterImpl;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsPresenter;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsPresenterImpl;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesPresenter;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesPresenterImpl;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizPresenter;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizPresenterImpl;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ObreFenPresenter;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ObreFenPresenterImpl;
import com.galvenor.fluentu.ui.signup_flow.questions.IQuestionPresenter;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionPresenter;
import com.galvenor.fluentu.ui.signup_flow.reminder.DailyReminderPresenter;
import com.galvenor.fluentu.ui.signup_flow.reminder.IDailyReminderPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalPresenterImpl;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenterImpl;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Provider;

@dagger.Module
public final class SettingsModule {

    /**
     * Takes a Provider of DaoSession rather than a session, so the presenter can fetch a session
     * when it needs one instead of holding one fixed at construction.
     */
    @Provides
    public SettingsPresenter provideSettingsPresenter(Provider<DaoSession> daoSession,
                                                      SyncInteractor interactor,
                                                      SharedHelper helper){
        return new SettingsPresenterImpl(daoSession, interactor, helper);
    }

    /**
     * Wraps the injected Context in a new BillingManager on each request.
     */
    @Provides
    public IBillingManager billingManager(Context context){
        return new BillingManager(context);
    }

    /**
     * Hands the presenter only the DAO returned by getFUserDao, not the session itself, unlike the
     * question and quiz providers below, which pass the whole session.
     */
    @Provides
    public SettingsQuestionsTypesPresenter provideSettingsQuestionsTypesPresenter(DaoSession daoSession,
                                                                                  SharedHelper helper){
        return new SettingsQuestionsTypesPresenterImpl(daoSession.getFUserDao(), helper);
    }

    @Provides
    public SettingsNotificationsPresenter provideSettingsNotificationsPresenter(DailyGoalAlarmManager manager,
                                                                                SettingsInteractor interactor,
                                                                                SharedHelper sharedHelper){
        return new SettingsNotificationsPresenterImpl(manager, interactor, sharedHelper);
    }

    /**
     * Takes the same four collaborators as provideSelectDailyGoalPresenter, but in a different
     * argument order (bus first here, interactor first there), so check each constructor's
     * parameter order when editing.
     */
    @Provides
    public SelectLevelPresenter provideSelectLevelPresenter(RxBus rxBus,
                                                            SettingsInteractor interactor,
                                                            IAnaliticManager manager,
                                                            SharedHelper sharedHelper){
        return new SelectLevelPresenterImpl(rxBus, interactor, manager, sharedHelper);
    }

    /**
     * The analytics manager arrives as a Lazy, so it is created only when the presenter first asks
     * for it and is then reused by that presenter.
     */
    @Provides
    public ObreFenPresenter provideObreFenPresenter(SettingsInteractor interactor,
                                                              RxBus rxBus,
                                                              Lazy<IAnaliticManager> manager){
        return new ObreFenPresenterImpl(interactor, rxBus, manager);
    }

    @Provides
    public SelectDailyGoalPresenter provideSelectDailyGoalPresenter(SettingsInteractor interactor,
                                                                    RxBus bus,
                                                                    IAnaliticManager manager,
                                                                    SharedHelper sharedHelper){
        return new SelectDailyGoalPresenterImpl(interactor, bus, manager, sharedHelper);
    }

    @Provides
    public IDailyReminderPresenter provideDailyReminderPresenter(SharedHelper sharedHelper){
        return new DailyReminderPresenter(sharedHelper);
    }

    /**
     * Passes the whole DaoSession, together with the analytics manager and SharedHelper.
     */
    @Provides
    public IQuestionPresenter provideQuestionPresenter(DaoSession session,
                                                       IAnaliticManager manager,
                                                       SharedHelper sharedHelper){
        return new QuestionPresenter(session, manager, sharedHelper);
    }

    /**
     * Needs no dependencies, so each request simply gets a new HelpPresenterImpl; the review
     * presenter below works the same way.
     */
    @Provides
    public HelpPresenter provideHelpPresenter(){
        return new HelpPresenterImpl();
    }

    @Provides
    public IReviewAppPresenter provideReviewPresenter(){
        return new ReviewAppPresenter();
    }

    /**
     * Passes the full session and SharedHelper straight to the quiz settings presenter.
     */
    @Provides
    public SettingsQuizPresenter provideSettingsQuizPresenter(DaoSession daoSession, SharedHelper s){
        return new SettingsQuizPresenterImpl(daoSession, s);
    }
}
