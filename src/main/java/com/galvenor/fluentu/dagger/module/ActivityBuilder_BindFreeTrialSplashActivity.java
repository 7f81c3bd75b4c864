/*
 * Registers FreeTrialSplashActivity in dagger.android's injector map. Its subcomponent installs no
 * module of its own, so the activity's @Inject fields are met only by the installing component's
 * bindings and the activity instance itself.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.free_trial.FreeTrialSplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFreeTrialSplashActivity.FreeTrialSplashActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFreeTrialSplashActivity {
  /**
   * The constructor is private because Dagger only reads this class's annotations and its abstract
   * binding; nothing creates an instance.
   */
  private ActivityBuilder_BindFreeTrialSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FreeTrialSplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FreeTrialSplashActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface FreeTrialSplashActivitySubcomponent extends AndroidInjector<FreeTrialSplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreeTrialSplashActivity> {}
  }
}
