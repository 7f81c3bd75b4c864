/*
 * Maps the two sign-up presenter interfaces to their concrete classes, so that an injection point
 * asking for an interface receives whatever Dagger supplies for the matching implementation type.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.signup.ISignEmailPresenter;
import com.galvenor.fluentu.ui.signup_flow.signup.ISignPassPresenter;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailPresenter;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPassPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignUpModule {
    /**
     * The method name plays no part in binding; only the return type and parameter type matter.
     */
    @Binds
    public abstract ISignEmailPresenter provideSignEmailPresenter(SignEmailPresenter signEmailPresenterImpl);

    @Binds
    public abstract ISignPassPresenter provideSignPassPresenter(SignPassPresenter signPassPresenterImpl);

}
