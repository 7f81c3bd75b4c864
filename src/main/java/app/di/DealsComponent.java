/*
 * Builds ContentRemoteSource objects from values held by a parent AppComponent. The constructor
 * creates its providers once. Each provider asks the AppComponent again on every get() and throws
 * NullPointerException if the answer is null. createHandler fetches the API client and event bus
 * at once, passes on the DaoSession provider itself, and wraps the DelegatingProvider in a
 * DoubleCheck lazy. The Builder must receive an AppComponent before build() will create an
 * instance.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;

import javax.inject.Provider;

import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.di2.DelegatingProvider;
import app.sync.ContentRemoteSource;

public final class DealsComponent {
    /**
     * Source of every dependency; all providers below read through it on each request rather than
     * caching values.
     */
    public final AppComponent appComponent;
    public ObveNiaManagerProvider obveNiaManagerProvider;
    public DaoSessionProvider daoSessionProvider;
    public DelegatingProvider delegatingProvider;

    public DealsComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        obveNiaManagerProvider = new ObveNiaManagerProvider(appComponent);
        daoSessionProvider = new DaoSessionProvider(appComponent);
        AccountManagerProvider accountManagerProvider = new AccountManagerProvider(appComponent);
        PreferenceStoreProvider preferenceStoreProvider = new PreferenceStoreProvider(appComponent);
        // The DelegatingProvider gets the provider returning the API client first and the one
        // returning the event bus second.
        delegatingProvider = new DelegatingProvider(accountManagerProvider, preferenceStoreProvider);
    }

    public static Builder builder() {
        return new Builder(0);
    }

    public final ContentRemoteSource createHandler() {
        ApiClient apiClient = appComponent.apiClient();
        Preconditions.checkNotNullFromComponent(apiClient);
        DaoSessionProvider sessionProvider = daoSessionProvider;
        // A new lazy is made on each call, so each handler resolves the delegating provider at
        // most once, on its first get(), and then reuses that value.
        Lazy lazy = DoubleCheck.lazy(delegatingProvider);
        RxBus rxBus = appComponent.eventBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        return new ContentRemoteSource(apiClient, sessionProvider, lazy, rxBus);
    }

    public static final class PreferenceStoreProvider implements Provider {
        public final AppComponent appComponent;

        public PreferenceStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns the AppComponent's event bus, fetched anew on every call; null throws
         * NullPointerException.
         */
        @Override
        public final Object get() {
            RxBus rxBus = appComponent.eventBus();
            Preconditions.checkNotNullFromComponent(rxBus);
            return rxBus;
        }
    }

    public static final class AccountManagerProvider implements Provider {
        public final AppComponent appComponent;

        public AccountManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns the AppComponent's API client, fetched anew on every call; null throws
         * NullPointerException.
         */
        @Override
        public final Object get() {
            ApiClient apiClient = appComponent.apiClient();
            Preconditions.checkNotNullFromComponent(apiClient);
            return apiClient;
        }
    }

    public static final class DaoSessionProvider implements Provider {
        public final AppComponent appComponent;

        public DaoSessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            // Looked up on each get(), so callers holding this provider see whatever session the
            // component returns at that moment.
            DaoSession session = appComponent.daoSession();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
    }

    public static final class ObveNiaManagerProvider implements Provider {
        public final AppComponent appComponent;

        public ObveNiaManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ObveNiaManager manager = appComponent.obveNiaManager();
            Preconditions.checkNotNullFromComponent(manager);
            return manager;
        }
    }

    public static final class Builder {
        public AppComponent appComponent;

        /**
         * The int argument is ignored; builder() uses this constructor only to reach the private
         * no-argument one.
         */
        public Builder(int ignored) {
            this();
        }

        /**
         * Throws IllegalStateException when appComponent was never set, so no component is built
         * without a source.
         */
        public final DealsComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DealsComponent(appComponent);
        }

        private Builder() {}
    }
}
