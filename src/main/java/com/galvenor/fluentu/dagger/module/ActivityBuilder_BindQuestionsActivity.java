/*
 * Registers the dagger.android injector for QuestionsActivity. Dagger implements the abstract
 * @Binds method, so the subcomponent factory is stored under QuestionsActivity.class, and
 * injection draws on SettingsModule plus the installing component.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindQuestionsActivity {
  private ActivityBuilder_BindQuestionsActivity() {}

  /**
   * The key must be the exact runtime class of the injected object; a subclass of
   * QuestionsActivity finds nothing here.
   */
  @Binds
  @IntoMap
  @ClassKey(QuestionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuestionsActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SettingsModule.class)
  public interface QuestionsActivitySubcomponent extends AndroidInjector<QuestionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuestionsActivity> {}
  }
}
