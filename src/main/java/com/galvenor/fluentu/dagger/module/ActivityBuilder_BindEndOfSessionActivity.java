/*
 * Registers EndOfSessionActivity for dagger.android; the activity is injected through a
 * subcomponent built from LearnModeModule and the parent component's graph.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindEndOfSessionActivity {
  private ActivityBuilder_BindEndOfSessionActivity() {}

  /**
   * DispatchingAndroidInjector finds this entry by EndOfSessionActivity's class, then calls the
   * factory to build a new subcomponent that injects the activity.
   */
  @Binds
  @IntoMap
  @ClassKey(EndOfSessionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EndOfSessionActivitySubcomponent.Factory builder);

  @Subcomponent(modules = LearnModeModule.class)
  public interface EndOfSessionActivitySubcomponent extends AndroidInjector<EndOfSessionActivity> {
    /**
     * The factory takes the activity instance as its only input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EndOfSessionActivity> {}
  }
}
