/*
 * Supplies the injector for ContentDetailActivity: a subcomponent that installs InbetweenModule,
 * registered in the class-keyed factory map.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindContentDetailActivity {
  /**
   * The class is never instantiated; Dagger only reads its annotations.
   */
  private ActivityBuilder_BindContentDetailActivity() {}

  /**
   * Without this map entry, injecting ContentDetailActivity through dagger.android fails at
   * runtime because no factory is bound for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentDetailActivitySubcomponent.Factory builder);

  @Subcomponent(modules = InbetweenModule.class)
  public interface ContentDetailActivitySubcomponent extends AndroidInjector<ContentDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentDetailActivity> {}
  }
}
