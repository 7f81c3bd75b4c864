/*
 * Holds a ServiceModule2 and an AppComponent and, once constructed, exposes a DaoSession provider
 * and a StatsTrackerFactory built over them through public fields.
 */
package app.di;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.di2.ServiceModule2;
import app.di2.StatsTrackerFactory;

@SuppressWarnings("ALL")
public final class AppModuleHolder {
  public final ServiceModule2 module;

  public final AppComponent component;

  public DaoSessionProvider daoSessionProvider;

  public StatsTrackerFactory moduleProvider;

  /**
   * initialize() runs after both fields are assigned because the two providers it creates capture
   * module and component.
   */
  public AppModuleHolder(ServiceModule2 module, AppComponent component) {

    this.module = module;
    this.component = component;
    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.daoSessionProvider = new DaoSessionProvider(this.component);
    this.moduleProvider = new StatsTrackerFactory(module);
  }

  public static Builder builder() {
    return new Builder(0);
  }

  /**
   * Calls the component on every get() and throws NullPointerException if it returns null; as a
   * raw Provider, it narrows get() to DaoSession.
   */
  public static final class DaoSessionProvider implements Provider {
    public final AppComponent component;

    public DaoSessionProvider(AppComponent component) {
      this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final DaoSession get() {
      return Preconditions.checkNotNullFromComponent(component.daoSession());
    }
  }

  public static final class Builder {
    public ServiceModule2 module;

    public AppComponent component;

    // The argument is ignored.
    public Builder(int unused) {
      this();
    }

    /**
     * Only module is defaulted; a component left null makes checkBuilderRequirement throw before
     * any holder is created.
     */
    public AppModuleHolder build() {
      if (module == null) {
        this.module = new ServiceModule2();
      }
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new AppModuleHolder(
          module, component);
    }

    private Builder() {
    }
  }
}
