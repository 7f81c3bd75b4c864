/*
 * Reads the SettingsInteractor from the component's syncSettingsInteractor() on every get(),
 * keeping no copy, and throws NullPointerException when that accessor returns null.
 */
package app.di;

import data.api.SettingsInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderK1 implements Provider {

    public final AppComponent component;

    public ProviderK1(AppComponent component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final SettingsInteractor get() {
        return Preconditions.checkNotNullFromComponent(component.syncSettingsInteractor());
    }
}
