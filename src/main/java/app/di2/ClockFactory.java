package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.galvenor.fluentu.utils.rxbus.RxBus;

/**
 * Builds the RxBus returned by AppModule.provideCacheManager.
 */
public final class ClockFactory implements Factory {

  public final AppModule module;

  public ClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    RxBus bus = module.provideCacheManager();
    Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }
}
