/*
 * Adds PricingActivity to the class-keyed injector map. When it asks for injection, a subcomponent
 * built from PricingModule and the parent graph fills its @Inject fields.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.pricing.PricingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPricingActivity {
  private ActivityBuilder_BindPricingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PricingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PricingActivitySubcomponent.Factory factory);

  @Subcomponent(modules = PricingModule.class)
  public interface PricingActivitySubcomponent extends AndroidInjector<PricingActivity> {
    /**
     * create(activity) binds the activity instance into the subcomponent for PricingModule
     * providers to use.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PricingActivity> {}
  }
}
