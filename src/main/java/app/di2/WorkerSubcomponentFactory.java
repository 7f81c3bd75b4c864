package app.di2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent.Factory
public interface WorkerSubcomponentFactory
    extends AndroidInjector.Factory {

  @Override
  AndroidInjector create(@BindsInstance Object instance);
}
