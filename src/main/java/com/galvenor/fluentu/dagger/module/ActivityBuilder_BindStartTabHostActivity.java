/*
 * Lets dagger.android inject StartTabHostActivity. The binding adds this subcomponent's factory to
 * the class-keyed injector map, and the subcomponent it builds installs StartModule to supply the
 * activity's fields.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.start.StartTabHostActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent.class)
public abstract class ActivityBuilder_BindStartTabHostActivity {
    private ActivityBuilder_BindStartTabHostActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(StartTabHostActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartTabHostActivitySubcomponent.Factory factory);

    /**
     * The StartActivity subcomponent also installs StartModule, so changes to that module affect
     * the bindings seen by both activities.
     */
    @Subcomponent(modules = StartModule.class)
    public interface StartTabHostActivitySubcomponent extends AndroidInjector<StartTabHostActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StartTabHostActivity> {
        }
    }


}
