/*
 * Provides the dagger.android injector for DealsActivity through a subcomponent that installs
 * PricingModule, the module PricingActivity's injector also uses.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.deals.DealsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDealsActivity {
  private ActivityBuilder_BindDealsActivity() {}

  /**
   * This map entry is keyed by DealsActivity.class, and its value is this subcomponent's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(DealsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DealsActivitySubcomponent.Factory builder);

  @Subcomponent(modules = PricingModule.class)
  public interface DealsActivitySubcomponent extends AndroidInjector<DealsActivity> {
    /**
     * create() binds the DealsActivity instance so PricingModule can request it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DealsActivity> {}
  }
}
