/*
 * Maps EndOfSessionMyVocabActivity to an injector factory whose subcomponent installs
 * LearnModeModule. The module is shared with the other end-of-session injectors, but the
 * subcomponent is not.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindEndOfSessionMyVocabActivity {
  private ActivityBuilder_BindEndOfSessionMyVocabActivity() {}

  /**
   * The map holds a provider of this factory, so a subcomponent is only created when an activity
   * of this class is actually injected.
   */
  @Binds
  @IntoMap
  @ClassKey(EndOfSessionMyVocabActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EndOfSessionMyVocabActivitySubcomponent.Factory builder);

  @Subcomponent(modules = LearnModeModule.class)
  public interface EndOfSessionMyVocabActivitySubcomponent
      extends AndroidInjector<EndOfSessionMyVocabActivity> {
    /**
     * Each create call returns a new subcomponent holding that activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EndOfSessionMyVocabActivity> {}
  }
}
