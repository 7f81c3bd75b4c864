/*
 * Sets the Context field of an existing BillingManagerImpl from a provider.
 * BillingManagerImpl_Factory also calls the static injectContext, so both paths assign the field
 * the same way.
 */
package com.galvenor.fluentu.ui.pricing;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingManagerImpl_MembersInjector implements MembersInjector<BillingManagerImpl> {
  private final Provider<Context> contextProvider;

  public BillingManagerImpl_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BillingManagerImpl> create(Provider<Context> contextProvider) {
    return new BillingManagerImpl_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BillingManagerImpl instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(BillingManagerImpl instance, Context context) {
    // A direct field assignment, so BillingManagerImpl.context must stay visible within this
    // package.
    instance.context = context;
  }
}
