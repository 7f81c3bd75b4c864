package app.di2;

import app.pricing.BillingClient;

/**
 * Builds a BillingClient from ServiceModule2, which returns a new instance on each call.
 */
public final class StatsTrackerFactory implements vu.b_2 {

  public final ServiceModule2 module;

  public StatsTrackerFactory(ServiceModule2 module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    BillingClient client = module.provideStatsTracker();
    vu.e_2.e(client);
    return client;
  }
}
