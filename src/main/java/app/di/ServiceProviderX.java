/*
 * Supplies the ApiClient from the component each time get() runs, keeping no copy, and throws
 * through checkNotNullFromComponent on a null result.
 */
package app.di;

import app.api.ApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProviderX implements Provider {

    public final AppComponent component;

    public ServiceProviderX(AppComponent component) {
        this.component = component;
    }

    @Override
    public final ApiClient get() {
        return Preconditions.checkNotNullFromComponent(component.apiClient());
    }
}
