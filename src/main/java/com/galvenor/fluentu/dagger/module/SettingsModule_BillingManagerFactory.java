/*
 * Lets Dagger obtain an IBillingManager from SettingsModule. get() pulls a Context from its
 * provider and calls the module's billingManager, which builds a new BillingManager each time.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.ui.pricing.IBillingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_BillingManagerFactory implements Factory<IBillingManager> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_BillingManagerFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IBillingManager get() {
    return billingManager(module, contextProvider.get());
  }

  public static SettingsModule_BillingManagerFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_BillingManagerFactory(module, contextProvider);
  }

  public static IBillingManager billingManager(SettingsModule instance, Context context) {
    // A null return from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.billingManager(context));
  }
}
