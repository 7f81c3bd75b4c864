/*
 * Returns the event bus from AppComponent on every get() with no caching of its own; a null from
 * the component makes checkNotNullFromComponent throw.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.galvenor.fluentu.utils.rxbus.RxBus;

public final class ConfigProvider1 implements Provider {

    public final AppComponent component;

    public ConfigProvider1(AppComponent component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final RxBus get() {
        return Preconditions.checkNotNullFromComponent(component.eventBus());
    }
}
