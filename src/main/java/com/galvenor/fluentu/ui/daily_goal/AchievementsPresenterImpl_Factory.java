/*
 * Dagger factory that builds an AchievementsPresenterImpl through its no-argument constructor and
 * then fills its five dependencies by field injection. get() creates the instance with
 * newInstance, takes one value from each stored provider and passes it to the matching static
 * setter of AchievementsPresenterImpl_MembersInjector. The presenter is therefore usable only
 * after get() returns. create is a static way to wire the providers without calling the
 * constructor.
 */
package com.galvenor.fluentu.ui.daily_goal;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsPresenterImpl_Factory implements Factory<AchievementsPresenterImpl> {
    private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<SettingsInteractor> settingsInteractorProvider;
    private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;
    private final Provider<SharedHelper> sharedHelperProvider;

    public AchievementsPresenterImpl_Factory(Provider<ImageUrlBuilder> imageUrlBuilderProvider, Provider<DaoSession> daoSessionProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<DailyGoalInteractor> dailyGoalInteractorProvider, Provider<SharedHelper> sharedHelperProvider) {
        this.imageUrlBuilderProvider = imageUrlBuilderProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
        this.sharedHelperProvider = sharedHelperProvider;
    }

    @Override
    public AchievementsPresenterImpl get() {
        // Construction and injection are split: newInstance gives a bare object whose injected
        // fields stay unset until the five calls below run.
        AchievementsPresenterImpl instance = newInstance();
        AchievementsPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
        AchievementsPresenterImpl_MembersInjector.injectDaoSession(instance, daoSessionProvider.get());
        AchievementsPresenterImpl_MembersInjector.injectSettingsInteractor(instance, settingsInteractorProvider.get());
        AchievementsPresenterImpl_MembersInjector.injectDailyGoalInteractor(instance, dailyGoalInteractorProvider.get());
        AchievementsPresenterImpl_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
        return instance;
    }

    /**
     * Each call returns a new factory. Each get() on it builds a new presenter, and whether the
     * injected dependencies are shared depends only on the providers.
     */
    public static AchievementsPresenterImpl_Factory create(Provider<ImageUrlBuilder> imageUrlBuilderProvider, Provider<DaoSession> daoSessionProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<DailyGoalInteractor> dailyGoalInteractorProvider, Provider<SharedHelper> sharedHelperProvider) {
        return new AchievementsPresenterImpl_Factory(imageUrlBuilderProvider, daoSessionProvider, settingsInteractorProvider, dailyGoalInteractorProvider, sharedHelperProvider);
    }

    /**
     * Builds with no dependencies; a caller using this directly must inject the fields itself, as
     * get() does.
     */
    public static AchievementsPresenterImpl newInstance() {
        return new AchievementsPresenterImpl();
    }
}
