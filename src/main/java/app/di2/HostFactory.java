package app.di2;

import inject.NullChecks;
import inject.ObjectSupplier;

public final class HostFactory implements ObjectSupplier {
    public final NetworkModule networkModule;

    public HostFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        String host = networkModule.provideHost();
        NullChecks.checkNotNull(host);
        return host;
    }
}
