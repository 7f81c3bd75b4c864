/*
 * Tells Dagger to satisfy CheatModePresenter requests with CheatModePresenterImpl, which Dagger
 * must itself be able to construct.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenter;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CheatModeModule {

    @Binds
    public abstract CheatModePresenter provideCheatModePresenter(CheatModePresenterImpl cheatModePresenter);

}
