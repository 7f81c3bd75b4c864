/*
 * Binds a dagger.android injector factory for ContentCompleteActivity whose subcomponent uses
 * ContentCompleteModule. Injecting the activity looks up this factory by class and builds that
 * subcomponent.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindContentCompleteActivity {
  private ActivityBuilder_BindContentCompleteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ContentCompleteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentCompleteActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ContentCompleteModule.class)
  public interface ContentCompleteActivitySubcomponent
      extends AndroidInjector<ContentCompleteActivity> {
    /**
     * AndroidInjector.Factory.create takes the activity as a bound instance, so
     * ContentCompleteModule can depend on ContentCompleteActivity directly.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentCompleteActivity> {}
  }
}
