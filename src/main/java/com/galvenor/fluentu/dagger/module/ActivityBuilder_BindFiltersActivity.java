/*
 * Adds FiltersActivity to the class-keyed map of injector factories that dagger.android reads at
 * injection time. Each injection builds a subcomponent that combines SyncModule with what the
 * installing component provides.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFiltersActivity {
  private ActivityBuilder_BindFiltersActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FiltersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FiltersActivitySubcomponent.Factory factory);

  @Subcomponent(modules = SyncModule.class)
  public interface FiltersActivitySubcomponent extends AndroidInjector<FiltersActivity> {
    /**
     * create(activity) binds the activity instance into the subcomponent, so SyncModule providers
     * can take it as a parameter.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FiltersActivity> {}
  }
}
