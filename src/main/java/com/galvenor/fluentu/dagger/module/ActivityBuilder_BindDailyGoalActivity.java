/*
 * Wires DailyGoalActivity into the dagger.android factory map, using a subcomponent built over
 * DailyGoalModule.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDailyGoalActivity {
  private ActivityBuilder_BindDailyGoalActivity() {}

  /**
   * The parameter type is the subcomponent's Factory; Dagger supplies it and exposes it under the
   * AndroidInjector.Factory<?> value type of the map.
   */
  @Binds
  @IntoMap
  @ClassKey(DailyGoalActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DailyGoalActivitySubcomponent.Factory builder);

  @Subcomponent(modules = DailyGoalModule.class)
  public interface DailyGoalActivitySubcomponent extends AndroidInjector<DailyGoalActivity> {
    /**
     * create() receives the activity being injected and makes it available to DailyGoalModule.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DailyGoalActivity> {}
  }
}
