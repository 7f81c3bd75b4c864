package app.di2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent factory; the bound instance becomes available to the injector it returns.
 */
@Subcomponent.Factory
public interface ProviderSubcomponentFactory
    extends AndroidInjector.Factory {

  @Override
  AndroidInjector create(@BindsInstance Object instance);
}
