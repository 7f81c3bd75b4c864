package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.pricing.BillingManager;

/**
 * Builds a BillingManager from ServiceModule2, which returns a new instance on each call.
 */
public final class StatsTrackerFactory implements Factory {

  public final ServiceModule2 module;

  public StatsTrackerFactory(ServiceModule2 module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    BillingManager client = module.provideStatsTracker();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
