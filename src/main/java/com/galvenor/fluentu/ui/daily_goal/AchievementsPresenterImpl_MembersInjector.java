/*
 * Dagger members injector that sets five dependency fields on AchievementsPresenterImpl: image URL
 * builder, DAO session, settings interactor, daily goal interactor and shared helper. The instance
 * form stores one provider per field, and injectMembers fetches each value once and routes it
 * through the matching static inject method. AchievementsPresenterImpl_Factory calls the same
 * static methods after it constructs a presenter, so both paths share one set of field
 * assignments.
 */
package com.galvenor.fluentu.ui.daily_goal;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsPresenterImpl_MembersInjector implements MembersInjector<AchievementsPresenterImpl> {
    private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<SettingsInteractor> settingsInteractorProvider;
    private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;
    private final Provider<SharedHelper> sharedHelperProvider;

    /**
     * Providers are only stored here; no dependency is created until injectMembers runs.
     */
    public AchievementsPresenterImpl_MembersInjector(Provider<ImageUrlBuilder> imageUrlBuilderProvider, Provider<DaoSession> daoSessionProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<DailyGoalInteractor> dailyGoalInteractorProvider, Provider<SharedHelper> sharedHelperProvider) {
        this.imageUrlBuilderProvider = imageUrlBuilderProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
        this.sharedHelperProvider = sharedHelperProvider;
    }

    public static MembersInjector<AchievementsPresenterImpl> create(Provider<ImageUrlBuilder> imageUrlBuilderProvider, Provider<DaoSession> daoSessionProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<DailyGoalInteractor> dailyGoalInteractorProvider, Provider<SharedHelper> sharedHelperProvider) {
        return new AchievementsPresenterImpl_MembersInjector(imageUrlBuilderProvider, daoSessionProvider, settingsInteractorProvider, dailyGoalInteractorProvider, sharedHelperProvider);
    }

    @Override
    public void injectMembers(AchievementsPresenterImpl instance) {
        // Fields are filled in this order with one provider call each; if a provider throws, the
        // fields after it stay unset.
        injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
        injectDaoSession(instance, daoSessionProvider.get());
        injectSettingsInteractor(instance, settingsInteractorProvider.get());
        injectDailyGoalInteractor(instance, dailyGoalInteractorProvider.get());
        injectSharedHelper(instance, sharedHelperProvider.get());
    }

    /**
     * Each static setter writes the field directly, so the presenter's fields cannot be private; a
     * null argument is stored as given.
     */
    public static void injectImageUrlBuilder(AchievementsPresenterImpl instance, ImageUrlBuilder imageUrlBuilder) {
        instance.imageUrlBuilder = imageUrlBuilder;
    }

    public static void injectDaoSession(AchievementsPresenterImpl instance, DaoSession daoSession) {
        instance.daoSession = daoSession;
    }

    public static void injectSettingsInteractor(AchievementsPresenterImpl instance, SettingsInteractor settingsInteractor) {
        instance.settingsInteractor = settingsInteractor;
    }

    public static void injectDailyGoalInteractor(AchievementsPresenterImpl instance, DailyGoalInteractor dailyGoalInteractor) {
        instance.dailyGoalInteractor = dailyGoalInteractor;
    }

    public static void injectSharedHelper(AchievementsPresenterImpl instance, SharedHelper sharedHelper) {
        instance.sharedHelper = sharedHelper;
    }
}
