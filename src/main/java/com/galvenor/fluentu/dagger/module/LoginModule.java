/*
 * Binds LoginPresenter to LoginPresenterImpl, which Dagger must itself be able to build.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.login_flow.LoginPresenter;
import com.galvenor.fluentu.ui.login_flow.LoginPresenterImpl;

import dagger.Binds;

@dagger.Module
public abstract class LoginModule {

    @Binds
    public abstract LoginPresenter provideLoginPresenter(LoginPresenterImpl loginPresenter);
}
