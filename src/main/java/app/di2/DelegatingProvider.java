package app.di2;

import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

import app.sync.AccessTokenLoader;
import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * One class serving two bindings, chosen by kind, which the constructor used fixes.
 */
public final class DelegatingProvider implements Provider {
    public final int kind;
    public final Provider first;
    public final Object second;

    public DelegatingProvider(
     Provider first,
     Provider second) {
        // Two providers: kind 1 builds an AccessTokenLoader from an ApiClient and an RxBus.
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public DelegatingProvider(
     ObveNiaModule second,
     Provider first) {
        // Module plus DAO session provider: kind 0 supplies character mappings.
        this.kind = 0;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object get() {
        Object provided;

        // kind 0 provides the character mappings, any other kind an access token loader
        switch (kind) {
            case 0: {
                provided = ((ObveNiaModule) second).provideCharacterMappings((DaoSession) first.get());
                Preconditions.checkNotNull(provided);
                break;
            }
            default: {
                ApiClient baseMock = (ApiClient) first.get();
                // second holds a Provider in this kind, a ObveNiaModule in kind 0; the cast
                // depends on which constructor was used.
                RxBus syncCache = (RxBus) ((Provider) second).get();
                provided = new AccessTokenLoader(baseMock, syncCache);
                break;
            }
        }
        return provided;
    }
}
