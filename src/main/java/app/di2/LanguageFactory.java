/*
 * Provider that fetches the user's language from NetworkModule.provideLanguage on every get,
 * uncached, throwing NullPointerException when the result is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguageFactory implements Provider {
    public final NetworkModule networkModule;

    public LanguageFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        String language = networkModule.provideLanguage();
        Preconditions.checkNotNull(language);
        return language;
    }
}
