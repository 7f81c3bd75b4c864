/*
 * Asks AppComponent for its DaoSession every time get() is called and throws through
 * checkNotNullFromComponent if that accessor returns null, never passing null on.
 */
package app.di;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoSessionProvider2 implements Provider {

    public final AppComponent component;

    public DaoSessionProvider2(AppComponent component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final DaoSession get() {
        return Preconditions.checkNotNullFromComponent(component.daoSession());
    }
}
