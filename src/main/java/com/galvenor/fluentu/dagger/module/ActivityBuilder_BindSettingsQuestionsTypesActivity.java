/*
 * Adds SettingsQuestionsTypesActivity to the class-keyed map of injector factories. When the
 * activity asks for injection, DispatchingAndroidInjector finds this factory by its class, builds
 * a subcomponent from SettingsModule and the parent graph, and injects the activity.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingsQuestionsTypesActivity {
  private ActivityBuilder_BindSettingsQuestionsTypesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsQuestionsTypesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsQuestionsTypesActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SettingsModule.class)
  public interface SettingsQuestionsTypesActivitySubcomponent extends AndroidInjector<SettingsQuestionsTypesActivity> {
    /**
     * create(activity) binds the activity instance, so SettingsModule providers can receive
     * SettingsQuestionsTypesActivity as a parameter.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsQuestionsTypesActivity> {}
  }
}
