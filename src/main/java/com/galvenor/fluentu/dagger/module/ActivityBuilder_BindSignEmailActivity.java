/*
 * Lets dagger.android inject SignEmailActivity by putting this subcomponent's factory into the
 * class-keyed injector map. The subcomponent installs SignUpModule, the same module the
 * sign-password subcomponent installs.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSignEmailActivity {
    private ActivityBuilder_BindSignEmailActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SignEmailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignEmailActivitySubcomponent.Factory factory);

    /**
     * Each create call on this factory builds a new subcomponent, so unscoped SignUpModule
     * bindings are made afresh for every injected activity.
     */
    @Subcomponent(modules = SignUpModule.class)
    public interface SignEmailActivitySubcomponent extends AndroidInjector<SignEmailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignEmailActivity> {
        }
    }

}
