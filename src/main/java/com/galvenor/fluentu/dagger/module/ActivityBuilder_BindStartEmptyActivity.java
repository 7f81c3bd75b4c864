/*
 * Maps StartActivity's class to this subcomponent's factory so dagger.android can inject that
 * activity. The subcomponent installs StartModule, which the tab-host subcomponent also installs.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.start.StartActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent.class)
public abstract class ActivityBuilder_BindStartEmptyActivity {
    private ActivityBuilder_BindStartEmptyActivity() {
    }

    /**
     * The map key is StartActivity, so this is the entry used whenever a StartActivity is injected
     * through the dispatching injector.
     */
    @Binds
    @IntoMap
    @ClassKey(StartActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartActivitySubcomponent.Factory factory);

    @Subcomponent(modules = StartModule.class)
    public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StartActivity> {
        }
    }


}
