/*
 * Builds three presenters by hand from their dependencies. Because each method has no scope
 * annotation, Dagger calls it on every request, and each call constructs a new presenter. The
 * SyncModule_Provide…Factory classes invoke these methods with resolved arguments. The menu
 * presenter is the exception: it takes its analytics manager as a Lazy, so that dependency is
 * resolved only when the presenter first asks for it.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.ui.login_flow.SyncPresenter;
import com.galvenor.fluentu.ui.login_flow.SyncPresenterImpl;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.BottomMenuPresenter;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.IBottomMenuPresenter;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersPresenter;
import com.galvenor.fluentu.ui.main_flow.filters.IFiltersPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

@Module
public class SyncModule {

    /**
     * The arguments are passed to SyncPresenterImpl in the order its constructor expects; adding a
     * parameter here changes the paired factory's signature as well.
     */
    @Provides
    public SyncPresenter provideSyncPresenter(SyncInteractor syncInteractor, RxBus rxBus, Context context, IBestContentInteractor bestContentInteractor, SharedHelper sharedHelper){
        return new SyncPresenterImpl(syncInteractor, rxBus, context, bestContentInteractor, sharedHelper);
    }

    /**
     * The Lazy wrapper defers creating the IAnaliticManager until the presenter calls get() on it;
     * the three interactors are resolved before construction.
     */
    @Provides
    public IBottomMenuPresenter provideMenuPresenter(Lazy<IAnaliticManager> mixpanelAPILazy,
                                                     RatingContentInteractor ratingContentInteractor,
                                                     IBestContentInteractor bestContentInteractor,
                                                     EventsInteractor eventsInteractor){
        return new BottomMenuPresenter(mixpanelAPILazy, ratingContentInteractor, bestContentInteractor,
                eventsInteractor);
    }

    /**
     * A new FiltersPresenter is created on each call, sharing whatever DaoSession, SharedHelper
     * and RxBus instances the component supplies.
     */
    @Provides
    public IFiltersPresenter provideFiltersPresenter(DaoSession daoSession,
                                                     SharedHelper sharedHelper,
                                                     RxBus rxBus){
        return new FiltersPresenter(daoSession, sharedHelper, rxBus);
    }
}
