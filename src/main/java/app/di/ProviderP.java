/*
 * Returns a fresh FactoryL0, created as an inner object of the stored AppComponentImpl, on every
 * get(); nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public final class ProviderP implements Provider {

    public final AppComponentImpl component;

    public ProviderP(AppComponentImpl component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object get() {
        return component.new FactoryL0();
    }
}
