/*
 * Binds the two daily-goal presenter interfaces to their implementations, so anything that injects
 * AchievementsPresenter or DailyGoalPresenter gets the matching Impl class; these abstract methods
 * have no body and are never called directly.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.daily_goal.AchievementsPresenter;
import com.galvenor.fluentu.ui.daily_goal.AchievementsPresenterImpl;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalPresenter;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalPresenterImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Module for daily goal presenters
 */
@Module
public abstract class DailyGoalModule {
    @Binds
    public abstract AchievementsPresenter provideAchievmentsPresenter(AchievementsPresenterImpl presenterImpl);

    @Binds
    public abstract DailyGoalPresenter provideDailyGoalPresenter(DailyGoalPresenterImpl presenterImpl);


}
