/*
 * Makes InbetweenFlashcardActivity injectable through dagger.android. The @IntoMap binding stores
 * its subcomponent factory under the activity's class. On injection that factory builds a
 * subcomponent from InbetweenModule and the parent graph and fills the activity's @Inject fields.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.class)
public abstract class ActivityBuilder_BindInbetweenFlashcardActivity {
  private ActivityBuilder_BindInbetweenFlashcardActivity() {}

  /**
   * Two map entries with the same class key fail the Dagger build, so each activity class is
   * registered once.
   */
  @Binds
  @IntoMap
  @ClassKey(InbetweenFlashcardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InbetweenFlashcardActivitySubcomponent.Factory factory);

  @Subcomponent(modules = InbetweenModule.class)
  public interface InbetweenFlashcardActivitySubcomponent extends AndroidInjector<InbetweenFlashcardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InbetweenFlashcardActivity> {}
  }
}
