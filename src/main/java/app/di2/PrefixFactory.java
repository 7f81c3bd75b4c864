package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import okhttp3.OkHttpClient;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provides one of three bindings chosen by caseId: a String from AppModule, a Map from
 * ObveNiaModule, or an OkHttpClient from NetworkModule.
 */
public final class PrefixFactory implements Factory {

  // Selects which of the three bindings this factory provides.
  public final int caseId;
  public final Object module;
  public final Provider provider;

  public PrefixFactory(Object module, Provider provider, int caseId) {
    this.caseId = caseId;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0:
        {
          String deviceClass = ((AppModule) module).provideDeviceClass((Context) provider.get());
          Preconditions.checkNotNullFromProvides(deviceClass);
          return deviceClass;
        }
      case 1:
        {
          Map cases = ((ObveNiaModule) module).provideObveNiaCases((Context) provider.get());
          Preconditions.checkNotNullFromProvides(cases);
          return cases;
        }
      default:
        {
          // Every caseId other than 0 and 1 lands here, so provider must yield an RxBus.
          OkHttpClient client = ((NetworkModule) module).provideHttpClient((RxBus) provider.get());
          Preconditions.checkNotNullFromProvides(client);
          return client;
        }
    }
  }
}
