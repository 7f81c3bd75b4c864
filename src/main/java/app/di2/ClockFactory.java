package app.di2;

import bus.RxBus;

/**
 * Builds the RxBus returned by AppModule.provideCacheManager.
 */
public final class ClockFactory implements vu.b_2 {

  public final AppModule module;

  public ClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    RxBus bus = module.provideCacheManager();
    vu.e_2.e(bus);
    return bus;
  }
}
