/*
 * Builds ContentRemoteSource and NotificationHelper instances from lookups on a parent
 * AppComponent. The constructor creates a DaoSession provider and a DelegatingProvider over two
 * per-call providers, each of which re-reads the AppComponent and throws on null. createHandler
 * combines eager lookups of the API client and event bus with the DaoSession provider and a
 * DoubleCheck lazy. createNotifier passes the application context and settings interactor to the
 * helper's constructor, then sets its context and preferences fields again from fresh lookups.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.Lazy;

import javax.inject.Provider;

import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.di2.DelegatingProvider;
import app.di2.ObveNiaModule2;
import app.tooltips.NotificationHelper;
import app.sync.ContentRemoteSource;
import data.api.SettingsInteractor;

/**
 * Deals module holding a ObveNiaModule2 plus providers over the parent AppComponent; the handler
 * wiring matches DealsComponent.
 */
public final class DealsModule {

    public final ObveNiaModule2 obveNiaModule2;
    public final AppComponent appComponent;
    public DaoSessionProvider daoSessionProvider;
    public DelegatingProvider delegatingProvider;

    public DealsModule(ObveNiaModule2 obveNiaModule2, AppComponent appComponent) {
        this.obveNiaModule2 = obveNiaModule2;
        this.appComponent = appComponent;
        this.daoSessionProvider = new DaoSessionProvider(appComponent);
        AccountManagerProvider accountManagerProvider = new AccountManagerProvider(appComponent);
        PreferenceStoreProvider preferenceStoreProvider = new PreferenceStoreProvider(appComponent);
        // The order is significant: the API-client provider comes first and the event-bus provider
        // second.
        this.delegatingProvider = new DelegatingProvider(accountManagerProvider, preferenceStoreProvider);
    }

    public final ContentRemoteSource createHandler() {
        ApiClient apiClient = appComponent.apiClient();
        Preconditions.checkNotNullFromComponent(apiClient);
        DaoSessionProvider sessionProvider = daoSessionProvider;
        // Each call makes its own lazy, so each handler resolves the delegating provider at most
        // once, on first use.
        Lazy lazy = DoubleCheck.lazy(delegatingProvider);
        RxBus rxBus = appComponent.eventBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        return new ContentRemoteSource(apiClient, sessionProvider, lazy, rxBus);
    }

    /**
     * Four component lookups happen here, each null-checked; a null context or settings interactor
     * throws NullPointerException before any helper is returned.
     */
    public final NotificationHelper createNotifier() {
        Context context = appComponent.provideApplicationContext();
        Preconditions.checkNotNullFromComponent(context);
        SettingsInteractor settings = appComponent.syncSettingsInteractor();
        Preconditions.checkNotNullFromComponent(settings);
        NotificationHelper notificationHelper = new NotificationHelper(context, settings);
        // After construction the helper's public context and preferences fields are assigned from
        // second lookups, so they hold what the component returns at this point, whatever the
        // constructor did with its arguments.
        Context context1 = appComponent.provideApplicationContext();
        Preconditions.checkNotNullFromComponent(context1);
        notificationHelper.context = context1;
        SettingsInteractor settings1 = appComponent.syncSettingsInteractor();
        Preconditions.checkNotNullFromComponent(settings1);
        notificationHelper.preferences = settings1;
        return notificationHelper;
    }

    public static final class Builder {
        public ObveNiaModule2 obveNiaModule2;
        public AppComponent appComponent;

        /**
         * The int argument is ignored; it only reaches the private no-argument constructor.
         */
        public Builder(int ignored) {
            this();
        }

        /**
         * A missing ObveNiaModule2 is defaulted, but a missing AppComponent is rejected, so only
         * the latter must be set.
         */
        public final DealsModule build() {
            if (obveNiaModule2 == null) {
                this.obveNiaModule2 = new ObveNiaModule2();
            }
            // Runs after the default is filled in; a null appComponent throws
            // IllegalStateException naming AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DealsModule(obveNiaModule2, appComponent);
        }

        private Builder() {}
    }

    public static final class DaoSessionProvider implements Provider {
        public final AppComponent appComponent;

        public DaoSessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Fetches the DaoSession from the component on every call instead of caching it.
         */
        @Override
        public final Object get() {
            DaoSession session = appComponent.daoSession();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
    }

    public static final class PreferenceStoreProvider implements Provider {
        public final AppComponent appComponent;

        public PreferenceStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns the component's event bus on each call, throwing if it is null.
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
         * Returns the component's API client on each call, throwing if it is null.
         */
        @Override
        public final Object get() {
            ApiClient apiClient = appComponent.apiClient();
            Preconditions.checkNotNullFromComponent(apiClient);
            return apiClient;
        }
    }
}
