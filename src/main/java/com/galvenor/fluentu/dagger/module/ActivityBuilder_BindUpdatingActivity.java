/*
 * Lets dagger.android inject UpdatingActivity. The class-keyed map entry points to this
 * subcomponent's factory, and the subcomponent installs SyncModule, so the activity receives its
 * dependencies from that module and from the parent graph.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindUpdatingActivity {
    private ActivityBuilder_BindUpdatingActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(UpdatingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdatingActivitySubcomponent.Factory factory);

    /**
     * The injector calls create on this factory, passing the activity to be injected.
     */
    @Subcomponent(modules = SyncModule.class)
    public interface UpdatingActivitySubcomponent extends AndroidInjector<UpdatingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdatingActivity> {
        }
    }

}
