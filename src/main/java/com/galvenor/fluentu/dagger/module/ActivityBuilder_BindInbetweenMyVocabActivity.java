/*
 * Registers InbetweenMyVocabActivity in dagger.android's class-keyed injector map. Its
 * subcomponent installs InbetweenModule, and every injection builds a fresh subcomponent for that
 * single activity instance.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.class)
public abstract class ActivityBuilder_BindInbetweenMyVocabActivity {
  private ActivityBuilder_BindInbetweenMyVocabActivity() {}

  /**
   * The key is the exact runtime class, so a subclass of InbetweenMyVocabActivity needs an entry
   * of its own to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(InbetweenMyVocabActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InbetweenMyVocabActivitySubcomponent.Factory factory);

  @Subcomponent(modules = InbetweenModule.class)
  public interface InbetweenMyVocabActivitySubcomponent extends AndroidInjector<InbetweenMyVocabActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InbetweenMyVocabActivity> {}
  }
}
