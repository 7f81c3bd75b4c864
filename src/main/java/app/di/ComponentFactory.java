/*
 * Builds a BrowsePresenter by passing a RepositoryModule the DaoSession provider plus dependencies
 * read from AppComponent. The constructor stores module and component, then creates the session
 * provider. create() passes that provider directly and also wraps it in a new LocalStore. Builder
 * defaults the module and requires a component.
 */
package app.di;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.browse.BrowsePresenter;
import app.di2.RepositoryModule;
import app.settings.LocalStore;
import app.sync.LanguageParamsUpdater;

public final class ComponentFactory {
    public final RepositoryModule module;
    public final AppComponent component;
    public DaoSessionProviderR daoSessionProvider;

@SuppressWarnings("unchecked")
public ComponentFactory(RepositoryModule module, AppComponent component) {
        this.module = module;
        this.component = component;
        initialize();
        }

@SuppressWarnings("unchecked")
private void initialize() {
        this.daoSessionProvider = new DaoSessionProviderR(this.component);
        }

public static Builder builder() {
        return new Builder(0);
        }

/**
 * Arguments are evaluated left to right, so a null from any component accessor throws before
 * provideTypedRepository runs, and a null from that method throws afterwards through
 * checkNotNullFromProvides. Each call builds a fresh LocalStore and LanguageParamsUpdater and
 * re-reads every accessor. The argument order must match the module method's parameters.
 */
public BrowsePresenter create() {
        return Preconditions.checkNotNullFromProvides(
        module.provideTypedRepository(
            daoSessionProvider,
            Preconditions.checkNotNullFromComponent(component.eventBus()),
            Preconditions.checkNotNullFromComponent(component.videoListQuery()),
            Preconditions.checkNotNullFromComponent(component.audioContentRepository()),
            Preconditions.checkNotNullFromComponent(component.contentListLoader()),
            Preconditions.checkNotNullFromComponent(component.flashcardListRepository()),
            new LocalStore(daoSessionProvider),
            Preconditions.checkNotNullFromComponent(component.progressManager()),
            Preconditions.checkNotNullFromComponent(component.contentInteractor()),
            Preconditions.checkNotNullFromComponent(component.lessonStore()),
            Preconditions.checkNotNullFromComponent(component.userStatus()),
            new LanguageParamsUpdater(
            Preconditions.checkNotNullFromComponent(component.analyticsTracker()),
            Preconditions.checkNotNullFromComponent(component.daoSession())),
            Preconditions.checkNotNullFromComponent(component.syncSettingsInteractor())));
        }

/**
 * Unlike the raw providers elsewhere in the package, this one is typed Provider<DaoSession>; get()
 * still asks the component on every call and throws on null.
 */
public static final class DaoSessionProviderR implements Provider<DaoSession> {

    public final AppComponent component;

    public DaoSessionProviderR(AppComponent component) {
        this.component = component;
    }

    @Override
    public final DaoSession get() {
        return Preconditions.checkNotNullFromComponent(component.daoSession());
    }
}

public static final class Builder {
public RepositoryModule module;

public AppComponent component;

// The argument is ignored.
public Builder(int unused) {
        this();
        }

/**
 * A component must be set on the public field before build(), or checkBuilderRequirement throws;
 * module falls back to a new RepositoryModule.
 */
public ComponentFactory build() {
        if (module == null) {
        this.module = new RepositoryModule();
        }
        Preconditions.checkBuilderRequirement(component, AppComponent.class);
        return new ComponentFactory(
        module, component);
        }

private Builder() {
        }
        }
}
