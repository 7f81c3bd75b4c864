/*
 * Lets dagger.android inject SignPasswordActivity. The class-keyed map entry points to this
 * subcomponent's factory, which creates a subcomponent with SignUpModule that fills the activity's
 * injected fields.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSignPasswordActivity {
    private ActivityBuilder_BindSignPasswordActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SignPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignPasswordActivitySubcomponent.Factory factory);

    @Subcomponent(modules = SignUpModule.class)
    public interface SignPasswordActivitySubcomponent extends AndroidInjector<SignPasswordActivity> {
        /**
         * The Factory interface needs no methods of its own, because AndroidInjector.Factory
         * already declares create, taking the activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignPasswordActivity> {
        }
    }

}
