/*
 * Dagger members injector that fills the fragment's presenter field: injectMembers asks the stored
 * provider for one presenter and hands it to the static injectPresenter, which writes the field.
 */
package com.galvenor.fluentu.ui.daily_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsFragment_MembersInjector implements MembersInjector<AchievementsFragment> {
    private final Provider<AchievementsPresenter> presenterProvider;

    public AchievementsFragment_MembersInjector(Provider<AchievementsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AchievementsFragment> create(Provider<AchievementsPresenter> presenterProvider) {
        return new AchievementsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AchievementsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the field can be set without building an injector; the direct write means the
     * field cannot be private.
     */
    public static void injectPresenter(AchievementsFragment instance, AchievementsPresenter presenter) {
        instance.presenter = presenter;
    }
}
