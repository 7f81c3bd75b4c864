/*
 * Binds the start and splash presenter interfaces to their implementations, so that requests for
 * the interfaces are satisfied by the concrete classes.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.start.SplashPresenter;
import com.galvenor.fluentu.ui.start.SplashPresenterImpl;
import com.galvenor.fluentu.ui.start.StartPresenter;
import com.galvenor.fluentu.ui.start.StartPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StartModule {

    @Binds
    public abstract StartPresenter provideStartPresenter(StartPresenterImpl startPresenterImpl);

    /**
     * The binding is resolved by its SplashPresenter return type and SplashPresenterImpl
     * parameter, not by the method name.
     */
    @Binds
    public abstract SplashPresenter provideStartEmptyPresenter(SplashPresenterImpl splashPresenterImpl);

}
