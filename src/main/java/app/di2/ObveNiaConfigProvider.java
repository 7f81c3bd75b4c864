/*
 * Dagger provider that resolves the current FUser on every get() and passes it to
 * ObveNiaModule.provideObveNiaConfig, which builds a fresh ObveNiaConfig each time.
 */
package app.di2;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;

import javax.inject.Provider;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ObveNiaConfigProvider implements Provider {
    public final ObveNiaModule module;
    public final Provider<FUser> userProvider;

    public ObveNiaConfigProvider(ObveNiaModule module, Provider<FUser> userProvider) {
        this.module = module;
        this.userProvider = userProvider;
    }

    @Override
    public final Object get() {
        ObveNiaConfig provided = module.provideObveNiaConfig(userProvider.get());
        // Throws NullPointerException here if the module ever returns null.
        Preconditions.checkNotNull(provided);
        return provided;
    }
}
