/*
 * Provider that reads the host from NetworkModule.provideHost on every get, without caching, and
 * throws NullPointerException if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HostFactory implements Provider {
    public final NetworkModule networkModule;

    public HostFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        String host = networkModule.provideHost();
        Preconditions.checkNotNull(host);
        return host;
    }
}
