package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.app.Application;
import android.content.Context;

import app.settings.LocalStore;

import javax.inject.Provider;

/**
 * Provides one of two bindings chosen by caseId: case 0 builds a Context from AppModule, any other
 * value builds a LocalStore from ServiceModule.
 */
public final class ContextFactory implements Factory {

  // Selects which of the two bindings this factory provides.
  public final int caseId;
  public final Object module;
  public final Provider provider;

  public ContextFactory(Object module, Factory provider, int caseId) {
    this.caseId = caseId;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0:
        {
          Context context = ((AppModule) module).provideAppContext((Application) provider.get());
          Preconditions.checkNotNullFromProvides(context);
          return context;
        }
      default:
        {
          // The provider itself is handed over, not its value, so it is not resolved here.
          LocalStore store = ((ServiceModule) module).provideLocalStore(provider);
          Preconditions.checkNotNullFromProvides(store);
          return store;
        }
    }
  }
}
