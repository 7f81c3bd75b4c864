/*
 * Registers SettingsQuizActivity in dagger.android's class-keyed injector map. Each injection
 * builds a subcomponent from SettingsModule plus the installing component's bindings and fills the
 * activity's @Inject fields.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSettingsQuizActivity.SettingsQuizActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingsQuizActivity {
  private ActivityBuilder_BindSettingsQuizActivity() {}

  /**
   * The key is the exact class; a subclass of SettingsQuizActivity would need its own map entry to
   * be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsQuizActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsQuizActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SettingsModule.class)
  public interface SettingsQuizActivitySubcomponent extends AndroidInjector<SettingsQuizActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsQuizActivity> {}
  }
}
