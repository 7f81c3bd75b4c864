/*
 * Every call to get() yields a new FactoryT tied to the AppComponentImpl held here, so no two
 * callers share one.
 */
package app.di;

import javax.inject.Provider;

public final class ProviderJ implements Provider {

    public final AppComponentImpl component;

    public ProviderJ(AppComponentImpl component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object get() {
        return component.new FactoryT();
    }
}
