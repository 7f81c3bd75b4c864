/*
 * Each get() builds a new FactoryD inner instance bound to the AppComponentImpl given at
 * construction, returned as Object.
 */
package app.di;

import javax.inject.Provider;

public final class ProviderA0 implements Provider {

    public final AppComponentImpl component;

    public ProviderA0(AppComponentImpl component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object get() {
        return component.new FactoryD();
    }
}
