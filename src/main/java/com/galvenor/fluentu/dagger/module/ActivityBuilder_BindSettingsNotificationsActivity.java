/*
 * Registers SettingsNotificationsActivity for dagger.android injection. The @Binds method places
 * its subcomponent factory in the class-keyed injector map. Each injection then creates a
 * subcomponent from SettingsModule and the installing component, bound to that activity instance.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingsNotificationsActivity {
  private ActivityBuilder_BindSettingsNotificationsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsNotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsNotificationsActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SettingsModule.class)
  public interface SettingsNotificationsActivitySubcomponent extends AndroidInjector<SettingsNotificationsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsNotificationsActivity> {}
  }
}
