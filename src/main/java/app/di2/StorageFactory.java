package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import app.sync.VisitorHashListener;

import audio.AudioStore;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.room.AppRoomDatabase;

import javax.inject.Provider;

/**
 * Provides one of three bindings chosen by caseId; module and the types the two providers yield
 * must match the case.
 */
public final class StorageFactory implements Factory {

  // Selects which of the three bindings this factory provides.
  public final int caseId;
  public final Object module;
  public final Provider userProvider;
  public final Provider contextProvider;

  public StorageFactory(Object module, Provider userProvider, Provider contextProvider, int caseId) {
    this.caseId = caseId;
    this.module = module;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0:
        {
          // Case 0 expects a ServiceModule, an ApiClient and a Context.
          VisitorHashListener listener = ((ServiceModule) module).provideAuthHelper((ApiClient) userProvider.get(), (Context) contextProvider.get());
          Preconditions.checkNotNullFromProvides(listener);
          return listener;
        }
      case 1:
        {
          // Case 1 expects a ServiceModule, an ApiClient and an RxBus from contextProvider despite
          // its name.
          AccessTokenLoader loader = ((ServiceModule) module).provideProfileRepository((ApiClient) userProvider.get(), (RxBus) contextProvider.get());
          Preconditions.checkNotNullFromProvides(loader);
          return loader;
        }
      default:
        {
          // Any other caseId expects an AppModule, with userProvider yielding an AppRoomDatabase.
          AudioStore store = ((AppModule) module).provideContentStorage((AppRoomDatabase) userProvider.get(), (Context) contextProvider.get());
          Preconditions.checkNotNullFromProvides(store);
          return store;
        }
    }
  }
}
