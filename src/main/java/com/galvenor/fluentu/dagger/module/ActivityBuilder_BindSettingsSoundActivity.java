/*
 * Lets dagger.android inject SettingsSoundActivity. The binding adds this subcomponent's factory
 * to a map keyed by the activity class, and that factory builds a subcomponent with SettingsModule
 * that injects the activity's fields.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingsSoundActivity {
    private ActivityBuilder_BindSettingsSoundActivity() {
    }

    /**
     * This is a Binds rather than a Provides method, so it needs no body. The map key is the
     * activity class itself.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsSoundActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsSoundActivitySubcomponent.Factory factory);

    @Subcomponent(modules = SettingsModule.class)
    public interface SettingsSoundActivitySubcomponent extends AndroidInjector<SettingsSoundActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsSoundActivity> {
        }
    }


}
