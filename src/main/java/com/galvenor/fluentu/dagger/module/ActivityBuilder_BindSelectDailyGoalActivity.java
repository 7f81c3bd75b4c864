/*
 * Registers SelectDailyGoalActivity in dagger.android's injector map. When the activity asks for
 * injection, its factory builds a subcomponent from SettingsModule and the installing component
 * for that one instance and fills the activity's @Inject fields.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSelectDailyGoalActivity {
  private ActivityBuilder_BindSelectDailyGoalActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SelectDailyGoalActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectDailyGoalActivitySubcomponent.Factory factory);

  /**
   * A new subcomponent is made on every injection, so objects created from its bindings are not
   * shared with another SelectDailyGoalActivity.
   */
  @Subcomponent(modules = SettingsModule.class)
  public interface SelectDailyGoalActivitySubcomponent extends AndroidInjector<SelectDailyGoalActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectDailyGoalActivity> {}
  }
}
