/*
 * Supplies BillingManagerImpl for Dagger. get calls the no-argument constructor and then sets the
 * context field through BillingManagerImpl_MembersInjector, so each instance has its context
 * before it is returned.
 */
package com.galvenor.fluentu.ui.pricing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManagerImpl_Factory implements Factory<BillingManagerImpl> {
  private final Provider<Context> contextProvider;

  public BillingManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingManagerImpl get() {
    // A new manager is built on each get; whether it is shared depends on how the component scopes
    // this factory.
    BillingManagerImpl instance = newInstance();
    BillingManagerImpl_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static BillingManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new BillingManagerImpl_Factory(contextProvider);
  }

  public static BillingManagerImpl newInstance() {
    return new BillingManagerImpl();
  }
}
