/*
 * Dagger members injector that gives DailyGoalActivity its presenter and tooltip manager.
 * injectMembers fetches one value from each stored provider, presenter first, and writes it
 * through the static inject methods, which can also be called on their own.
 */
package com.galvenor.fluentu.ui.daily_goal;

import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyGoalActivity_MembersInjector implements MembersInjector<DailyGoalActivity> {
    private final Provider<DailyGoalPresenter> presenterProvider;
    private final Provider<ITooltipManager> tooltipManagerProvider;

    public DailyGoalActivity_MembersInjector(Provider<DailyGoalPresenter> presenterProvider, Provider<ITooltipManager> tooltipManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.tooltipManagerProvider = tooltipManagerProvider;
    }

    public static MembersInjector<DailyGoalActivity> create(Provider<DailyGoalPresenter> presenterProvider, Provider<ITooltipManager> tooltipManagerProvider) {
        return new DailyGoalActivity_MembersInjector(presenterProvider, tooltipManagerProvider);
    }

    @Override
    public void injectMembers(DailyGoalActivity instance) {
        // The presenter is assigned before the tooltip manager; if the presenter provider throws,
        // the tooltip manager stays unset.
        injectPresenter(instance, presenterProvider.get());
        injectTooltipManager(instance, tooltipManagerProvider.get());
    }

    /**
     * These are direct field writes, so both fields must be visible within this package.
     */
    public static void injectPresenter(DailyGoalActivity instance, DailyGoalPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTooltipManager(DailyGoalActivity instance, ITooltipManager tooltipManager) {
        instance.tooltipManager = tooltipManager;
    }
}
