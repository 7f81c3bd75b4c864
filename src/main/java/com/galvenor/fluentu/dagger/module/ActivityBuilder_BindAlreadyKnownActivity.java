/*
 * Registers AlreadyKnownActivity for dagger.android field injection, backed by a subcomponent that
 * draws on InbetweenModule and on the enclosing component.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAlreadyKnownActivity {
  private ActivityBuilder_BindAlreadyKnownActivity() {}

  /**
   * The class key makes DispatchingAndroidInjector pick this factory only when the object's
   * runtime class is exactly AlreadyKnownActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(AlreadyKnownActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlreadyKnownActivitySubcomponent.Factory builder);

  @Subcomponent(modules = InbetweenModule.class)
  public interface AlreadyKnownActivitySubcomponent extends AndroidInjector<AlreadyKnownActivity> {
    /**
     * create() binds the activity instance into the subcomponent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlreadyKnownActivity> {}
  }
}
