/*
 * Fills the dependency fields of a CaptionsPlaybackPresenter. The constructor builds ApiClient,
 * DaoSession and RxBus providers over AppComponent. It joins the ApiClient and RxBus providers in
 * a DelegatingProvider and hands all four providers to a SessionPresenterFactory. injectMembers
 * then sets four fields from AppComponent and three from the application's ApplicationComponent.
 * It sets pointsInteractor as a lazy view of that factory.
 */
package app.di;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.api.ApiClient;
import app.audio.CaptionsPlaybackPresenter;
import app.di2.DelegatingProvider;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.sync.ContentRemoteSource;
import app.sync.SessionPresenterFactory;

public final class SyncCaptionsInjector {
    public final AppComponent component;
    public DaoSessionProviderQ daoSessionProvider;
    public DelegatingProvider moduleProvider;
    public SessionPresenterFactory presenterFactory;

/**
 * initialize() must follow the component assignment, since every provider it creates captures that
 * field's value.
 */
@SuppressWarnings("unchecked")
public SyncCaptionsInjector(AppComponent component) {
    this.component = component;
    initialize();
}

@SuppressWarnings("unchecked")
private void initialize() {
    // The same provider instances are shared by the delegating provider and the presenter factory.
    ServiceProviderQ apiClientProvider = new ServiceProviderQ(component);
    this.daoSessionProvider = new DaoSessionProviderQ(component);
    EventBusProviderQ eventBusProvider = new EventBusProviderQ(component);
    this.moduleProvider = new DelegatingProvider(apiClientProvider, eventBusProvider);
    this.presenterFactory = new SessionPresenterFactory(
            apiClientProvider,
            daoSessionProvider,
            moduleProvider,
            eventBusProvider
    );
}

    /**
     * Each check throws NullPointerException at the first null accessor result, leaving the fields
     * assigned before it set and the rest untouched.
     */
    public void injectMembers(CaptionsPlaybackPresenter instance) {
        instance.syncInteractor = Preconditions.checkNotNullFromComponent(component.mSyncCaptionsInteractor());

        instance.appContext = Preconditions.checkNotNullFromComponent(component.provideApplicationContext());

        // DoubleCheck.lazy wraps the factory without calling it; the first get() on the Lazy runs
        // the factory and later calls return that same result.
        instance.pointsInteractor = DoubleCheck.lazy(presenterFactory);

        instance.wordRepo = Preconditions.checkNotNullFromComponent(component.apiClient());

        // The presenter's content, events and access fields are this generation's interactors,
        // which the application's graph provides.
        com.galvenor.fluentu.dagger.component.ApplicationComponent graph = com.galvenor.fluentu.FluentUApplication.getAppComponent();
        // The graph read above must already exist when injection runs; a null from
        // getAppComponent() would throw here, after the first four fields are set.
        instance.contentRepo = Preconditions.checkNotNullFromComponent(graph.getBestContentInteractor());

        instance.userSession = Preconditions.checkNotNullFromComponent(graph.eventsInteractor());

        instance.captionRepo = Preconditions.checkNotNullFromComponent(component.contentInteractor());

        instance.premiumChecker = Preconditions.checkNotNullFromComponent(graph.accessCheckInteractor());
    }

/**
 * The three nested providers each re-read their accessor from the component on every get() and
 * throw on a null result.
 */
public static final class EventBusProviderQ implements Provider {

    public final AppComponent component;

    public EventBusProviderQ(AppComponent component) {
        this.component = component;
    }

    @Override
    public final RxBus get() {
        return Preconditions.checkNotNullFromComponent(component.eventBus());
    }
}

public static final class DaoSessionProviderQ implements Provider {

    public final AppComponent component;

    public DaoSessionProviderQ(AppComponent component) {
        this.component = component;
    }

    @Override
    public final DaoSession get() {
        return Preconditions.checkNotNullFromComponent(component.daoSession());
    }
}

public static final class ServiceProviderQ implements Provider {
    public final AppComponent component;

    public ServiceProviderQ(AppComponent component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ApiClient get() {
        return Preconditions.checkNotNullFromComponent(component.apiClient());
    }
}

/**
 * Stores a component in a public field; SyncCaptionsInjector itself is built by passing the
 * component to its constructor.
 */
public static final class Builder {
public AppComponent component;

// The argument is ignored.
public Builder(int unused) {
        this();
        }

private Builder() {
        }

        }
    }
