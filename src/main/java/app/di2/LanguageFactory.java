package app.di2;

import inject.NullChecks;
import inject.ObjectSupplier;

public final class LanguageFactory implements ObjectSupplier {
    public final NetworkModule networkModule;

    public LanguageFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        String language = networkModule.provideLanguage();
        NullChecks.checkNotNull(language);
        return language;
    }
}
