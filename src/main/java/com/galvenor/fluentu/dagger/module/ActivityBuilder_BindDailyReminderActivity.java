/*
 * Registers SelectDailyReminderActivity with a subcomponent that installs SettingsModule. The
 * holder's name follows bindDailyReminderActivity rather than the activity's own name.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindDailyReminderActivity {
  private ActivityBuilder_BindDailyReminderActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SelectDailyReminderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectDailyReminderActivitySubcomponent.Factory builder);

  /**
   * The subcomponent sees SettingsModule plus every binding of the enclosing component.
   */
  @Subcomponent(modules = SettingsModule.class)
  public interface SelectDailyReminderActivitySubcomponent
      extends AndroidInjector<SelectDailyReminderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectDailyReminderActivity> {}
  }
}
